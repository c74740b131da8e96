package com.teldeto.alldownloadvideos.utils

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Boolean>.observeIsAppPurchased(
    subscriptionState: AppPreferences
) {
    // Sends the current value first so collectors get the state without waiting for a change.
    trySend(subscriptionState.isAppPurchased())

    val listener = PurchasePreferenceListener(this)

    subscriptionState.preferences.registerOnSharedPreferenceChangeListener(listener)

    // Unregisters the listener when the flow is cancelled or closed.
    awaitClose {
        subscriptionState.preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
