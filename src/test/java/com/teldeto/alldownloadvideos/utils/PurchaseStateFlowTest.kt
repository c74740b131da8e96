package com.teldeto.alldownloadvideos.utils

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The premium state as PremiumRepositoryImpl.observeIsPremium reads it: the current value at once,
// then each purchase write, until the collector stops.
@RunWith(RobolectricTestRunner::class)
class PurchaseStateFlowTest {

    @Test
    fun emitsCurrentStateThenPurchaseChangesOnly() {
        val prefs = AppPreferences(RuntimeEnvironment.getApplication())
        val seen = mutableListOf<Boolean>()
        val job = CoroutineScope(Dispatchers.Unconfined).launch {
            prefs.observeAppPurchasedFlow().collect { seen += it }
        }

        prefs.setStopOpenAppAd(true)
        prefs.setAppPurchased(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true), seen)

        job.cancel()
        prefs.setAppPurchased(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true), seen)
    }
}
