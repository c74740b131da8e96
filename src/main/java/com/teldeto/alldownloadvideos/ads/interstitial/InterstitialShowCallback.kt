/*
 * Follows one interstitial on screen for InterstitialSingleController. It logs click, impression,
 * show, close and failure events, keeps AdConfig.appOpenShowing true while the ad is visible, and
 * clears the controller's ad so the next request loads a new one. The controller's pending
 * listener hears true after a close and false after a failed show.
 */
package com.teldeto.alldownloadvideos.ads.interstitial

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import ads.AdConfig
import analytics.AnalyticsLogger

class InterstitialShowCallback(
    private val controller: InterstitialSingleController,
    private val activity: Activity,
    private val analyticsPrefix: String
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        // Event names begin with the placement, so a prefix of P logs P_Intr_Click.
        AnalyticsLogger.logEvent("${analyticsPrefix}_Intr_Click")
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        InterstitialSingleController.dismissDialog(activity)
        AdConfig.appOpenShowing = false
        controller.interstitialAd = null
        // The dialog, flag and ad are cleared before the listener runs, so the listener can start
        // another request straight away.
        controller.pendingCallback?.onResult(true)
        AnalyticsLogger.logEvent("${analyticsPrefix}_Intr_Close")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        InterstitialSingleController.dismissDialog(activity)
        controller.interstitialAd = null
        AdConfig.appOpenShowing = false
        controller.pendingCallback?.onResult(false)
        AnalyticsLogger.logEvent("${analyticsPrefix}_Intr_Show_Failed")
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AnalyticsLogger.logEvent("${analyticsPrefix}_Intr_Impr")
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        AdConfig.appOpenShowing = true
        // Dropping the ad here means a later call made while this ad is on screen finds no ad and
        // loads instead of showing this one again.
        controller.interstitialAd = null
        AnalyticsLogger.logEvent("${analyticsPrefix}_Intr_Show")
    }
}
