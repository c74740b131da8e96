/*
 * A base fragment that puts one banner per screen into a LinearLayout and shares controllers
 * across screens through InterstitialAdManager.bannerAds, keyed by placement. setupBanner must run
 * first: it sets the lateinit adFrame and, when ads are on, marks the screen active, finds or
 * creates the model for the key and calls displayAd. displayAd attaches a held view. Otherwise it
 * calls NativeAdInflater on the frame, installs a BannerAdListener as the controller's callback
 * and asks showBanner for a banner, then keeps the AdView it receives. The lifecycle overrides
 * pause, resume and destroy that view, and each resume calls displayAd again.
 */
package ads.banner

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdView
import com.teldeto.alldownloadvideos.R
import ads.InterstitialAdManager
import ads.NativeAdInflater
import ads.nativead.AdSize2
import com.teldeto.alldownloadvideos.ui.base.BaseFragment

abstract class BannerAdScreen : BaseFragment() {
    lateinit var adFrame: LinearLayout
    /**
     * Set by setupBanner when ads are on and cleared in onDestroy; displayAd returns at once while
     * this is false.
     */
    var active: Boolean = false
    /**
     * Blocks a second request while one is pending; cleared by the listener's events or by the
     * hand-over callback.
     */
    var loading: Boolean = false
    var currentModel: BannerSingleModel? = null
    var adKey: String = ""
    var pageName: String = ""
    /**
     * Banner owned by this screen after hand-over; destroyed and cleared in onDestroy.
     */
    var adView: AdView? = null
    var showAds: Boolean = false
    var adType: AdSize2 = AdSize2.ADAPTIVE_BANNER

    companion object {
        fun setupBanner(
            screen: BannerAdScreen,
            key: String,
            showAds: Boolean,
            adFrame: LinearLayout,
            pageName: String,
            onAdLoaded: ((Boolean) -> Unit)? = null
        ) {
            // The type is fixed here, so the controller's loadAd uses the medium rectangle, since
            // only SMALL gets the adaptive size.
            val adType = AdSize2.ADAPTIVE_BANNER
            screen.adFrame = adFrame
            screen.showAds = showAds
            adFrame.setBackgroundColor(ContextCompat.getColor(screen.hostActivity, R.color.card_bg))
            // These padding values are pixels, not dp.
            adFrame.setPadding(0, 10, 0, 10)

            if (showAds) {
                screen.adKey = key
                screen.adType = adType
                screen.pageName = pageName
                screen.active = true

                // A key not yet in the shared list gets a new controller built from this screen's
                // helpers, so screens with the same key share one controller and its held banner.
                val index = InterstitialAdManager.bannerAds.indexOfFirst { it.key == key }
                val indexAd = if (index == -1) {
                    InterstitialAdManager.bannerAds += BannerSingleModel(
                        BannerAdController(
                            screen.internetController, screen.pref, screen.googleMobileAdsConsentManager
                        ), key
                    )
                    InterstitialAdManager.bannerAds.indexOfFirst { it.key == key }
                } else index

                if (indexAd != -1) {
                    screen.currentModel = InterstitialAdManager.bannerAds[indexAd]
                    screen.displayAd(onAdLoaded)
                } else {
                    screen.hideAdFrame()
                }
            } else {
                screen.hideAdFrame()
            }
        }

        /** The named form the tab screens call; the banner is always adaptive, as above, whatever adSize says. */
        fun setupBanner(
            fragment: BannerAdScreen,
            adHolder: LinearLayout,
            adCacheKey: String,
            adSize: AdSize2,
            shouldLoadFresh: Boolean,
            screenName: String
        ) = setupBanner(fragment, adCacheKey, shouldLoadFresh, adHolder, screenName)
    }

    /**
     * active is cleared first so that a late displayAd call from the listener returns early.
     */
    override fun onDestroy() {
        active = false
        if (adView != null) {
            adView!!.destroy()
            adView = null
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (adView != null) adView!!.pause()
    }

    override fun onResume() {
        super.onResume()
        // Each resume retries display: a held view is attached again, and otherwise a new request
        // starts unless one is pending.
        displayAd(null)
        if (adView != null) adView!!.resume()
    }

    fun hideAdFrame() {
        adFrame.removeAllViews()
        adFrame.visibility = View.GONE
    }

    fun displayAd(onAdLoaded: ((Boolean) -> Unit)?) {
        if (!active) return

        // Needs a model, an unpurchased app and ads on; otherwise the frame is hidden only when
        // the activity is usable and consent allows requests.
        if (currentModel != null && !pref.isAppPurchased() && showAds) {
            val model = currentModel!!
            if (adView != null) {
                BannerAdController.attachAdView(adFrame, adView!!)
            } else if (!loading) {
                loading = true

                // keep the ad frame's children from taking focus
                adFrame.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
                NativeAdInflater.inflateNativeAd(hostActivity, adFrame, adType)
                val adListener = BannerAdListener(onAdLoaded, 0, this)

                // The previous listener gets onAdShown, which clears loading on the screen it
                // belongs to, before this screen's listener replaces it, so a shared controller
                // reports to one screen at a time.
                model.mBannerAdController.adCallback?.onAdShown()
                model.mBannerAdController.adCallback = adListener

                // The lambda runs only when the controller already holds a view: it takes that
                // view, removes the listener and shows the tracker with pageName. Otherwise a load
                // starts, and the listener's events later bring the screen back here.
                model.mBannerAdController.showBanner(hostActivity, showAds, adFrame, adType, adKey) { view, ad ->
                    loading = false
                    if (!hostActivity.isFinishing && !hostActivity.isDestroyed && !hostActivity.isChangingConfigurations) {
                        model.mBannerAdController.adCallback?.onAdShown()
                        model.mBannerAdController.adCallback = null
                        adView = view
                        ad?.showAd(pageName)
                    }
                }
            }

        } else if (!hostActivity.isFinishing && !hostActivity.isDestroyed && !hostActivity.isChangingConfigurations) {
            if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
                hideAdFrame()
            }
        }
    }
}
