/*
 * Decides which interstitial to show for a screen request and reports the outcome through a
 * Boolean callback. Each entry point first consumes AdConfig.consentPending, then prefers a
 * loaded, unshown splash ad, and otherwise finds or creates one InterstitialSingleModel per key in
 * interstitialQueue and lets its controller show or load. Every result listener writes the shown
 * flag back into consentPending, so a request that follows a shown ad is answered false and clears
 * the flag. Any exception is reported as false.
 */
package ads

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

import ads.banner.BannerSingleModel
import ads.nativead.NativeSingleModel

import com.teldeto.alldownloadvideos.ads.interstitial.InterstitialResultListener
import com.teldeto.alldownloadvideos.ads.interstitial.InterstitialSingleController
import com.teldeto.alldownloadvideos.ads.interstitial.InterstitialSingleModel
import com.teldeto.alldownloadvideos.ads.interstitial.InterstitialSplashController
import com.teldeto.alldownloadvideos.utils.AppPreferences
import com.teldeto.alldownloadvideos.utils.NetworkHelper
import com.teldeto.alldownloadvideos.utils.adscontroller.GoogleMobileAdsConsentManager

object InterstitialAdManager {

    val bannerAds = ArrayList<BannerSingleModel>()
    /**
     * One model per key, searched linearly; entries are appended on first use while online and are
     * not removed in this object.
     */
    val interstitialQueue = ArrayList<InterstitialSingleModel>()

    val adScreenKeys = listOf(
        "KEY_FOR_LANGUAGE_APPLY",
        "KEY_FOR_LANGUAGE_APPLY",
        "KEY_FOR_HOME_BAR_CLICK",
        "KEY_FOR_SOCIAL_ITEM_CLICK",
        "KEY_FOR_HOME_DOWNLOAD_CLICK",
        "KEY_FOR_HISTORY_CLICK",
        "KEY_FOR_SOCIALMEDIA_BACK_INTER",
        "KEY_FOR_BOTTOM_SHEET_DOWNLOAD_CLICK",
        "KEY_FOR_MEDIA_LIST_CLICK"
    )

    val loadedListeners = ArrayList<NativeSingleModel>()

    val showDelayMillis: Long = 5000L
    fun showInterstitialAd(
        mContext: Activity,
        interstitialSplashController: InterstitialSplashController,
        internetController: NetworkHelper,
        pref: AppPreferences,
        key: String,
        isActivityAlive: Boolean,
        screenName: String,
        showDelay: Long,
        fromScreen: String,
        googleMobileAdsConsentManager: GoogleMobileAdsConsentManager,
        callback: (Boolean) -> Unit
    ) {
        // Example: a shown ad sets the flag to true, the next call returns false here and resets
        // it, and the call after that proceeds normally.
        if (AdConfig.consentPending) {
            AdConfig.consentPending = false
            callback(false)
            return
        }
        try {
            val splashAd = interstitialSplashController.interstitialAd
            // A loaded splash ad that has not been shown takes priority over the per-key
            // controllers.
            if (splashAd != null && !interstitialSplashController.adShown) {
                interstitialSplashController.showIfReady(mContext, object : InterstitialResultListener {
                    override fun onResult(shown: Boolean) {
                        callback(shown)
                        AdConfig.consentPending = shown
                    }
                }, screenName, isActivityAlive)
                return
            }

            var controllerIndex = -1
            for (i in 0 until interstitialQueue.size) {
                if (interstitialQueue[i].key == key) {
                    controllerIndex = i
                    break
                }
            }
            // A controller is created only when none exists for the key and the network reports
            // online; an offline request with no entry falls through to callback(false).
            if (controllerIndex == -1 && internetController.isOnline() == true) {
                val controller = InterstitialSingleController(
                    internetController,
                    pref,
                    googleMobileAdsConsentManager
                )
                val model = InterstitialSingleModel(
                    controller,
                    key
                )
                interstitialQueue.add(model)
                // The re-scan finds the model just appended at the end of the list.
                for (i in 0 until interstitialQueue.size) {
                    if (interstitialQueue[i].key == key) {
                        controllerIndex = i
                        break
                    }
                }
            }

            if (controllerIndex != -1) {
                // The per-key controller receives the key, showDelay and both screen names along
                // with the listener that reports its result.
                interstitialQueue[controllerIndex].controller.showWithFrequencyCap(mContext, isActivityAlive, object :
                    InterstitialResultListener {
                    override fun onResult(shown: Boolean) {
                        callback(shown)
                        AdConfig.consentPending = shown
                    }
                }, key, showDelay, fromScreen, screenName)
            } else callback(false)
        } catch (_: Exception) {
            callback(false)
        }
    }

    fun showInterstitialAdOnSplash(
        activity: AppCompatActivity,
        interController: InterstitialSplashController,
        internetController: NetworkHelper,
        pref: AppPreferences,
        screenName: String,
        needToLoad: Boolean,
        fullScreenName: String,
        appOpenManager: GoogleMobileAdsConsentManager,
        callback: (Boolean) -> Unit
    ) {
        // Same one-shot gate as in showInterstitialAd.
        if (AdConfig.consentPending) {
            AdConfig.consentPending = false
            callback(false)
            return
        }
        try {
            // Nothing is shown unless needToLoad is set and the app is not purchased; here
            // screenName is the queue key and fullScreenName is what the show and load calls
            // receive.
            if (needToLoad && !pref.isAppPurchased() == true) {
                val splashAd = interController.interstitialAd
                if (splashAd != null && !interController.adShown) {
                    interController.showIfReady(activity, CallbackAdapter(callback), fullScreenName, needToLoad)
                    return
                }

                var controllerIndex = -1
                for (i in 0 until interstitialQueue.size) {
                    if (interstitialQueue[i].key == screenName) {
                        controllerIndex = i
                        break
                    }
                }
                if (controllerIndex == -1 && internetController.isOnline() == true) {
                    val controller = InterstitialSingleController(
                        internetController,
                        pref,
                        appOpenManager
                    )
                    val model = InterstitialSingleModel(
                        controller,
                        screenName
                    )
                    interstitialQueue.add(model)
                    for (i in 0 until interstitialQueue.size) {
                        if (interstitialQueue[i].key == screenName) {
                            controllerIndex = i
                            break
                        }
                    }
                }

                if (controllerIndex != -1) {
                    val singleController = interstitialQueue[controllerIndex].controller
                    val adapter = CallbackAdapter(callback)
                    // The key and adapter are set on the controller before any show or load call
                    // below.
                    singleController.adKey = screenName
                    singleController.pendingCallback = adapter
                    // Repeats the purchase and needToLoad checks and adds that no app-open or
                    // interstitial ad may be showing at the moment.
                    if (!singleController.myPref.isAppPurchased() && needToLoad &&
                        !AdConfig.appOpenShowing && !AdConfig.interstitialShowing
                    ) {
                        // A loaded ad is shown with a delay; otherwise a load starts with the same
                        // adapter, and in both cases the result arrives later through that
                        // adapter.
                        if (singleController.interstitialAd != null) {
                            singleController.showWithDelay(activity, true, adapter, fullScreenName, true)
                            return
                        }
                        singleController.loadAd(activity, adapter, fullScreenName, needToLoad)
                        return
                    }
                    // Going through the adapter reports false and also sets consentPending to
                    // false.
                    adapter.onResult(false)
                } else callback(false)
            } else callback(false)
        } catch (_: Exception) {
            callback(false)
        }
    }
}
