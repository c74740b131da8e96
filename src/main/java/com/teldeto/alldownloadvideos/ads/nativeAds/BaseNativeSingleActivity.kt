/*
 * Shows one native ad in a LinearLayout supplied by a subclass, through a controller that
 * activities share by key. loadInto records the container, size and tag, finds or creates the
 * NativeSingleModel for the key in InterstitialAdManager.loadedListeners, then calls refreshAd.
 * refreshAd either starts a load through that controller, with adLoading blocking a second request
 * until a callback arrives, or re-shows the NativeAd already held in nativeAd. The lifecycle
 * overrides tie this to the screen: onResume refreshes, onPause detaches the controller callback
 * while a load is pending, and onDestroy destroys the held ad.
 */
package com.teldeto.alldownloadvideos.ads.nativeAds

import ads.AdListener2
import ads.InterstitialAdManager
import ads.NativeAdInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.base.BaseActivity
import ads.nativead.AdSize2
import ads.nativead.NativeAdManager
import ads.nativead.NativeSingleModel
import ads.nativead.SingleActivityAdListener

abstract class BaseNativeSingleActivity : BaseActivity() {
    /**
     * True from the request until the controller calls onAdShown, onAdHidden or onAdLoaded; while
     * it is true, refreshAd starts no second load.
     */
    var adLoading = false
    var nativeAd: NativeAd? = null
    private var adContainer: LinearLayout? = null
    /**
     * Set only by loadInto when showAd is true and cleared in onDestroy; refreshAd returns at once
     * while it is false.
     */
    private var adRequested = false
    /**
     * Entry found or created under adKey in the shared InterstitialAdManager.loadedListeners list,
     * so activities using the same key share its controller.
     */
    private var adEntry: NativeSingleModel? = null

    var showAd: Boolean = false
    /**
     * Receives true when the controller reports a loaded ad and false when it reports the ad
     * hidden.
     */
    private var onAdStateChanged: ((Boolean) -> Unit)? = null

    private var adKey = ""
    var refreshOnly = false
    private var adSize = AdSize2.SMALL

    var adTag: String = ""

    // The callback this activity last gave the shared controller.
    private var adListener: AdListener2? = null


    companion object {

        const val NOT_SET = 0

        /**
         * Declared as an extension inside the companion, so it can set this activity's private
         * fields. With showAd false it only stores the container and callback and hides the
         * container.
         */
        fun BaseNativeSingleActivity.loadInto(
            key: String,
            showAd: Boolean,
            container: LinearLayout?,
            adSize: AdSize2,
            adTag: String,
            onStateChanged: ((Boolean) -> Unit)? = null
        ) {
            adContainer = container
            this.showAd = showAd
            onAdStateChanged = onStateChanged


            if (showAd) {
                adKey = key
                refreshOnly = false
                this.adSize = adSize
                this.adTag = adTag
                adRequested = true
                // An existing entry is reused so a key added by another screen keeps its
                // controller instead of getting a duplicate.
                var index = InterstitialAdManager.loadedListeners.indexOfFirst { it.key == key }
                if (index == -1) {
                    InterstitialAdManager.loadedListeners.add(
                        NativeSingleModel(
                            NativeAdManager(internetController,pref,googleMobileAdsConsentManager),
                            key
                        )
                    )
                    // Searches again after the add to get the new entry's index; if it still
                    // cannot be found, the else branch hides the container.
                    index = InterstitialAdManager.loadedListeners.indexOfFirst { it.key == key }
                }
                if (index != -1) {
                    adEntry = InterstitialAdManager.loadedListeners[index]
                    refreshAd(false)
                } else {
                    hideAd()
                }
            } else {
                hideAd()
            }
        }

    }

    override fun updateContent() {
        finish()
    }

    private fun hideAd() {
        adContainer?.apply {
            visibility = View.GONE
            removeAllViews()
        }
    }

