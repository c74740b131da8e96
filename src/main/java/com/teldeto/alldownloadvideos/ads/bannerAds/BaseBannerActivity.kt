package com.teldeto.alldownloadvideos.ads.bannerAds

import ads.AdListener2
import ads.InterstitialAdManager
import ads.NativeAdInflater
import ads.banner.BannerAdController
import ads.banner.BannerSingleModel
import ads.nativead.AdSize2
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdView
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ads.nativeAds.BaseNativeSingleActivity

abstract class BaseBannerActivity : BaseNativeSingleActivity() {

    // ----------------------------
    // Handles Banner Ad Lifecycle
    // ----------------------------

    var adView: AdView? = null
    /**
     * Set true by loadBannerAd and false in onDestroy. While false, requestBannerAd returns at
     * once, so onResume before loadBannerAd does nothing.
     */
    var isActive = false
    /**
     * Cleared by every listener callback, so a lost callback would block all later loads.
     */
    var isLoadingAd = false

    /**
     * Shared entry from InterstitialAdManager.interstitialAds, keyed by ad unit id and reused
     * across activities.
     */
    var cachedAd: BannerSingleModel? = null
    private var bannerAdListener: AdListener2? = null
    lateinit var adFrame: LinearLayout
    var adsEnabled: Boolean = false
    // Holds the ad unit ID, size, and placement info for the current banner
    var adUnitId = ""
    var adPlacement = ""
    var adSize2 = AdSize2.ADAPTIVE_BANNER

    /**
     * Hides the banner ad container.
     */
    fun hideAdFrame() {
        // Only reachable after loadBannerAd has set the lateinit adFrame.
        adFrame.removeAllViews()
        adFrame.visibility = View.GONE
    }

    // Requests a new banner ad
    fun requestBannerAd(onAdStateChanged: ((Boolean) -> Unit)? = null) {

        // basic checks
        if (!isActive) return
        // Ads need a cached model, no purchase and ads enabled. Otherwise the frame is hidden, but
        // only while the activity is alive and consent allows requests.
        if (cachedAd != null && !pref.isAppPurchased() && adsEnabled) {

            val controller = cachedAd?.mBannerAdController
            if (controller == null) return
            val existingAd = adView
            // Now for the case where there is an existing banner, we just reattach it.
            if (existingAd != null) {
                // Reuses the already loaded view instead of issuing a new request.
                BannerAdController.attachAdView(adFrame, existingAd)
                return
            }

            // than we need to do the checks for when no adview pre-exists
            // This check prevents concurrent ad loading requests.
            if (isLoadingAd) return

            isLoadingAd = true
            // Stops ad views from taking focus away from the activity's own content.
            adFrame.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

            NativeAdInflater.inflateNativeAd(activityContext, adFrame, adSize2)

            val internalAdListener: AdListener2 = object : AdListener2 {

                override fun onAdLoaded() {
                    isLoadingAd = false

                    if (!activityContext.isFinishing &&
                        !activityContext.isDestroyed &&
                        !activityContext.isChangingConfigurations
                    ) {
                        // get view if not exists
                        if (adView == null)
                        // The if covers only this call, so onAdStateChanged below runs whether or
                        // not adView was null.
                        requestBannerAd(null)
                        onAdStateChanged?.invoke(true)
                    }
                }

                override fun onAdHidden() {
                    isLoadingAd = false
                    if (!activityContext.isFinishing &&
                        !activityContext.isDestroyed &&
                        !activityContext.isChangingConfigurations
                    ) {
                        hideAdFrame()
                        onAdStateChanged?.invoke(false)
                    }
                }

                override fun onAdShown() {
                   isLoadingAd = false
                }
            }


            // The controller is shared per ad unit, so only the newest listener receives
            // callbacks. Calling onAdShown on the old one clears its isLoadingAd when it is
            // another activity's listener.
            val previous = controller.adCallback
            previous?.onAdShown()
            controller.adCallback = internalAdListener
            bannerAdListener = internalAdListener
            controller
                .showBanner(
                    activityContext,
                    adsEnabled,
                    adFrame,
                    adSize2,
                    adUnitId
                ) { view, _ ->
                    // Kept so later requests reattach it and the lifecycle methods can pause,
                    // resume and destroy it.
                    this.adView = view
                }
        } else if (!activityContext.isFinishing &&
            !activityContext.isDestroyed &&
            !activityContext.isChangingConfigurations &&
            googleMobileAdsConsentManager.consentInformation.canRequestAds()
        ) {
            hideAdFrame()
        }

    }




    override fun onResume() {
        super.onResume()
        // Runs before resume so a reattached view is resumed as well.
        requestBannerAd()
        adView?.resume()
    }
    override fun onPause() {
        super.onPause()
        adView?.pause()
    }
    override fun onDestroy() {
        // Set first so an onAdLoaded arriving during teardown re-enters requestBannerAd and
        // returns early.
        isActive = false
        cachedAd?.mBannerAdController?.let {
            if (it.adCallback === bannerAdListener) it.adCallback = null
        }
        bannerAdListener = null
        adView?.destroy()
        adView = null
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Loads a banner ad into the given container.
         * Handles caching and reuse of banner controllers per ad unit.
         */
        @JvmStatic
        fun BaseBannerActivity.loadBannerAd(
            adUnitId: String,
            adsEnabled: Boolean,
            adContainer: LinearLayout,
            adPlacement: String,
            adSize: AdSize2 = AdSize2.ADAPTIVE_BANNER,
            onAdStateChanged: ((Boolean) -> Unit)? = null,
        ) {
            this.adFrame = adContainer
            this.adsEnabled = adsEnabled
            adContainer.setBackgroundColor(ContextCompat.getColor(activityContext, R.color.backgroundColor))
            // setPadding takes pixels, so this is 10 px at the top and bottom regardless of
            // density.
            adContainer.setPadding(0, 10, 0, 10)

            // Ensure we only keep one cached banner per unit ID

            if (!adsEnabled) {
                // isActive is not set on this path, so requestBannerAd stays inert unless an
                // earlier call enabled it.
                hideAdFrame()
                return
            }

            // Assign all relevant properties to the activity
            this.adUnitId = adUnitId
            this.adSize2 = adSize
            this.adPlacement = adPlacement

            // Mark this activity as actively managing a banner ad
            isActive = true

            // Find existing cached banner (if any) for this ad unit

            val interstitialAds = InterstitialAdManager.bannerAds
            var foundIdx = interstitialAds.indexOfFirst { it.key == adUnitId }

            // If no cached ad found, create a new one
            if (foundIdx == -1) {
                val adController = BannerAdController(
                    internetController,
                    pref,
                    googleMobileAdsConsentManager
                )
                interstitialAds.add(
                    BannerSingleModel(
                        adController,
                        adUnitId
                    )
                )

                // Repeats the lookup so foundIdx points at the entry just added.
                foundIdx = interstitialAds.indexOfFirst { it.key == adUnitId }
            }

            // --- No valid cached banner found: hide and exit
            if (foundIdx == -1) {
                hideAdFrame()
                return
            }

            // --- Attach the cached banner model to this activity and proceed
            this.cachedAd = interstitialAds[foundIdx]
            requestBannerAd(onAdStateChanged)
        }
    }
    
}
