/*
 * Shows one interstitial at app start, and can later show the same stored ad through showIfReady.
 * InterstitialSplashLoadHandler feeds load results in. A load that finishes while startTimeout's
 * wait is running goes straight to showOnStart, and a timeout or failed load reports false. showAd
 * can hold the show back by a further delay, and InterstitialSplashShowCallback reports the final
 * result and clears the ad. Every path reports to pendingCallback and shares one delayJob.
 */
package com.teldeto.alldownloadvideos.ads.interstitial

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.teldeto.alldownloadvideos.utils.AppPreferences
import com.teldeto.alldownloadvideos.utils.NetworkHelper
import com.teldeto.alldownloadvideos.utils.adscontroller.GoogleMobileAdsConsentManager
import ads.AdConfig
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Singleton
class InterstitialSplashController @Inject constructor(
    private val internetController: NetworkHelper,
    private val mMyPref: AppPreferences,
    private val googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
) {
    // Core properties
    var interstitialAd: InterstitialAd? = null
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    // Callback
    var pendingCallback: InterstitialResultListener? = null

    // Tracking properties
    var disabled = false
    /**
     * canLoad is set back to true after every load result, success or failure. adShown turns true
     * once an ad from this controller is on screen.
     */
    var canLoad = true
    var adShown = false
    /**
     * True from startTimeout until the wait ends. The load handler shows straight away only while
     * it is true.
     */
    var timeoutRunning = false

    // Job for timeout handling
    private var delayJob: Job? = null


    /**
     * bannerTimeoutMs is multiplied by 1000, so it holds seconds: 5 gives a 5000 ms wait. When the
     * wait ends with no ad shown, the pending listener gets false.
     */
    fun startTimeout() {
        timeoutRunning = true
        // The action cancels its own job first, so timeoutRunning is already false when the
        // listener runs.
        startDelayedTask(AdConfig.bannerTimeoutMs * 1000L) {
            cancelDelayedTask()
            pendingCallback?.onResult(false)
        }
    }

    fun startDelayedTask(delayMillis: Long, action: () -> Unit) {
        // Only the latest job is kept, so cancelDelayedTask stops only the most recently started
        // task.
        delayJob = coroutineScope.launch {
            delay(delayMillis)
            action()
        }
    }

     fun cancelDelayedTask() {
        timeoutRunning = false
        delayJob?.cancel()

    }

    /**
     * No ad for this start: the wait is stopped, loading may start again and the pending listener
     * gets false at once.
     */
    fun onAdFailed() {
        cancelDelayedTask()
        canLoad = true
        pendingCallback?.onResult(false)
    }

    /**
     * After a failed load the ad is cleared and loading is allowed again. The listener hears false
     * once the same wait that startTimeout uses has passed.
     */
    fun scheduleReload() {
        canLoad = true
        interstitialAd = null
        startDelayedTask(AdConfig.bannerTimeoutMs * 1000L) {
            pendingCallback?.onResult(false)
        }
    }

    fun showLoadedAd(context: Activity, placement: String) {
        try {
            if (
                AdConfig.interstitialShowing ||
                AdConfig.rewardShowing ||
                interstitialAd == null
            ) {
                pendingCallback?.onResult(false)
                return
            }
            // onAdShow fires before show is called. On the showAd path with appOpenFlag set, it
            // has already fired once before the wait.
            pendingCallback?.onAdShow()
            interstitialAd?.fullScreenContentCallback =
                InterstitialSplashShowCallback(this, placement)
            interstitialAd?.show(context)
        } catch (_: Exception) {
            pendingCallback?.onResult(false)
        }
    }

    fun showAd(context: Activity, placement: String) {
        if (AdConfig.appOpenFlag) {
            try {
                pendingCallback?.onAdShow()
                // Example: a retryDelayMs of 2 waits 2000 ms before showLoadedAd runs its checks.
                startDelayedTask(AdConfig.retryDelayMs * 1000L){
                    showLoadedAd(context,placement)
                }
            } catch (e: Exception) {
                showLoadedAd(context,placement)
            }
        } else {
            showLoadedAd(context,placement)
        }
    }

    fun showOnStart(context: AppCompatActivity) {
        // A disabled controller returns without telling the listener anything.
        if (disabled) return
        val shouldSkip =
            mMyPref.isAppPurchased() ||
                    AdConfig.appOpenShowing ||
                    AdConfig.interstitialShowing ||
                    AdConfig.rewardShowing

        when {
            shouldSkip -> {
                pendingCallback?.onResult(false)
            }

            // The placement is fixed to "Splash", so events are logged as Splash_Intr_Show and so
            // on. The listener is whichever one was set earlier.
            interstitialAd != null -> {
                showAd(context, "Splash")
            }

            else -> {
                pendingCallback?.onResult(false)
            }
        }
    }

    fun showIfReady(
        context: Activity,
        callback: InterstitialResultListener,
        placement: String,
        interstitialCapValid: Boolean
    ) {
        val shouldSkip =
            mMyPref.isAppPurchased() ||
                    !interstitialCapValid ||
                    AdConfig.appOpenShowing ||
                    AdConfig.interstitialShowing ||
                    AdConfig.rewardShowing

        if (shouldSkip) {
            callback.onResult(false)
            return
        }

        if (interstitialAd != null) {
            // The listener is stored only when an ad is present. Otherwise the caller hears false
            // directly, and pendingCallback keeps its old value.
            pendingCallback = callback
            showAd(context, placement)
        } else {
            callback.onResult(false)
        }
    }


}
