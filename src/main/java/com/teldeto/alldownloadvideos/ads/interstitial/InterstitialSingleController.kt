/*
 * Loads and shows interstitials for ordinary placements, with a loading dialog, a wait timeout and
 * a per-placement frequency cap stored in preferences. showWithFrequencyCap records the ad key and
 * count key, then shows a stored ad through showWithDelay or asks loadAd for one. loadAd opens the
 * dialog, starts a timeout coroutine and passes the request to InterstitialLoadHandler, which
 * shows the ad or reports false. InterstitialShowCallback then reports the final outcome.
 * pendingCallback, delayRunning, readyToLoad and the single delayJob are shared by all these
 * paths, so each new call replaces the listener of any earlier call.
 */
package com.teldeto.alldownloadvideos.ads.interstitial

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.teldeto.alldownloadvideos.utils.AppPreferences
import com.teldeto.alldownloadvideos.utils.NetworkHelper
import com.teldeto.alldownloadvideos.utils.adscontroller.GoogleMobileAdsConsentManager
import ads.AdConfig
import ads.AdDialogs
import ads.InterstitialAdManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Singleton
class InterstitialSingleController @Inject constructor(
    private val internetController: NetworkHelper,
    val myPref: AppPreferences,
    private val googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
) {
    // Core properties
    var interstitialAd: InterstitialAd? = null
    /**
     * Receives the outcome. loadAd, showWithDelay and capped shows overwrite it, and the load and
     * show callbacks read it.
     */
    var pendingCallback: InterstitialResultListener? = null
    /**
     * Delayed tasks run on the main thread, so they can dismiss dialogs and show ads directly.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    // Job for the delay before showing
    private var delayJob: Job? = null
    /**
     * True from the moment loadAd opens the loading dialog until the timeout fires or a load
     * result or cancel ends the wait. While it is true, a further loadAd opens no second dialog or
     * timer.
     */
    var delayRunning = false

    /**
     * False while a load request is in flight, so overlapping loadAd calls share one request. The
     * load handler and the error path set it back to true.
     */
    var readyToLoad  = true
    var isDestroyed = false
    /**
     * adKey selects the ad unit in getPlacementStringRes. countKey names the preference counter,
     * and an empty countKey means a shown ad resets no counter.
     */
    var adKey = ""
    var countKey = ""

    fun cancelDelayedTask() {
        delayRunning = false
        delayJob?.cancel()

    }

    fun loadAd(
        context: Activity,
        callback: InterstitialResultListener,
        placement: String,
        showOnLoad: Boolean,
    ) {
        // Set first, so a timeout or load result already in progress reports to this caller from
        // now on.
        pendingCallback = callback

        try {
            if (myPref.isAppPurchased() ||
                !internetController.isOnline() ||
                !showOnLoad || !googleMobileAdsConsentManager.consentInformation.canRequestAds()
            ) {
                callback.onResult(false)
                return
            }

            // Timeout example: with showDelayMillis at 3000, the dialog closes and the listener
            // gets false 3 s after the first call, unless a load result cancels the job first.
            if (!delayRunning) {
                delayRunning = true
                try {
                    dismissDialog(context)
                    AdDialogs.createLoadingDialog(context)
                    AdDialogs.showLoadingDialog(context)
                } catch (_: Exception) {
                }

                val delay = InterstitialAdManager.showDelayMillis
                // Stops waiting when the ad has not loaded in time
                delayJob = coroutineScope.launch {
                    delay(delay)
                    delayRunning = false
                    InterstitialSingleController.dismissDialog(context)
                    pendingCallback?.onResult(false)
                }
            }

            // A request is already running, and its handler will report to the pendingCallback set
            // above.
            if (!readyToLoad) return
            readyToLoad = false

            // An adKey with no match gives -1. Any exception from this lookup or from the load
            // goes to the catch below, which ends the wait, allows loading again and reports
            // false.
            val adUnitId = context.getString(getPlacementStringRes())
            val adRequest = AdRequest.Builder().build()

            InterstitialAd.load(
                context,
                adUnitId,
                adRequest,
                InterstitialLoadHandler(this, context, showOnLoad, callback, placement)
            )

        } catch (e: Exception) {
            if (delayRunning) cancelDelayedTask()
            InterstitialSingleController.dismissDialog(context)
            readyToLoad = true
            callback.onResult(false)
        }
    }

    fun getPlacementStringRes(): Int {
        return when (adKey) {
            "KEY_FOR_HISTORY_CLICK" -> 2131952010
            "KEY_FOR_LANGUAGE_APPLY" -> 2131951720
            "KEY_FOR_MEDIA_LIST_CLICK" -> 2131952207
            "KEY_FOR_SOCIALMEDIA_BACK_INTER" -> 2131952453
            "KEY_FOR_SOCIAL_ITEM_CLICK" -> 2131952452
            "KEY_FOR_BOTTOM_SHEET_DOWNLOAD_CLICK" -> 2131951753
            "KEY_FOR_HOME_BAR_CLICK" -> 2131952015
            "KEY_FOR_HOME_DOWNLOAD_CLICK" -> 2131951845

            else -> -1
        }
    }

    fun showWithFrequencyCap(
        context: Activity,
        showOnLoad: Boolean,
        callback: InterstitialResultListener,
        adKey: String,
        maxCount: Long,
        countKey: String,
        placement: String
    ) {
        this.adKey = adKey
        this.countKey = countKey
        // A value of -1 means no count was ever saved, and it counts as due, so the first call
        // shows.
        val currentCount = myPref.preferences.getInt(countKey, -1)

        val shouldSkip =
            myPref.isAppPurchased() ||
                    !showOnLoad ||
                    AdConfig.interstitialShowing ||
                    AdConfig.rewardShowing

        if (shouldSkip) {
            callback.onResult(false)
            return
        }

        // Cap example with maxCount 3: after a show the counter is 0. The next three calls skip
        // and store 1, 2 and 3, and the fourth call shows, so one call in four shows an ad.
        if (currentCount == -1 || currentCount >= maxCount) {
            pendingCallback = callback
            if (interstitialAd != null) {
                showWithDelay(context, true, callback, placement,true)
            } else {
                // The counter is reset only in showLoadedAd, so a failed load leaves the placement
                // due on the next call.
                loadAd(context, callback, placement, true)
            }
        } else {
            callback.onResult(false)
            saveCount(currentCount + 1, this.countKey)
        }
    }

    fun saveCount(count: Int, key: String) {
        val editor = myPref.preferences.edit()
        editor.putInt(key, count)
        editor.apply()
    }

    fun showLoadedAd(context: Activity) {
        try {
            interstitialAd?.let {
                if (!AdConfig.interstitialShowing && !AdConfig.rewardShowing) {
                    it.show(context)
                    // The counter resets once show is called, whether or not the ad then reaches
                    // the screen.
                    if (countKey!="")
                        saveCount(0, countKey)
                    return
                }
            }
            pendingCallback?.onResult(false)
        } catch (e: Exception) {
            pendingCallback?.onResult(false)
        }
    }

    fun showWithDelay(
        context: Activity,
        showOnLoad: Boolean,
        callback: InterstitialResultListener,
        placement: String,
        showLoadingrequired : Boolean
    ) {
        if (
            myPref.isAppPurchased() ||
            !showOnLoad ||
            AdConfig.interstitialShowing ||
            AdConfig.rewardShowing
        ) {
            callback.onResult(false)
            return
        }

        if (interstitialAd == null) {
            callback.onResult(false)
            return
        }

        pendingCallback = callback
        interstitialAd?.fullScreenContentCallback =
            InterstitialShowCallback(this, context, placement)

        if(showLoadingrequired) {
            try {
                dismissDialog(context)
                AdDialogs.createLoadingDialog(context)
                AdDialogs.showLoadingDialog(context)
            } catch (_: Exception) {
            }

            // Cancelling first stops any loadAd timeout from reporting false during the 1000 ms
            // pause before the show.
            cancelDelayedTask()
            delayJob = coroutineScope.launch {
                delay(1000L)
                showLoadedAd(context)
            }
        }else{
            showLoadedAd(context)

        }
    }

    companion object {
        @JvmStatic
        fun dismissDialog(context: Activity?) {
            try {
                if (context == null || context.isDestroyed || context.isFinishing) return
                val dialog = AdDialogs.loadingDialog
                if (dialog != null && !context.isFinishing && !context.isDestroyed && dialog.isShowing) {
                    dialog.dismiss()
                    AdDialogs.loadingDialog = null
                }
            } catch (_: Exception) {
            }
        }
    }
}
