/*
 * Logs the full-screen events of a splash interstitial under the placement prefix. It keeps
 * AdConfig.appOpenShowing true while the ad is visible, clears the controller's ad once it is
 * shown, and sets adShown.
 */
package com.teldeto.alldownloadvideos.ads.interstitial

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import ads.AdConfig
import analytics.AnalyticsLogger

class InterstitialSplashShowCallback(
    private val controller: InterstitialSplashController,
    private val analyticsPrefix: String
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        AnalyticsLogger.logEvent("${analyticsPrefix}_Intr_Click")
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // The listener runs before appOpenShowing is cleared, so a showIfReady or showOnStart call
        // made from inside it is still skipped.
        controller.pendingCallback?.onResult(true)
        AdConfig.appOpenShowing = false
        controller.interstitialAd = null
        AnalyticsLogger.logEvent("${analyticsPrefix}_Intr_Close")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Here too the listener hears false before the ad and the flag are cleared.
        controller.pendingCallback?.onResult(false)
        super.onAdFailedToShowFullScreenContent(adError)
        AnalyticsLogger.logEvent("${analyticsPrefix}_Intr_Show_Failed")
        controller.interstitialAd = null
        AdConfig.appOpenShowing = false
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AnalyticsLogger.logEvent("${analyticsPrefix}_Intr_Impr")
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        AdConfig.appOpenShowing = true
        controller.interstitialAd = null
        controller.adShown = true
        AnalyticsLogger.logEvent("${analyticsPrefix}_Intr_Show")
    }
}
