/*
 * Shows an app-open ad when the app comes back to the foreground, acting as a lifecycle observer.
 * onStop records that a stop happened; onStart then shows a cached ad, shows a ready interstitial
 * from InterstitialAdManager in its place, or calls loadAndShowAd. When AdConfig.interEnabled is
 * on, loadAndShowAd opens a loading dialog and arms a 10-second timeout on the main-thread
 * handler; a load that finishes before the timeout is shown right away, and a later one is only
 * cached. waitingForTimeout, canLoad and timeoutRunnable are shared between these paths and the
 * load callback.
 */
package com.teldeto.alldownloadvideos.ads.openAd

import ads.AdConfig
import ads.AdDialogs
import ads.InterstitialAdManager
import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.teldeto.alldownloadvideos.AppClass
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.utils.AppPreferences
import com.teldeto.alldownloadvideos.utils.NetworkHelper
import com.teldeto.alldownloadvideos.utils.adscontroller.GoogleMobileAdsConsentManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppOpenAdManager @Inject constructor(
    private val internetController: NetworkHelper,
    private val myPref: AppPreferences,
    private val mConsent: GoogleMobileAdsConsentManager,
) : DefaultLifecycleObserver {

    val handler: Handler = Handler(Looper.getMainLooper())
    var appOpenAd: AppOpenAd? = null

    /**
     * Only ever set to true, so once the first onStop has run, every later onStart goes past its
     * check.
     */
    private var wasStopped = false
    private var waitingForTimeout = false
    /**
     * False while AppOpenAd.load is outstanding and set back on every result or exception, so only
     * one load runs at a time.
     */
    var canLoad = true
    var timeoutRunnable: Runnable? = null



    companion object {

        /**
         * Accepts a null activity; the shared dialog reference is cleared only after an actual
         * dismiss on a live activity.
         */
        fun dismissDialogSafely(activity: Activity?) {

            try {
                if (activity == null || activity.isDestroyed || activity.isFinishing) return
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


    private fun loadAndShowAd(activity: Activity) {

        try {


            // Any one of these conditions ends the attempt with no dialog and no load.
            if (myPref.preferences.getBoolean("stopOpenAppAd", false) || myPref.isAppPurchased() || !AdConfig.nativeEnabled || !mConsent.consentInformation.canRequestAds() || !internetController.isOnline()) return


            if (AdConfig.interEnabled) {
                try {
                    dismissDialogSafely(activity)
                    AdDialogs.createLoadingDialog(activity)
                    AdDialogs.showLoadingDialog(activity)
                } catch (_: Exception) {
                    // Non-critical: loading dialog dismiss
                }


                // Removes any earlier timeout first so only one is pending; when it fires, it
                // closes the dialog and clears waitingForTimeout.
                timeoutRunnable?.let { handler.removeCallbacks(it) }
                timeoutRunnable = Runnable { cancelTimeout(true, activity) }

                waitingForTimeout = true

                handler.postDelayed(timeoutRunnable!!, 10000L)

                loadAd(activity)
            } else {
                // With interEnabled off there is no dialog or timeout, and onAdLoaded below shows
                // nothing, so the ad is only cached for a later onStart.
                loadAd(activity)
            }
        } catch (e: Exception) {
            dismissDialogSafely(activity)
        }

    }

    fun loadAd(activity: Activity) {

        try {
            // A cached ad is shown at once instead of being loaded again.
            if (appOpenAd != null) {
                showLoadedAd(activity)
                return
            }


            if (canLoad) {
                canLoad = false

                AppOpenAd.load(
                    activity,
                    activity.getString(R.string.app_open_ad_id),
                    AdRequest.Builder().build(),
                    object : AppOpenAd.AppOpenAdLoadCallback() {


                        override fun onAdFailedToLoad(error: LoadAdError) {
                            super.onAdFailedToLoad(error)
                            appOpenAd = null


                            canLoad = true
                            // The dialog is closed only while the timeout is still pending; a
                            // failure after the timeout has fired changes nothing on screen.
                            if (waitingForTimeout) {
                                cancelTimeout(true, activity)
                            }
                        }

                        override fun onAdLoaded(ad: AppOpenAd) {
                            super.onAdLoaded(ad)

                            appOpenAd = ad
                            canLoad = true


                            // Example: with interEnabled on, a load returning after 4 s finds
                            // waitingForTimeout true, cancels the timer and shows the ad; one
                            // returning after 12 s finds it false and only keeps the ad.
                            if (AdConfig.interEnabled && waitingForTimeout) {
                                cancelTimeout(false, activity)
                                showLoadedAd(activity)
                            }
                        }
                    }
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            canLoad = true
            if (waitingForTimeout) {
                cancelTimeout(true, activity)
            }
        } catch (e:OutOfMemoryError) {
            // OutOfMemoryError is not an Exception, so it needs its own branch to restore canLoad
            // and close the dialog.
            e.printStackTrace()
            canLoad = true
            if (waitingForTimeout) {
                cancelTimeout(true, activity)
            }
        }
    }

    private fun cancelTimeout(closeDialog: Boolean, activity: Activity) {
        try {
            if (closeDialog) {

                dismissDialogSafely(activity)
            }

            waitingForTimeout = false

            timeoutRunnable?.let {
                handler.removeCallbacks(it)
            }
        } catch (_:Exception){

        }
    }

    private fun showLoadedAd(activity: Activity) {
        try {
            // With nothing to show, the dialog is closed and the timeout dropped.
            if (appOpenAd == null) {
                cancelTimeout(true, activity)
                return
            }


            appOpenAd?.fullScreenContentCallback =
                AppOpenAdCallback(this, activity)



                appOpenAd?.show(activity)

        }catch (e:Exception) {
            // On a show failure the cached ad is dropped, so the next start loads a new one.
            AdConfig.rewardShowing = false
            appOpenAd = null
            dismissDialogSafely(activity)
        }catch (e:OutOfMemoryError) {
            AdConfig.rewardShowing = false
            appOpenAd = null
            dismissDialogSafely(activity)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // Reset on every start, before the wasStopped check.
        AdConfig.interstitialShowing = false
        if (!wasStopped) return

        try {
            if (AdConfig.appOpenShowing || AdConfig.rewardShowing || !AdConfig.bannerEnabled) return
            val activity = AppClass.instance?.currentActivity ?: return

            if (appOpenAd !== null) {
                if (AdConfig.nativeEnabled) {
                    // Picks the first queued interstitial whose key is in adScreenKeys and which
                    // already holds a loaded ad; that ad is shown instead of the app-open ad.
                    var mModel = InterstitialAdManager.interstitialQueue.firstOrNull { model ->
                        InterstitialAdManager.adScreenKeys.contains(model.key) && model.controller.interstitialAd != null
                    }
                    if (mModel != null) {
                        mModel.controller.showWithDelay(
                            activity,
                            true,
                            {},
                            "",
                            true
                        )
                    } else {

                        try {
                            dismissDialogSafely(activity)
                            AdDialogs.createLoadingDialog(activity)
                            AdDialogs.showLoadingDialog(activity)
                        } catch (_: Exception) {
                            // Non-critical: loading dialog dismiss

                        }
                        // Shows the cached ad one second after the loading dialog opens.
                        Handler(Looper.getMainLooper()).postDelayed({
                            showLoadedAd(activity)
                        }, 1000)

                    }
                } else {
                    showLoadedAd(activity)
                }
            } else {
                loadAndShowAd(activity)
            }
        } catch (ignore: Exception) {
        }
    }


    override fun onStop(owner: LifecycleOwner) {
        wasStopped = true
    }
}
