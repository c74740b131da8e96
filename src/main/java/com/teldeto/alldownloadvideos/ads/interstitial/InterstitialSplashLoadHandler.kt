/*
 * Passes a splash load result to InterstitialSplashController. A loaded ad is stored and shown at
 * once if the start-up timeout is still running; otherwise it is kept for a later show. A failure
 * calls scheduleReload, which clears the ad and reports false after the wait.
 */
package com.teldeto.alldownloadvideos.ads.interstitial

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialSplashLoadHandler(
    private val controller: InterstitialSplashController,
    private val activity: AppCompatActivity
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(loadedAd: InterstitialAd) {
        super.onAdLoaded(loadedAd)
        controller.canLoad = true
        controller.interstitialAd = loadedAd
        if (controller.timeoutRunning) {
            controller.cancelDelayedTask()
            controller.showOnStart(activity)
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        controller.scheduleReload()
    }
}
