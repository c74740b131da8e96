/*
 * Attaches a native ad to a LinearLayout supplied by a fragment subclass. setupAd stores the
 * frame, size, placement and unit id, finds or creates the shared NativeSingleModel for that
 * placement in loadedListeners, then calls bindAd. bindAd either starts a load or, once
 * FragmentAdListener has stored nativeAd, shows the stored ad. To start a load it inflates a
 * layout into the frame, registers a callback on the holder's controller and asks the controller
 * to display. onResume rebinds, onPause detaches the callback during a load and onDestroyView
 * destroys the ad. setupAd must run first, since bindAd returns at once while adSetup is false.
 */
package ads.nativead

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.teldeto.alldownloadvideos.R
import ads.AdListener2
import ads.NativeAdInflater
import ads.InterstitialAdManager.loadedListeners
import ads.banner.BannerAdScreen

abstract class BaseNativeAdFragment : BannerAdScreen() {

    /**
     * Target frame for the ad; bindAd stops while it is null, and hideAdFrame2 empties and hides
     * it.
     */
    var adFrame2: LinearLayout? = null
    /**
     * Set only by setupAd and cleared in onDestroyView, so an onResume before setup, or after the
     * view is gone, binds nothing.
     */
    var adSetup = false

    /**
     * Holder shared through loadedListeners, so every fragment using the same placement talks to
     * the same controller.
     */
    var adHolder: NativeSingleModel? = null
    var adAttached = false

    var useCache = false

    var adSize: AdSize2 = AdSize2.SMALL
    var adUnitId: String = ""
    var placement: String = ""

    var onAdStateChanged: ((Boolean) -> Unit)? = null

    /**
     * Blocks a second load while one is in flight; cleared by the controller callbacks, by
     * FragmentAdListener or by onPause.
     */
    var adLoading: Boolean = false

    var nativeAd: NativeAd? = null

    /**
     * Any exception from destroying the ad is swallowed, so the view teardown still completes.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            adSetup = false
            nativeAd?.destroy()
            nativeAd = null
        } catch (ignored: Exception) {
        }
    }

    override fun onPause() {
        // Dropping the callback stops load events reaching a paused fragment; clearing adLoading
        // lets onResume start a new load.
        if (adLoading) {
            adHolder?.controller?.setCallback(null)
            adLoading = false
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        bindAd()
    }

    companion object {

        /**
         * Static wrapper for Java callers that forwards its arguments in the same order to the
         * extension setupAd below.
         */
        @JvmStatic @JvmName("setupAdFor") fun setupAd(fragment: BaseNativeAdFragment, nativeAdCacheAdKey: String, parentLayout: LinearLayout, adSize: AdSize2, screenName: String, onAdStateChanged: ((Boolean) -> Unit)? = null) = fragment.setupAd(nativeAdCacheAdKey, parentLayout, adSize, screenName, onAdStateChanged)
        fun BaseNativeAdFragment.setupAd(
            placement: String,
            adFrame: LinearLayout,
            adSize: AdSize2,
            adUnitId: String,
            onAdStateChanged: ((Boolean) -> Unit)? = null
        ) {
            adFrame2 = adFrame

            adAttached = true
            this.onAdStateChanged = onAdStateChanged
            useCache = false
            this.adSize = adSize
            this.placement = placement
            this.adUnitId = adUnitId
            adSetup = true

            // One shared ad holder per placement
            var index = loadedListeners.indexOfFirst { it.key == placement }
            // No holder for this placement yet: add one, then look it up again to get its index.
            if (index == -1) {
                loadedListeners.add(
                    NativeSingleModel(
                        NativeAdManager(
                            internetController,
                            pref,
                            googleMobileAdsConsentManager
                        ), placement
                    )
                )
                index = loadedListeners.indexOfFirst { it.key == placement }
            }
            if (index != -1) {
                adHolder = loadedListeners[index]
                bindAd()
            } else {
                // Only reached if the placement still cannot be found after the add.
                hideAdFrame2()
            }
        }

    }


    /**
     * reloadAd forces a new load even when nativeAd is already set; isAdAttach is only passed on
     * to displayAd.
     */
    fun bindAd(reloadAd: Boolean = false, isAdAttach: Boolean = false) {
        if (!adSetup) {
            return
        }
        val adHolder = adHolder
        if (adHolder == null || pref.isAppPurchased() || !adAttached) {
            // The frame is hidden only while the fragment and activity are alive and consent
            // allows ad requests; otherwise it is left as it is.
            if (!isDetached && !hostActivity.isFinishing && !hostActivity.isDestroyed && !hostActivity.isChangingConfigurations && googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
                hideAdFrame2()
            }
            return
        }
        val adFrame2 = adFrame2 ?: return

        val controller = adHolder.controller

        val currentNativeAd = nativeAd
        if (currentNativeAd == null || reloadAd) {
            // A load is already running, so its callback will rebind when it finishes.
            if (adLoading) return
            this.adLoading = true


            // FOCUS_BLOCK_DESCENDANTS keeps the views inflated into the frame from taking focus.
            adFrame2.descendantFocusability =
                ViewGroup.FOCUS_BLOCK_DESCENDANTS


            NativeAdInflater.inflateNativeAd(
                this.hostActivity,
                adFrame2,
                adSize,
            )

            controller.setCallback(object : AdListener2 {
                override fun onAdLoaded() {
                    adLoading = false


                    onAdStateChanged?.invoke(true)

                    if (isDetached || hostActivity.isFinishing || hostActivity.isDestroyed || hostActivity.isChangingConfigurations) {
                        return
                    }

                    // If nativeAd is still unset or a reload was asked for, bindAd runs again with
                    // the same reloadAd flag.
                    if (nativeAd == null || reloadAd) {
                        bindAd(reloadAd)
                    }
                }

                override fun onAdShown() {
                    adLoading = false
                }

                override fun onAdHidden() {
                    adLoading = false

                    onAdStateChanged?.invoke(false)

                    if (isDetached || hostActivity.isFinishing || hostActivity.isDestroyed || hostActivity.isChangingConfigurations) {
                        return
                    }
                    // The frame is cleared only when no ad was ever stored and this was not a
                    // reload, so an ad already on screen stays visible.
                    if (nativeAd == null && !reloadAd) {
                        hideAdFrame2()
                    }
                }

            })

            controller.displayAd(
                hostActivity,
                adFrame2,
                adSize,
                placement,
                useCache,
                reloadAd,
                isAdAttach,
                FragmentAdListener(this, controller)
            )

        } else {
            try {
                val adView: NativeAdView? = adFrame2.findViewById(R.id.native_ad_view)
                val shimmerFrameLayout =
                    adFrame2.findViewById<ShimmerFrameLayout>(R.id.shimmer_container)

                // Show the loaded ad unless it is already on screen
                if (adView == null || shimmerFrameLayout != null) {
                    controller.showAd(this.hostActivity, adFrame2, currentNativeAd, this.adSize)
                }

            } catch (e: Exception) {

                e.printStackTrace()
            }
        }

    }

    /**
     * Both hides the frame and removes its children, so a later bindAd has to inflate the layout
     * again.
     */
    fun hideAdFrame2() {
        adFrame2?.run {
            visibility = View.GONE
            removeAllViews()
        }
    }

}
