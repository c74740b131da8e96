/*
 * Logs show, impression and click events for one ad placement, and through its listener hands a
 * finished banner load over to the controller held in adState. showAd has to run first: it sets
 * fromScreen, and the impression and click handlers log nothing while fromScreen is empty.
 */
package ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import ads.banner.BannerLoadState
import analytics.AnalyticsLogger

class AdEventTracker {
    var adState: BannerLoadState? = null
    var fromScreen: String = ""
    var adPlacement: String = ""

    fun showAd(fromScreen: String) {
        this.fromScreen = fromScreen
        // Spaces become underscores, e.g. "Home Screen" with placement "Banner" logs
        // "Home_Screen_Banner_Show".
        if (fromScreen.contains(" ")) this.fromScreen = fromScreen.replace(" ", "_")
        if (fromScreen.length > 0)
            AnalyticsLogger.logEvent(this.fromScreen + "_" + adPlacement + "_Show")
    }

    inner class AdListenerImpl : AdListener() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            // On success the pending model, now detached from adState, becomes the controller's
            // tracker next to the loaded view, and loading is allowed again.
            adState?.let {
                it.controller.isAdLoadingAllowed = true
                val adModel = it.pendingAd
                adModel.adState = null
                it.controller.adView = it.view
                it.controller.adEventTracker = adModel
                it.controller.adCallback?.onAdLoaded()
            }
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            // On failure the controller drops its view and tracker and is told onAdHidden rather
            // than a separate failure callback.
            adState?.let {
                it.controller.isAdLoadingAllowed = true
                it.controller.adView = null
                it.controller.adEventTracker = null
                it.pendingAd.adState = null
                it.controller.adCallback?.onAdHidden()
            }

        }

        override fun onAdImpression() {
            super.onAdImpression()
            if (fromScreen.length > 0)
                AnalyticsLogger.logEvent(fromScreen + "_" + adPlacement + "_Impr")
        }

        override fun onAdClicked() {
            super.onAdClicked()
            if (fromScreen.length > 0)
                AnalyticsLogger.logEvent(fromScreen + "_" + adPlacement + "_Click")
        }
    }

    val listener = AdListenerImpl()
}
