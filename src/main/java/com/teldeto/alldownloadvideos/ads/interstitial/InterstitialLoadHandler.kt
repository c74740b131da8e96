/*
 * Receives the result of one load request started by InterstitialSingleController.loadAd and
 * writes it into that controller's shared state. If the loading-dialog wait is still running, the
 * result ends the wait: a loaded ad is shown at once and a failure reports false. A result that
 * arrives after the wait has ended only stores the ad and allows the next load.
 */
package com.teldeto.alldownloadvideos.ads.interstitial

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadHandler(
    private val controller: InterstitialSingleController,
    private val activity: Activity,
    private val showOnLoad: Boolean,
    private val callback: InterstitialResultListener,
    private val placement: String
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(loadedAd: InterstitialAd) {
        super.onAdLoaded(loadedAd)
        controller.interstitialAd = loadedAd
        controller.readyToLoad = true

        if (controller.delayRunning) {
            controller.cancelDelayedTask()
            InterstitialSingleController.dismissDialog(activity)
            // The controller's current pending listener is preferred, since a later loadAd call
            // may have replaced it while this request was in flight.
            controller.showWithDelay(activity, showOnLoad, controller.pendingCallback ?: callback, placement,false)
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        controller.readyToLoad = true

        if (controller.delayRunning) {
            controller.cancelDelayedTask()
            InterstitialSingleController.dismissDialog(activity)
            (controller.pendingCallback ?: callback).onResult(false)
        }
    }
}
