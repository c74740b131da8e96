/*
 * Loads and hands over banner ads through the Google Mobile Ads SDK, one controller per placement
 * key. showBanner records the key. It then either attaches a banner already held in adView to the
 * given frame and passes it to the caller's callback, or starts loadAd when ads are on, the device
 * is online and consent allows requests. loadAd maps currentKey to a string resource holding the
 * ad unit id, builds a sized AdView and links an AdEventTracker to it through BannerLoadState.
 * adCallback gets onAdHidden when the key has no ad unit or ads are not to be shown.
 */
package ads.banner

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import ads.AdEventTracker
import ads.AdListener2
import ads.nativead.AdSize2
import com.teldeto.alldownloadvideos.utils.AppPreferences
import com.teldeto.alldownloadvideos.utils.NetworkHelper
import com.teldeto.alldownloadvideos.utils.adscontroller.GoogleMobileAdsConsentManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The singleton scope applies only when the class is obtained by injection; BannerAdScreen also
 * builds instances directly, one per key kept in bannerAds.
 */
@Singleton
class BannerAdController @Inject constructor(
    val appConfig: NetworkHelper,
    val subscriptionState: AppPreferences,
    val consentManager: GoogleMobileAdsConsentManager,
) {
    /**
     * Gate against overlapping loads: loadAd clears it before building a view, and while it stays
     * false later loadAd calls do nothing.
     */
    var isAdLoadingAllowed = true
    /**
     * Placement key that loadAd reads to choose the ad unit; showBanner overwrites it at the start
     * of every call.
     */
    var currentKey: String = ""
    /**
     * Banner waiting to be handed over; showBanner clears it together with adEventTracker after a
     * successful attach, so each held view is given out once.
     */
    var adView: AdView? = null
    var adEventTracker: AdEventTracker? = null
    /**
     * Receives outcomes of a request; BannerAdScreen installs its own BannerAdListener here before
     * each request, and the hand-over callback clears it.
     */
    var adCallback: AdListener2? = null

    fun loadAd(activity: Activity, adType: AdSize2) {
        // ad unit id string resource for each placement key
        val adUnitResId = when (currentKey) {
            "KEY_FOR_PIN_BANNER" -> 2131952350
            "KEY_FOR_SOCIAL_TAB_BANNER" -> 2131952456
            "KEY_FOR_IMAGE_PREVIEW_BANNER" -> 2131952027
            "KEY_FOR_SOCIAL_MEDIA_BANNER" -> 2131952454
            "KEY_FOR_HISTORY_BANNER" -> 2131952009
            "KEY_FOR_DOWNLOAD_TAB_BANNER" -> 2131951852
            "KEY_FOR_ONBOARDING_BANNER" -> 2131952328
            "KEY_FOR_SECURITY_BANNER" -> 2131952420
            "KEY_FOR_HOW_DOWNLOAD_BANNER" -> 2131952022
            "KEY_FOR_HOME_SCREEN_BANNER" -> 2131952016
            "KEY_FOR_PF_BANNER" -> 2131952369
            "KEY_FOR_VIDEO_PLAYER_BANNER" -> 2131952659
            "KEY_FOR_SHORTS_TAB_FALLBACK_BANNER" -> 2131952439
            "KEY_FOR_PF_FALLBACK_BANNER" -> 2131952370
            "KEY_FOR_SHORTS_TAB_BANNER" -> 2131952438
            else -> null
        } ?: run {
            // A key with no mapping ends the request here, before the loading gate is touched, so
            // a later call with a known key can still load.
            adCallback?.onAdHidden()
            return
        }

        if (isAdLoadingAllowed) {
            isAdLoadingAllowed = false

            // A new tracker for each load, marked with the Banner placement.
            val adEventTracker = AdEventTracker().apply { adPlacement = "Banner" }
            val view = AdView(activity).apply {
                this.adUnitId = activity.getString(adUnitResId)
                // Only SMALL gets an adaptive size; every other AdSize2 value, ADAPTIVE_BANNER
                // included, falls to the fixed 300x250 medium rectangle.
                when (adType) {
                    AdSize2.SMALL -> {
                        // The adaptive width is the window width in dp, read from
                        // currentWindowMetrics on API 30 and later and from the default display's
                        // metrics before that. Example: 1080 px at density 2.625 gives 411 dp
                        // after truncation.
                        val adSize = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            val windowMetrics = activity.windowManager.currentWindowMetrics
                            val bounds = windowMetrics.bounds
                            val density = activity.resources.displayMetrics.density
                            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                                activity,
                                (bounds.width() / density).toInt()
                            )
                        } else {
                            val display: Display = activity.windowManager.defaultDisplay
                            val outMetrics = DisplayMetrics()
                            display.getMetrics(outMetrics)
                            val density = outMetrics.density
                            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                                activity,
                                (outMetrics.widthPixels / density).toInt()
                            )
                        }
                        setAdSize(adSize)
                    }
                    else -> setAdSize(AdSize.MEDIUM_RECTANGLE)
                }
            }

            // The request starts before the listener is set; the tracker's adState is given this
            // controller, the tracker, the activity and the view, and the tracker's listener is
            // attached afterwards.
            view.loadAd(AdRequest.Builder().build())
            adEventTracker.adState = BannerLoadState(
                this,
                adEventTracker,
                activity, view
            )
            view.adListener = adEventTracker.listener
        }
    }

    fun showBanner(
        activity: Activity,
        showAds: Boolean,
        adFrame: LinearLayout,
        adType: AdSize2,
        currentAdKey: String,
        onAdLoaded: (AdView, AdEventTracker?) -> Unit
    ) {
        // Stored first so that a load started below uses this key.
        currentKey = currentAdKey
        // an already loaded banner is handed over right away
        if (showAds && !subscriptionState.isAppPurchased()) {
            // Hand-over path: it returns whether or not attaching throws, so no new load starts
            // while a view is held.
            val loadedView = adView
            if (loadedView != null) {
                try {
                    attachAdView(adFrame, loadedView)
                    onAdLoaded(loadedView, adEventTracker)
                    // Cleared only after both the attach and the callback succeed.
                    adView = null
                    adEventTracker = null
                } catch (e: Exception) {
                }
                return
            }
        }
        try {
            // All four conditions must hold to load; if any fails, adCallback is told onAdHidden
            // instead.
            if (showAds && !subscriptionState.isAppPurchased() && appConfig.isOnline()
                && consentManager.consentInformation.canRequestAds()
            ) {
                // A load runs only while no view is held; the key assignment repeats the one made
                // at the top.
                if (adView == null) {
                    currentKey = currentAdKey
                    loadAd(activity, adType)
                }
            } else {
                adCallback?.onAdHidden()
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * Shows the frame, clears the view's current parent (which also removes that parent's
         * other children), empties the frame and adds the view; addView runs even if the clearing
         * step threw.
         */
        fun attachAdView(frame: LinearLayout, adView: AdView) {
            frame.visibility = View.VISIBLE
            try {
                val parent = adView.parent
                if (parent != null) {
                    (parent as ViewGroup).removeAllViews()
                }
                frame.removeAllViews()
            } catch (e: Exception) {
            }
            frame.addView(adView)
        }
    }
}
