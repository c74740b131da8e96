/*
 * Handles a full-screen app-open ad's lifecycle for an AppOpenAdManager and closes the manager's
 * dialog for the activity on every outcome. Showing the ad sets AdConfig.rewardShowing and clears
 * the stored ad. A failure only clears the ad. Dismissal resets the flag and, when interstitials
 * are disabled, asks the owner to load a new ad.
 */
package com.teldeto.alldownloadvideos.ads.openAd

import ads.AdConfig
import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AppOpenAdCallback(val owner: AppOpenAdManager, private val activity: Activity) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        AppOpenAdManager.dismissDialogSafely(activity)
        AdConfig.rewardShowing = false
        super.onAdDismissedFullScreenContent()
        if(!AdConfig.interEnabled)
            owner.loadAd(activity)
    }
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        AppOpenAdManager.dismissDialogSafely(activity)
        owner.appOpenAd = null
    }
    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        AppOpenAdManager.dismissDialogSafely(activity) // Dismiss when ad shows
        AdConfig.rewardShowing = true
        owner.appOpenAd = null
    }
}
