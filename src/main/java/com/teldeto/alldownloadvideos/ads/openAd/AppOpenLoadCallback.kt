/*
 * Routes load results to AppOpenAdController: a failure goes to onLoadFailed, while a success
 * stores the ad and re-enables loading and, if a scheduleDelayedShow wait is still running, stops
 * that wait and passes the activity to showAdIfAllowed.
 */
package com.teldeto.alldownloadvideos.ads.openAd

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenLoadCallback(
    private val controller: AppOpenAdController,
    private val activity: AppCompatActivity
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)


        controller.onLoadFailed()

    }

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)

        controller.canLoad = true
        controller.appOpenAd = ad

        // logic for waiting started
        if (controller.waitingForStart) {
            controller.cancelDelayedTask()
            controller.showAdIfAllowed(activity)
        }
    }
}
