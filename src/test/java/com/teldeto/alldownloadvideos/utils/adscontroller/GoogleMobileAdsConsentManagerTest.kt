package com.teldeto.alldownloadvideos.utils.adscontroller

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.teldeto.alldownloadvideos.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoogleMobileAdsConsentManagerTest {

    // Start job, consent step: the request completes (no form is required here), the waiting
    // collector is told once even when the screen asks twice, a later request may start again,
    // and ads still may not be requested, so every ad path takes its no-ad branch.
    @Test
    fun consentRequestSignalsOnceAndLeavesAdsOff() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(R.style.Theme_AllDownloadVideos) }.create().get()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val manager = GoogleMobileAdsConsentManager(activity.application, scope)
        val signals = mutableListOf<Boolean>()
        scope.launch { manager.consentFlow.collect { signals.add(it) } }

        manager.requestConsent(activity)
        manager.requestConsent(activity)
        assertTrue(manager.isRequestingConsent)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(true), signals)
        assertFalse(manager.isRequestingConsent)
        assertFalse(manager.consentInformation.canRequestAds())
        scope.cancel()
    }
}
