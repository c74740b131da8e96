/*
 * Loads and renders native ads for one placement key at a time, keeping a ready ad in nativeAd
 * until a screen displays it. loadIfNeeded checks purchase, network and consent, then loadAd
 * builds an AdLoader for the unit resolved from adKey, with canLoad allowing only one request in
 * flight; NativeAdListener resets that state on failure and may reload after an impression.
 * displayAd hands a held ad to showAd, which inflates one of six layouts chosen by AdSize2, binds
 * the assets and places it in the caller's frame, then clears the held ad. Every failure path
 * reports adCallback.onAdHidden.
 */
package ads.nativead

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.NativeAdBinding
import app.binding.NativeAdCardBinding
import app.binding.NativeAdContentBinding
import app.binding.NativeAdLargeBinding
import app.binding.NativeAdMediumBinding
import app.binding.NativeAdSmallBinding
import ads.AdConfig
import ads.AdEventTracker
import ads.AdListener2
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.utils.AppPreferences
import com.teldeto.alldownloadvideos.utils.NetworkHelper
import com.teldeto.alldownloadvideos.utils.adscontroller.GoogleMobileAdsConsentManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Singleton
class NativeAdManager @Inject constructor(
    private val adsPreferences: NetworkHelper,
    private val premiumChecker: AppPreferences,
    private val adsController: GoogleMobileAdsConsentManager
) {

    /**
     * The ad waiting to be shown; displayAd shows it once and then sets it back to null, and
     * loadIfNeeded requests a new one only while this is null.
     */
    var nativeAd: NativeAd? = null

    /**
     * Receives onAdHidden when loading is skipped or fails, and onAdShown from setCallback when it
     * is replaced.
     */
    var adCallback: AdListener2? = null

    /**
     * Extra data passed to displayAd's showCallback together with the ad, and cleared with it.
     */
    var loadedAdInfo: AdEventTracker? = null

    // Only one ad request may run at a time
    var canLoad = true
    var isDestroyed = false

    /**
     * Selects the ad unit through getNativeResId; displayAd and loadIfNeeded overwrite it before
     * loading, and NativeAdListener's reload reuses whatever value is current.
     */
    var adKey = ""

    init {
        val job = SupervisorJob()
        CoroutineScope(Dispatchers.Main + job)
    }

    /**
     * Replaces whatever adFrame holds with a freshly inflated layout for adType, binds the ad's
     * assets into it and attaches it; a parse or cast failure throws to the caller, which
     * displayAd swallows.
     */
    fun showAd(
        activity: Activity, adFrame: LinearLayout, ad: NativeAd, adType: AdSize2
    ) {
        adFrame.visibility = View.VISIBLE
        try {
            // Clears the previous ad so only one ad view sits in the frame after addView below.
            adFrame.removeAllViews()
        } catch (_: Exception) {
        }
        // The binding type picked here must match the cast in the matching branch of the next
        // when, otherwise the cast throws ClassCastException; for example VERSION_THREE inflates
        // NativeAdMediumBinding and its branch casts to that same type.
        val binding = when (adType) {
            AdSize2.VERSION_ONE -> NativeAdCardBinding.inflate(LayoutInflater.from(activity))
            AdSize2.VERSION_TWO -> NativeAdSmallBinding.inflate(LayoutInflater.from(activity))
            AdSize2.VERSION_THREE -> NativeAdMediumBinding.inflate(LayoutInflater.from(activity))
            AdSize2.VERSION_FOUR -> NativeAdContentBinding.inflate(LayoutInflater.from(activity))
            AdSize2.VERSION_FIVE -> NativeAdLargeBinding.inflate(LayoutInflater.from(activity))
            else -> NativeAdBinding.inflate(LayoutInflater.from(activity))
        }
        // VERSION_TWO to VERSION_FIVE go through the nested when, VERSION_ONE has its own branch,
        // and any other AdSize2 value uses NativeAdBinding in the outer else.
        when (adType) {
            AdSize2.VERSION_TWO, AdSize2.VERSION_THREE, AdSize2.VERSION_FOUR, AdSize2.VERSION_FIVE -> when (adType) {
                AdSize2.VERSION_TWO -> {
                    val bindingSmall = binding as NativeAdSmallBinding
                    val adViewTop = bindingSmall.cardView3
                    val adMedia = bindingSmall.native_ad_media
                    val adViewBottom = bindingSmall.cardView4
                    val adIcon = bindingSmall.ad_icon
                    val adHeadline = bindingSmall.ad_headline
                    val adBody = bindingSmall.sponsoredText
                    val adCallToAction = bindingSmall.ad_call_to_action
                    val mNativeAdView = bindingSmall.native_ad_view
                    // The bottom card takes overlayColor in dark mode and lightColor otherwise;
                    // unlike the button tint below, this parse is not guarded, so an invalid color
                    // string makes showAd throw.
                    if (premiumChecker.isDarkMode()) {
                        adViewBottom.setBackgroundColor(Color.parseColor(AdConfig.overlayColor))
                    } else {
                        adViewBottom.setBackgroundColor(Color.parseColor(AdConfig.lightColor))
                    }

                    // Registering each asset view with the NativeAdView lets the SDK tie those
                    // views to the ad; setNativeAd is called only after all of them are assigned.
                    mNativeAdView.mediaView = adMedia
                    mNativeAdView.headlineView = adHeadline
                    mNativeAdView.bodyView = adBody
                    mNativeAdView.callToActionView = adCallToAction
                    mNativeAdView.iconView = adIcon
                    // Turns on adjustViewBounds for images the media view adds as children, so
                    // media images keep their proportions.
                    val adImageListener = AdImageBoundsListenerFour()
                    adMedia.setOnHierarchyChangeListener(adImageListener)
                    val cardViewMain = bindingSmall.ad_card
                    cardViewMain.setCardBackgroundColor(
                        ColorStateList.valueOf(
                            Color.parseColor(
                                AdConfig.accentColor
                            )
                        )
                    )
                    // Each text asset is optional: a null value hides its view, otherwise the view
                    // is shown and filled, so a reused layout never keeps stale text.
                    if (ad.body == null) {
                        adBody.visibility = View.GONE
                    } else {
                        adBody.visibility = View.VISIBLE
                        adBody.text = ad.body
                    }
                    if (ad.headline == null) {
                        adHeadline.visibility = View.GONE
                    } else {
                        adHeadline.visibility = View.VISIBLE
                        adHeadline.text = ad.headline
                    }
                    if (ad.callToAction == null) {
                        adCallToAction.visibility = View.GONE
                    } else {

                        adCallToAction.visibility = View.VISIBLE
                        adCallToAction.text = ad.callToAction
                    }
                    // A bad primaryColor string only leaves the button untinted instead of
                    // aborting the whole render.
                    try {
                        adCallToAction.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor(AdConfig.primaryColor))
                    } catch (_: Exception) {
                    }
                    // Without an icon both the icon and its surrounding top card are hidden; the
                    // non-null assertion below relies on the null check just made.
                    if (ad.icon == null) {
                        adIcon.visibility = View.GONE
                        adViewTop.visibility = View.GONE
                    } else {
                        adIcon.setImageDrawable(ad.icon!!.drawable)
                        adIcon.visibility = View.VISIBLE
                        adViewTop.visibility = View.VISIBLE
                    }
                    // Binds the ad to the view after all asset views are registered and filled.
                    mNativeAdView.setNativeAd(ad)
                }

                // Same steps as VERSION_TWO on the medium layout, except the bottom card is
                // coloured through setCardBackgroundColor rather than setBackgroundColor.
                AdSize2.VERSION_THREE -> {
                    val binding2 = binding as NativeAdMediumBinding
                    val adViewTop = binding2.cardView3
                    val adMedia = binding2.native_ad_media
                    val adViewBottom = binding2.cardView4
                    val adIcon = binding2.ad_icon
                    val adHeadline = binding2.ad_headline
                    val adBody = binding2.sponsoredText
                    val adCallToAction = binding2.ad_call_to_action
                    val mNativeAdView = binding2.native_ad_view
                    if (premiumChecker.isDarkMode()) {
                        adViewBottom.setCardBackgroundColor(
                            ColorStateList.valueOf(
                                Color.parseColor(
                                    AdConfig.overlayColor
                                )
                            )
                        )
                    } else {
                        adViewBottom.setCardBackgroundColor(
                            ColorStateList.valueOf(
                                Color.parseColor(
                                    AdConfig.lightColor
                                )
                            )
                        )
                    }
                    mNativeAdView.mediaView = adMedia
                    mNativeAdView.headlineView = adHeadline
                    mNativeAdView.bodyView = adBody
                    mNativeAdView.callToActionView = adCallToAction
                    mNativeAdView.iconView = adIcon
                    val adImageListener = AdImageBoundsListenerOne()
                    adMedia.setOnHierarchyChangeListener(adImageListener)
                    val cardViewMain = binding2.tileCard
                    cardViewMain.setCardBackgroundColor(
                        ColorStateList.valueOf(
                            Color.parseColor(
                                AdConfig.accentColor
                            )
                        )
                    )
                    if (ad.body == null) {
                        adBody.visibility = View.GONE
                    } else {
                        adBody.visibility = View.VISIBLE
                        adBody.text = ad.body
                    }


                    if (ad.headline == null) {
                        adHeadline.visibility = View.GONE
                    } else {
                        adHeadline.visibility = View.VISIBLE
                        adHeadline.text = ad.headline
                    }

                    if (ad.callToAction == null) {
                        adCallToAction.visibility = View.GONE
                    } else {

                        adCallToAction.visibility = View.VISIBLE
                        adCallToAction.text = ad.callToAction
                    }

                    try {
                        adCallToAction.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor(AdConfig.primaryColor))
                    } catch (_: Exception) {
                    }
                    if (ad.icon == null) {
                        adIcon.visibility = View.GONE
                        adViewTop.visibility = View.GONE
                    } else {
                        adIcon.setImageDrawable(ad.icon!!.drawable)
                        adIcon.visibility = View.VISIBLE
                        adViewTop.visibility = View.VISIBLE
                    }
                    mNativeAdView.setNativeAd(ad)
                }

                // The content layout has no icon slot, so the ad's icon is neither registered nor
                // checked here.
                AdSize2.VERSION_FOUR -> {
                    val binding2 = binding as NativeAdContentBinding

                    val adMedia = binding2.mediaView

                    val adHeadline = binding2.headlineText
                    val adBody = binding2.bodyText
                    val adCallToAction = binding2.callToActionButton
                    val mNativeAdView = binding2.adView
                    mNativeAdView.mediaView = adMedia
                    // The names are crossed: the view held in adBody is registered as the headline
                    // view and later receives ad.headline, while adHeadline is the body view and
                    // receives ad.body; registration and text stay paired, so change both
                    // together.
                    mNativeAdView.headlineView = adBody
                    mNativeAdView.bodyView = adHeadline
                    mNativeAdView.callToActionView = adCallToAction
                    val adImageListener = AdImageBoundsListenerTwo()
                    adMedia.setOnHierarchyChangeListener(adImageListener)
                    // Only this layout colours the advertiser label, using accentColor, unguarded
                    // like the other parses.
                    binding2.advertiserText.setBackgroundColor(Color.parseColor(AdConfig.accentColor))
                    if (ad.body == null) {
                        adHeadline.visibility = View.GONE
                    } else {
                        adHeadline.visibility = View.VISIBLE
                        adHeadline.text = ad.body
                    }

                    if (ad.headline == null) {
                        adBody.visibility = View.GONE
                    } else {
                        adBody.visibility = View.VISIBLE
                        adBody.text = ad.headline
                    }
                    if (ad.callToAction == null) {
                        adCallToAction.visibility = View.GONE
                    } else {

                        adCallToAction.visibility = View.VISIBLE
                        adCallToAction.text = ad.callToAction
                    }
                    try {
                        adCallToAction.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor(AdConfig.primaryColor))
                    } catch (_: Exception) {
                    }

                    mNativeAdView.setNativeAd(ad)
                }

                // Same steps as VERSION_THREE on the large layout, with AdImageBoundsListenerThree
                // on its media view.
                AdSize2.VERSION_FIVE -> {
                    val binding2 = binding as NativeAdLargeBinding
                    val adViewTop = binding2.cardView3
                    val adMedia = binding2.native_ad_media
                    val adViewBottom = binding2.cardView4
                    val adIcon = binding2.ad_icon
                    val adHeadline = binding2.ad_headline
                    val adBody = binding2.sponsoredText
                    val adCallToAction = binding2.ad_call_to_action
                    val mNativeAdView = binding2.native_ad_view
                    if (premiumChecker.isDarkMode()) {
                        adViewBottom.setCardBackgroundColor(
                            ColorStateList.valueOf(
                                Color.parseColor(
                                    AdConfig.overlayColor
                                )
                            )
                        )
                    } else {
                        adViewBottom.setCardBackgroundColor(
                            ColorStateList.valueOf(
                                Color.parseColor(
                                    AdConfig.lightColor
                                )
                            )
                        )
                    }
                    mNativeAdView.mediaView = adMedia
                    mNativeAdView.headlineView = adHeadline
                    mNativeAdView.bodyView = adBody
                    mNativeAdView.callToActionView = adCallToAction
                    mNativeAdView.iconView = adIcon
                    val adImageListener = AdImageBoundsListenerThree()
                    adMedia.setOnHierarchyChangeListener(adImageListener)
                    val cardViewMain = binding2.tileCard
                    cardViewMain.setCardBackgroundColor(
                        ColorStateList.valueOf(
                            Color.parseColor(
                                AdConfig.accentColor
                            )
                        )
                    )
                    if (ad.body == null) {
                        adBody.visibility = View.GONE
                    } else {
                        adBody.visibility = View.VISIBLE
                        adBody.text = ad.body
                    }


                    if (ad.headline == null) {
                        adHeadline.visibility = View.GONE
                    } else {
                        adHeadline.visibility = View.VISIBLE
                        adHeadline.text = ad.headline
                    }

                    if (ad.callToAction == null) {
                        adCallToAction.visibility = View.GONE
                    } else {

                        adCallToAction.visibility = View.VISIBLE
                        adCallToAction.text = ad.callToAction
                    }

                    try {
                        adCallToAction.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor(AdConfig.primaryColor))
                    } catch (_: Exception) {
                    }
                    if (ad.icon == null) {
                        adIcon.visibility = View.GONE
                        adViewTop.visibility = View.GONE
                    } else {
                        adIcon.setImageDrawable(ad.icon!!.drawable)
                        adIcon.visibility = View.VISIBLE
                        adViewTop.visibility = View.VISIBLE
                    }
                    mNativeAdView.setNativeAd(ad)
                }

                else -> {}
            }

            // The card layout has no media view, so only headline, body, call to action and icon
            // are registered.
            AdSize2.VERSION_ONE -> {

                val bindingCard = binding as NativeAdCardBinding

                val adViewTop = bindingCard.cardView
                val adViewBottom = bindingCard.cardContainer
                val adIcon = bindingCard.image
                val adBody = bindingCard.subtitleText
                val adHeadline = bindingCard.titleText
                val adCallToAction = bindingCard.actionButton

                // This layout uses shadowColor in dark mode and darkColor otherwise for its bottom
                // container.
                if (premiumChecker.isDarkMode()) {
                    adViewBottom.setBackgroundColor(Color.parseColor(AdConfig.shadowColor))
                } else {
                    adViewBottom.setBackgroundColor(Color.parseColor(AdConfig.darkColor))
                }

                val mNativeAdView = bindingCard.adView
                mNativeAdView.headlineView = adHeadline
                mNativeAdView.bodyView = adBody
                mNativeAdView.callToActionView = adCallToAction
                mNativeAdView.iconView = adIcon
                if (ad.body == null) {
                    adBody.visibility = View.GONE
                } else {
                    adBody.visibility = View.VISIBLE
                    adBody.text = ad.body
                }
                if (ad.headline == null) {
                    adHeadline.visibility = View.GONE
                } else {
                    adHeadline.visibility = View.VISIBLE
                    adHeadline.text = ad.headline
                }
                if (ad.callToAction == null) {
                    adCallToAction.visibility = View.GONE
                } else {
                    adCallToAction.visibility = View.VISIBLE
                    adCallToAction.text = ad.callToAction
                }
                try {
                    adCallToAction.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(AdConfig.primaryColor))
                } catch (_: Exception) {
                }
                // A missing icon also hides the card that frames it.
                if (ad.icon == null) {
                    adIcon.visibility = View.GONE
                    adViewTop.visibility = View.GONE
                } else {
                    adIcon.setImageDrawable(ad.icon!!.drawable)
                    adIcon.visibility = View.VISIBLE
                    adViewTop.visibility = View.VISIBLE
                }

                mNativeAdView.setNativeAd(ad)
            }

            else -> {

                // Default layout for any AdSize2 not matched above; like VERSION_ONE it registers
                // no media view.
                val binding2 = binding as NativeAdBinding

                val adViewTop = binding2.thirdCard
                val adViewBottom = binding2.fourthCard

                if (premiumChecker.isDarkMode()) {
                    adViewBottom.setBackgroundColor(Color.parseColor(AdConfig.shadowColor))
                } else {
                    adViewBottom.setBackgroundColor(Color.parseColor(AdConfig.darkColor))
                }

                val adIcon = binding2.iconImage
                val adHeadline = binding2.titleText
                val adBody = binding2.bodyText
                val adCallToAction = binding2.actionButton
                val mNativeAdView = binding2.adView
                // As in VERSION_FOUR, adBody is registered as the headline view and filled with
                // ad.headline, and adHeadline takes the body.
                mNativeAdView.headlineView = adBody
                mNativeAdView.bodyView = adHeadline
                mNativeAdView.callToActionView = adCallToAction
                mNativeAdView.iconView = adIcon
                // The second card is tinted with secondaryColor, which no other layout uses.
                val card2 = binding2.secondCard
                card2.setCardBackgroundColor(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            AdConfig.secondaryColor
                        )
                    )
                )
                if (ad.body == null) {
                    adHeadline.visibility = View.GONE
                } else {
                    adHeadline.visibility = View.VISIBLE
                    adHeadline.text = ad.body
                }


                if (ad.headline == null) {
                    adBody.visibility = View.GONE
                } else {
                    adBody.visibility = View.VISIBLE
                    adBody.text = ad.headline
                }
                if (ad.callToAction == null) {
                    adCallToAction.visibility = View.GONE
                } else {

                    adCallToAction.visibility = View.VISIBLE
                    adCallToAction.text = ad.callToAction
                }
                try {
                    adCallToAction.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(AdConfig.primaryColor))
                } catch (_: Exception) {
                }
                if (ad.icon == null) {
                    adIcon.visibility = View.GONE
                    adViewTop.visibility = View.GONE
                } else {
                    adIcon.setImageDrawable(ad.icon!!.drawable)
                    adIcon.visibility = View.VISIBLE
                    adViewTop.visibility = View.VISIBLE
                }

                mNativeAdView.setNativeAd(ad)

            }

        }
        // addView throws IllegalStateException for a view that already has a parent, so the root
        // is detached first by clearing any parent it has.
        try {
            val parent = binding.root.parent
            if (parent != null) {
                (binding.root.parent as ViewGroup).removeAllViews()
            }
        } catch (_: Exception) {
        }
        // Attaches the bound ad to the caller's frame, made visible at the start.
        adFrame.addView(binding.root)


    }

    /**
     * Maps adKey to the string resource holding that placement's ad unit id, such as
     * "NATIVE_KEY_HOME" to R.string.NATIVE_KEY_HOME; any key not listed returns -1, which loadAd
     * treats as no ad to load.
     */
    fun getNativeResId(): Int {
        when (adKey) {
            "NATIVE_KEY_EXIT" -> return R.string.NATIVE_KEY_EXIT
            "NATIVE_KEY_ONBOARDING" -> return R.string.NATIVE_KEY_ONBOARDING
            "NATIVE_KEY_HOME" -> return R.string.NATIVE_KEY_HOME
            "NATIVE_KEY_LANGUAGE" -> return R.string.NATIVE_KEY_LANGUAGE
            "NATIVE_KEY_FOR_SOCIAL_TAB" -> return R.string.NATIVE_KEY_FOR_SOCIAL_TAB
            "NATIVE_KEY_FOR_SOCIAL_MEDIA" -> return R.string.NATIVE_KEY_FOR_SOCIAL_MEDIA
            "NATIVE_KEY_FOR_DOWNLOAD_TAB" -> return R.string.NATIVE_KEY_FOR_DOWNLOAD_TAB
            "NATIVE_KEY_FOR_HISTORY" -> return R.string.NATIVE_KEY_FOR_HISTORY
            "NATIVE_KEY_FOR_PF_FALLBACK" -> return R.string.NATIVE_KEY_FOR_PF_FALLBACK
            "NATIVE_KEY_FOR_PF" -> return R.string.NATIVE_KEY_FOR_PF
            "NATIVE_KEY_FOR_SHORTS_TAB" -> return R.string.NATIVE_KEY_FOR_SHORTS_TAB
            "NATIVE_KEY_FOR_SHORTS_TAB_FALLBACK" -> return R.string.NATIVE_KEY_FOR_SHORTS_TAB_FALLBACK
            "NATIVE_KEY_FOR_DOWNLOAD_VIDEO_DIALOG" -> return R.string.NATIVE_KEY_FOR_DOWNLOAD_VIDEO_DIALOG
            "NATIVE_KEY_FOR_SECURITY" -> return R.string.NATIVE_KEY_FOR_SECURITY
            "NATIVE_KEY_FOR_IMAGE_PREVIEW" -> return R.string.NATIVE_KEY_FOR_IMAGE_PREVIEW
            "NATIVE_KEY_FOR_HOW_DOWNLOAD" -> return R.string.NATIVE_KEY_FOR_HOW_DOWNLOAD
            "NATIVE_KEY_FOR_VIDEO_PLAYER" -> return R.string.NATIVE_KEY_FOR_VIDEO_PLAYER
            else -> return -1
        }

    }

    /**
     * Starts a load only when ads are allowed and nothing is held yet; if ads are not allowed it
     * reports onAdHidden, and if an ad is already held it returns without calling anyone.
     */
    fun loadIfNeeded(
        activity: Activity, key: String, autoReload: Boolean, isFallBack: Boolean
    ) {


        // All three must hold: the app is not purchased, the device is online, and consent lets
        // ads be requested.
        if (!premiumChecker.isAppPurchased() && adsPreferences.isOnline() && adsController.consentInformation.canRequestAds()) {
            // A held ad blocks a new request, and adKey is only changed when a request is about to
            // start.
            if (nativeAd == null) {
                adKey = key
                loadAd(activity, autoReload, isFallBack)
            }
        } else {
            adCallback?.onAdHidden()
        }
    }

    /**
     * Requests one native ad for the unit chosen by autoReload, isFallBack and adKey; the result
     * arrives through CallbackAdapter and NativeAdListener, not through a return value.
     */
    fun loadAd(
        activity: Activity, autoReload: Boolean, isFallBack: Boolean
    ) {

        try {
            // The fallback unit is used only when autoReload and isFallBack are both true; for
            // example loadAd(activity, true, false) from an impression resolves the unit from
            // adKey instead.
            val adUnitId =
                if (autoReload && isFallBack) activity.getString(R.string.fallback_native_id) else {
                    val resId = getNativeResId()
                    // An unknown key ends the call before canLoad is touched, so later requests
                    // are not blocked.
                    if (resId == -1) {
                        adCallback?.onAdHidden()
                        return
                    }
                    activity.getString(resId)
                }


            // While a request is pending canLoad stays false and further calls return without
            // loading or notifying; NativeAdListener sets it back to true on failure.
            if (canLoad) {
                canLoad = false
                // Video ads start muted; NativeAdListener receives failure and impression events
                // for this request only, carrying its own autoReload flag.
                val adLoader: AdLoader = AdLoader.Builder(activity, adUnitId)
                    .forNativeAd(CallbackAdapter(this, activity))
                    .withAdListener(NativeAdListener(autoReload, activity, this)).withNativeAdOptions(
                        NativeAdOptions.Builder().setVideoOptions(
                            VideoOptions.Builder().setStartMuted(true).build()
                        ).build()
                    ).build()
                adLoader.loadAd(AdRequest.Builder().build())
            }
        } catch (_: Exception) {
            // A throw while resolving or starting the request reopens the gate, drops any held ad
            // and reports it hidden, so a later call can retry.
            nativeAd = null
            loadedAdInfo = null
            canLoad = true
            adCallback?.onAdHidden()
        } catch (_: OutOfMemoryError) {
            // OutOfMemoryError and NoClassDefFoundError are Errors, not Exceptions, so they need
            // their own catches, with the same reset.
            nativeAd = null
            loadedAdInfo = null
            canLoad = true
            adCallback?.onAdHidden()
        } catch (_: NoClassDefFoundError) {
            nativeAd = null
            loadedAdInfo = null
            canLoad = true
            adCallback?.onAdHidden()
        }
    }

    /**
     * Shows the held ad if one exists and the app is not purchased, otherwise starts a load; for a
     * purchased app loadIfNeeded then fails its first check and reports onAdHidden.
     */
    fun displayAd(
        activity: Activity,
        adFrame: LinearLayout,
        adType: AdSize2,
        key: String,
        reLoad: Boolean,
        autoReload: Boolean,
        isFallback: Boolean,
        showCallback: (ad: NativeAd, info: AdEventTracker?) -> Unit
    ) {


        // Set before anything else so both the show path and the load path use the caller's key.
        adKey = key
        if (!premiumChecker.isAppPurchased()) {

            if (nativeAd != null) {
                try {
                    // If showAd or showCallback throws, the clearing below is skipped and the same
                    // ad is still held for the next call.
                    showAd(activity, adFrame, nativeAd!!, adType)
                    showCallback.invoke(nativeAd!!, loadedAdInfo)
                    // The held ad is shown only once; clearing it here lets the reload below
                    // request a new one.
                    nativeAd = null
                    loadedAdInfo = null
                } catch (_: Exception) {

                }
                // reLoad preloads the next ad right after showing, instead of waiting for the next
                // displayAd call.
                if (reLoad) {
                    loadIfNeeded(activity, adKey, autoReload, isFallback)
                }
                // The held ad was handled, so the load below is skipped even when reLoad is false.
                return
            }
        }

        // Reached when nothing is held or the app is purchased.
        loadIfNeeded(activity, adKey, autoReload, isFallback)

    }

    /**
     * Notifies the current listener with onAdShown before swapping in the new one, which may be
     * null to stop notifications.
     */
    fun setCallback(callback: AdListener2?) {
        adCallback?.onAdShown()
        adCallback = callback
    }

}
