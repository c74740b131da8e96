package com.teldeto.alldownloadvideos.utils

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends the new purchase state into the flow whenever the "isAppPurchased" key is written; other
 * keys are ignored.
 */
class PurchasePreferenceListener(
    private val producerScope: ProducerScope<Boolean>
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "isAppPurchased" && sharedPreferences != null) {
            producerScope.trySend(sharedPreferences.getBoolean(key, false))
        }
    }
}
