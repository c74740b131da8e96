/*
 * Reports the full-screen events of an app-open ad back to AppOpenAdController and logs each one
 * with AnalyticsLogger. Showing, dismissing and failing all clear controller.appOpenAd, so each ad
 * is shown at most once. Dismissing and failing also clear AdConfig.appOpenShowing and close the
 * loading dialog.
 */
package com.teldeto.alldownloadvideos.ads.openAd

import ads.AdConfig
import analytics.AnalyticsLogger
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppOpenFullScreenCallback(
    private val controller: AppOpenAdController,
    private val activity: AppCompatActivity
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()

        // The false result is posted 10 ms later on the controller's main scope, after the flag
        // and ad reference below have already been cleared.
        controller.scope.launch {
            delay(10)
            controller.lifecycleCallback?.onResult(false)
        }


        AdConfig.appOpenShowing = false
        controller.appOpenAd = null

        AppOpenAdController.dismissLoadingDialog(activity)
        AnalyticsLogger.logEvent("Splash_Open_Close")
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        // Unlike dismissal, a failure reports false at once.
        controller.lifecycleCallback?.onResult(false)
        super.onAdFailedToShowFullScreenContent(error)

        AnalyticsLogger.logEvent("Splash_Open_Show_Failed")
        controller.appOpenAd = null
        AppOpenAdController.dismissLoadingDialog(activity)
        AdConfig.appOpenShowing = false
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        AdConfig.appOpenShowing = true
        controller.appOpenAd = null

        AppOpenAdController.dismissLoadingDialog(activity)
        AnalyticsLogger.logEvent("Splash_Open_Show")
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AnalyticsLogger.logEvent("Splash_Open_Impr")
    }

    override fun onAdClicked() {
        super.onAdClicked()
        AnalyticsLogger.logEvent("Splash_Open_Click")
    }
}
