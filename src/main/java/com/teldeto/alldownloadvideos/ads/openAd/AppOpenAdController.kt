/*
 * Keeps one app-open ad for the whole app, decides when it may be shown and reports the outcome to
 * lifecycleCallback. A start can wait for a load through scheduleDelayedShow; when the ad arrives,
 * AppOpenLoadCallback cancels that wait and calls showAdIfAllowed, and otherwise the timer reports
 * false. showAdIfAllowed refuses while the app is purchased or another full-screen ad is flagged
 * in AdConfig, and may show a loading dialog before calling showAd, which hands the ad's events to
 * AppOpenFullScreenCallback. Every onResult call in this controller and its callbacks passes
 * false.
 */
package com.teldeto.alldownloadvideos.ads.openAd

import ads.AdConfig
import ads.AdDialogs
import androidx.appcompat.app.AppCompatActivity
import com.teldeto.alldownloadvideos.ads.interstitial.InterstitialResultListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.teldeto.alldownloadvideos.utils.AppPreferences
import com.teldeto.alldownloadvideos.utils.NetworkHelper
import com.teldeto.alldownloadvideos.utils.adscontroller.GoogleMobileAdsConsentManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Singleton
class AppOpenAdController @Inject constructor(
    private val internetController: NetworkHelper,
    private val mMyPref: AppPreferences,
    private val googleMobileAdsConsentManager: GoogleMobileAdsConsentManager,
) {

    
     var appOpenAd: AppOpenAd? = null
     var lifecycleCallback: InterstitialResultListener? = null
     /**
      * Bound to Dispatchers.Main, so delayed actions and the delayed dismiss report run on the
      * main thread.
      */
     val scope = CoroutineScope(Dispatchers.Main)

     /**
      * True while the scheduleDelayedShow timer runs; AppOpenLoadCallback reads it to decide
      * whether a fresh ad should be shown at once.
      */
     var waitingForStart = false
     var delayJob: Job? = null
     var loadingFlag = false
     /**
      * Set back to true by onAdFailed, onLoadFailed and AppOpenLoadCallback.onAdLoaded.
      */
     var canLoad = true

    fun cancelDelayedTask() {
        waitingForStart = false
        delayJob?.cancel()
    }


    /**
     * Each call replaces delayJob without cancelling the job already held, so cancelDelayedTask
     * stops only the most recent one.
     */
    fun startDelayedTask(delayMs: Long, action: () -> Unit) {
        delayJob = scope.launch {
            delay(delayMs)
            action()
        }
    }


    fun scheduleDelayedShow() {
        waitingForStart = true

        // The config value is multiplied by 1000 before use as milliseconds, so a value of 5 waits
        // 5000 ms.
        startDelayedTask(AdConfig.bannerTimeoutMs * 1000L) {
            waitingForStart = false
            lifecycleCallback?.onResult(false)
        }
    }


    /**
     * No ad for this start: the wait is stopped, loading may start again and lifecycleCallback
     * gets false at once, whether or not a wait was running.
     */
    fun onAdFailed() {
        cancelDelayedTask()
        canLoad = true
        lifecycleCallback?.onResult(false)
    }

    fun onLoadFailed() {
        canLoad = true
        appOpenAd = null

        // A failed load reports false only when a start is waiting for it; otherwise nothing is
        // reported.
        if (waitingForStart) {
            cancelDelayedTask()
            lifecycleCallback?.onResult(false)
        }
    }

    fun showAd(activity: AppCompatActivity) {
        try {
            // Checked again here because showAdIfAllowed may call this after a delay, during which
            // another full-screen ad may have opened.
            if (AdConfig.interstitialShowing || AdConfig.rewardShowing) {
                lifecycleCallback?.onResult(false)

                return
            }
            appOpenAd?.let { ad ->
                if (!AdConfig.appOpenShowing) {
                    ad.fullScreenContentCallback = AppOpenFullScreenCallback(this, activity)

                    // Set before show, so a second call arriving before the ad opens reports false
                    // instead of showing again.
                    AdConfig.appOpenShowing = true
                    appOpenAd?.show(activity)
                } else {
                    lifecycleCallback?.onResult(false)
                }
            } ?: run {
                lifecycleCallback?.onResult(false)
            }
        } catch (e: Exception) {
            lifecycleCallback?.onResult(false)

        }
    }

    fun showAdIfAllowed(activity: AppCompatActivity) {
        if (mMyPref.isAppPurchased()
            || AdConfig.appOpenShowing
            || AdConfig.interstitialShowing
            || AdConfig.rewardShowing
        ) {
            lifecycleCallback?.onResult(false)
            return
        }


        if (appOpenAd !== null) {

            if (AdConfig.appOpenFlag) {
                try {
                    AdDialogs.createLoadingDialog(activity)
                    AdDialogs.showLoadingDialog(activity)
                    // With appOpenFlag on, the dialog stays up for AdConfig.retryDelayMs seconds
                    // before the ad is shown; if creating the dialog throws, the ad is shown at
                    // once.
                    startDelayedTask(AdConfig.retryDelayMs * 1000L) {
                        showAd(activity)
                    }

                } catch (_: Exception) {
                    // Ignore loading dialog failures
                    showAd(activity)
                }

            } else {
                showAd(activity)
            }
        } else {
            lifecycleCallback?.onResult(false)
        }
    }

    companion object {
        @JvmStatic
        fun dismissLoadingDialog(activity: AppCompatActivity) {

            try {
                // Checked both before and inside the block because the dialog is a shared object;
                // its reference is cleared only after an actual dismiss.
                if (activity.isDestroyed || activity.isFinishing) return
                AdDialogs.loadingDialog?.apply {

                    if (activity.isFinishing ||
                        activity.isDestroyed ||
                        !isShowing
                    ) return


                    dismiss()
                    AdDialogs.loadingDialog = null
                }
            } catch (_: Exception) {
                // Non-critical: loading dialog dismiss
            }

        }
    }

}