    /**
     * forceCallback true starts a fresh load even when nativeAd already holds an ad; false reuses
     * nativeAd when present.
     */
    fun refreshAd(forceCallback: Boolean) {
        if (!adRequested)
            return
        // Purchased, turned off or no entry: the container is hidden, but only on a live activity
        // and only once consent allows ad requests.
        if (adEntry == null || pref.isAppPurchased() || !showAd) {
            if (!activityContext.isFinishing && !activityContext.isDestroyed && !activityContext.isChangingConfigurations) {
                if (googleMobileAdsConsentManager.consentInformation.canRequestAds()){
                    hideAd()
                }
            }
            return
        }
        if(adContainer ==null|| adEntry?.controller ==null)
            return

        val adEntryObj = adEntry!!.controller
        adContainer?.let { container ->
                // ⚡ Agar local nativeAd property hi null hain toh direct new call kro
                if (nativeAd == null || forceCallback) {

                    if (adLoading) {
                        return
                    }
                    adLoading = true
                    // Stops any view inside the container from taking focus.
                    container.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                    NativeAdInflater.inflateNativeAd(
                        activityContext,
                        container,
                        adSize
                    )
                    // This listener replaces whatever callback the shared controller held,
                    // possibly another activity's; it is copied into adListener right after so
                    // onDestroy can tell whether it is still the one installed.
                    adEntryObj.setCallback(object : AdListener2 {
                        override fun onAdShown() {
                            adLoading = false
                        }

                        override fun onAdHidden() {
                            adLoading = false
                            onAdStateChanged?.invoke(false)
                            if (!activityContext.isFinishing && !activityContext.isDestroyed && !activityContext.isChangingConfigurations) {
                                if (nativeAd == null &&!forceCallback) {
                                    hideAd()
                                }
                            }
                        }
                        override fun onAdLoaded() {
                            adLoading = false
                            onAdStateChanged?.invoke(true)
                            if (!activityContext.isFinishing && !activityContext.isDestroyed && !activityContext.isChangingConfigurations)
                                // Re-enters refreshAd with the same flag; if nativeAd has been set
                                // by then and forceCallback is false, that call takes the re-show
                                // branch, otherwise it starts another request.
                                if(nativeAd == null || forceCallback) {
                                    refreshAd(forceCallback)
                                }
                        }
                    })
                    adListener = adEntryObj.adCallback
                    adEntryObj.displayAd(
                        activityContext,
                        container,
                        adSize,
                        adKey,
                        refreshOnly,
                        forceCallback,
                        false,
                        SingleActivityAdListener(this, adEntryObj)
                    )
                } else {

                    try {
                        // The held ad is re-shown only when the container has no native_ad_view
                        // yet or still holds shimmer_container, so an ad already on screen is not
                        // rebuilt on every onResume.
                        val adView = container.findViewById<NativeAdView>(R.id.native_ad_view)
                        val shimmerView =
                            container.findViewById<ShimmerFrameLayout>(R.id.shimmer_container)

                        if (adView == null || shimmerView != null) {
                            // Local nativeAd property wala object use kro
                            adEntryObj.showAd(activityContext,container, nativeAd!!, adSize)
                        }

                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }

        }
    }


    /**
     * Clearing adRequested makes any later refreshAd return. The shared controller's callback is
     * cleared only while it still holds this activity's callback.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            adRequested = false
            nativeAd?.destroy()
            nativeAd = null
        } catch (_: Exception) {
            // Suppress crashes on cleanup
        }
        if (adEntry?.controller?.adCallback === adListener) {
            adEntry?.controller?.setCallback(null)
        }
    }

    override fun onPause() {
        if (adLoading) {
            // Stops the listener created in refreshAd from calling into a paused activity;
            // adLoading is left as it is.
            adEntry?.controller?.setCallback(null)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Re-attaches or reloads the ad each time the screen returns, by the same rules as the
        // first call from loadInto.
        refreshAd(false)
    }

}
