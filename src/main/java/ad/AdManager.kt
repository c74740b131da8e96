package ad

import android.app.Activity
import ads.AdConfig
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.teldeto.alldownloadvideos.ads.interstitial.InterstitialResultListener
import com.teldeto.alldownloadvideos.ads.interstitial.InterstitialSplashController

/**
 * The interstitial calls of the proceed screens, over the app's shared interstitial
 * (InterstitialSplashController).
 */
class AdManager(private val controller: InterstitialSplashController) {

    /** Set when the screen goes on to the main screen. */
    var openingMain = false

    val isAdShowing: Boolean
        get() = AdConfig.interstitialShowing || AdConfig.appOpenShowing

    val interstitialAd: InterstitialAd?
        get() = controller.interstitialAd

    /** Shows the loaded ad when [enabled]; [onDone] runs once it is closed or none was shown. */
    fun showInterstitial(activity: Activity, placement: String, enabled: Boolean, onDone: () -> Unit) {
        controller.showIfReady(activity, InterstitialResultListener { onDone() }, placement, enabled)
    }

    /** Lets the next interstitial request load a fresh ad. */
    fun loadAd() {
        controller.canLoad = true
    }
}
