/*
 * Builds a screen of grouped social, web and streaming site tiles and forwards a chosen site to
 * the host activity. onViewCreated takes the host as StringCallback and DismissCallback and may
 * set up a native ad. It then gives SocialParentAdapter five entries, with MultiActionFunction as
 * the parent listener. openSocialLink passes each selection through the internet check and the
 * interstitial ad call before it reaches the listener. onClick handles the settings and purchase
 * buttons. onResume replays pendingUrl once and hides the purchase button after a purchase.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import ads.AdConfig
import ads.InterstitialAdManager
import analytics.AnalyticsLogger
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.RequestManager
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.downloadManager.SocialChildData
import com.teldeto.alldownloadvideos.downloadManager.SocialParentAdapter
import com.teldeto.alldownloadvideos.downloadManager.SocialParentData
import com.teldeto.alldownloadvideos.ui.activities.MultiActionFunction
import com.teldeto.alldownloadvideos.ui.activities.premium.PurchaseActivity
import com.teldeto.alldownloadvideos.utils.DismissCallback
import com.teldeto.alldownloadvideos.utils.MediaUtils
import com.teldeto.alldownloadvideos.utils.StringCallback
import com.teldeto.alldownloadvideos.utils.setVisibleOrGone
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RecyclerScreenBinding
import javax.inject.Inject
import ads.nativead.BaseNativeAdFragment
import ads.nativead.AdSize2

@AndroidEntryPoint
class SocialFragment : HiltInjectedSocialFragment(), View.OnClickListener {

    /**
     * Supplied by injection rather than inflated in onCreateView, and every view reference this
     * fragment uses comes from it.
     */
    @Inject
    lateinit var binding: RecyclerScreenBinding

    @Inject
    lateinit var requestManager: RequestManager

    /**
     * Taken from the host in onViewCreated. While it is null, openSocialLink does nothing and
     * onPermissionGranted's safe call drops the URL.
     */
    var listener: StringCallback? = null

    /**
     * Host callback that the settings button, imageTwo, triggers through onDismiss.
     */
    var settingsListener: DismissCallback? = null

    private var adapter: SocialParentAdapter? = null

    /**
     * Read by onPermissionGranted and by the onResume replay. This class never reassigns it, and
     * it is public, so it holds whatever outside code sets.
     */
    var pendingUrl: String = ""
    /**
     * Passes pendingUrl to the listener. onResume also replays it when MediaUtils.isReady is
     * set.
     */
    override fun onPermissionGranted() {
        listener?.onSelected(pendingUrl)
    }


    override fun onPermissionDenied() {

    }


    /**
     * Does nothing when no listener is attached. Otherwise it goes on only if
     * internetController.showNoInternetDialog returns true. It then hands result to the listener
     * from inside the trailing lambda of showInterstitialAd, so the selection reaches the host
     * only when that lambda is invoked.
     */
    fun openSocialLink(result: String) {
        when (listener != null) {
            true -> {
                if (internetController.showNoInternetDialog(hostActivity, dialogUtils)) {
                    InterstitialAdManager.showInterstitialAd(
                        hostActivity,
                        interstitialSplashController,
                        internetController,
                        pref,
                        "KEY_FOR_SOCIAL_ITEM_CLICK",
                        AdConfig.enableInterstitialAd,
                        "main_screen_bottom_bar",
                        AdConfig.MAX_COUNTER,
                        "home_bar_click_counter",
                        googleMobileAdsConsentManager

                    ) {
                        // Re-reads listener when the lambda runs rather than relying on the
                        // non-null check made above.
                        listener?.onSelected(result)
                    }
                }
            }

            else -> {
            }
        }
    }

    /**
     * Views are matched by identity against the binding's two buttons. A click on any other view
     * has no effect.
     */
    override fun onClick(v: View) {
        val screenBinding = binding
        try {
            if (v === screenBinding.imageTwo) {
                AnalyticsLogger.logEvent("social_Click_Setting")
                settingsListener?.onDismiss()
            } else if (v === screenBinding.imageOne) {
                // PurchaseActivity opens, and the analytics event is logged, only when the
                // internet check returns true.
                if (internetController.showNoInternetDialog(hostActivity, dialogUtils)) {
                    AnalyticsLogger.logEvent("social_Click_Premium")
                    startActivity(Intent(hostActivity, PurchaseActivity::class.java))
                }
            }

        } catch (e: Exception) {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,

        container: ViewGroup?,

        savedInstanceState: Bundle?

    ): View {
        // The parameters are unused. The root comes from the injected binding, so every call on
        // this instance returns the same view object.
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Opens pendingUrl once for each time the flag is set. Clearing MediaUtils.isReady
        // afterwards stops later resumes from opening the same link again.
        if (MediaUtils.isReady) {
            openSocialLink(pendingUrl)
            MediaUtils.isReady = false
        }

        try {
            // The guard skips the purchase check if injection has not yet set binding. The button
            // is only hidden here and never shown again, so a purchase made while paused takes
            // effect on the next resume.
            if (::binding.isInitialized) {
                val currentStatus = pref.isAppPurchased()
                if (currentStatus) {
                    binding.imageOne.setVisibleOrGone(false)
                }
            }
        } catch (_: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both casts throw ClassCastException unless the host activity implements both
        // StringCallback and DismissCallback.
        listener = hostActivity as StringCallback
        settingsListener = hostActivity as DismissCallback
        AnalyticsLogger.logEvent("social_scr_launch")
        // The native ad is set up only when this flag is on. setupAd starts fetching at once
        // (bindAd).
        if (AdConfig.enableNativeAdDownloaderScreen) {
            setupAd(
                "NATIVE_KEY_FOR_SOCIAL_TAB",
                binding.contentLayout,
                AdSize2.NATIVE_SMALL,
                "social"
            )
        }
        adapter = SocialParentAdapter(hostActivity, requestManager, AdLayoutOrRetryHandler(0))
        // Taps on the tiles go to openSocialLink (MultiActionFunction case 3).
        adapter?.parentListener = MultiActionFunction(this, 3)

        val buttonBrowser = binding.imageOne

        val recyclerView = binding.recyclerView

        // imageOne is visible only while pref.isAppPurchased() is false. onClick opens
        // PurchaseActivity for it.
        buttonBrowser.setVisibleOrGone(!pref.isAppPurchased())

        // This fragment is the click listener for both buttons, and onClick tells them apart.
        buttonBrowser.setOnClickListener(this)


        binding.imageTwo.setOnClickListener(this)

        recyclerView.post {
        }

        recyclerView.layoutManager = LinearLayoutManager(hostActivity)
        recyclerView.adapter = adapter
        // Entries are submitted in the order they are added here. The second entry is the ad row
        // and carries no child list.
        adapter?.let { a ->

            val socialParentDataList = mutableListOf<SocialParentData>()

            // Each group's tiles are collected in a mutable list and copied into a new ArrayList
            // for SocialParentData. Every SocialChildData holds a drawable, a localized label and
            // an identifier string.
            val socialChildDataList1 = mutableListOf<SocialChildData>()

            socialChildDataList1.apply {
                add(SocialChildData(R.drawable.logo_fb, getString(R.string.str_fb), "FB"))
                add(SocialChildData(R.drawable.logo_insta, getString(R.string.str_insta), "Instagram"))
                add(SocialChildData(R.drawable.logo_twt, getString(R.string.str_twt), "Twitter"))
                add(SocialChildData(R.drawable.png_logo_pintrest, getString(R.string.str_pintrest), "Pinterest"))
                add(SocialChildData(R.drawable.reel_logo, getString(R.string.str_reel), "WHATS_APP"))
                add(SocialChildData(R.drawable.tiktok_logo, getString(R.string.str_tiktok), "TIKTOK"))
            }

            socialParentDataList.add(
                SocialParentData(
                    "Social Media", ArrayList(socialChildDataList1)
                )
            )

            // The ad row carries no child items, unlike the other entries.
            val socialParentData = SocialParentData(
                "Social Media", isAd = true
            )

            socialParentDataList.add(socialParentData)

            val socialChildDataList2 = mutableListOf<SocialChildData>()

            socialChildDataList2.apply {
                // The reel tile with identifier WHATS_APP is also in the first group, so it
                // appears in two groups on screen.
                add(SocialChildData(R.drawable.reel_logo, getString(R.string.str_reel), "WHATS_APP"))
                add(SocialChildData(R.drawable.logo_wa, getString(R.string.str_wa), "WHATS_APP_WEB"))
                add(SocialChildData(R.drawable.logo_wa_b, getString(R.string.str_wa_b), "B_WHATS_APP"))
            }

            socialParentDataList.add(
                SocialParentData(
                    "WA Tools", ArrayList(socialChildDataList2)
                )
            )

            val socialChildDataList3 = mutableListOf<SocialChildData>()

            socialChildDataList3.apply {
                add(SocialChildData(R.drawable.google, getString(R.string.str_google), "Google"))
                add(
                    SocialChildData(
                        R.drawable.ic_ic_imdb_,
                        getString(R.string.str_imdb),
                        "Imdb"
                    )
                )
                add(
                    SocialChildData(
                        R.drawable.ic_browser_yandex_,
                        getString(R.string.str_yandex),
                        "Yandex"
                    )
                )
                add(
                    SocialChildData(
                        R.drawable.ic_browser_yahoo_,
                        getString(R.string.str_yahoo),
                        "Yahoo"
                    )
                )
                add(
                    SocialChildData(
                        R.drawable.ic_browser_baidu_,
                        getString(R.string.str_baidu),
                        "Baidu"
                    )
                )
                add(
                    SocialChildData(
                        R.drawable.ic_browser_duck_duck_go_,
                        getString(R.string.str_duck_duck_go),
                        "DuckDuckGo"
                    )
                )
                add(
                    SocialChildData(
                        R.drawable.ic_browser_binc_,
                        getString(R.string.str_bing),
                        "Bing"
                    )
                )
                add(SocialChildData(R.drawable.ic_browser_ask_, getString(R.string.str_ask), "Ask"))
            }

            socialParentDataList.add(
                SocialParentData(
                    "Web Browsers", ArrayList(socialChildDataList3)
                )
            )

            val socialChildDataList4 = mutableListOf<SocialChildData>()

            socialChildDataList4.apply {
                add(
                    SocialChildData(
                        R.drawable.logo_daily_motion,
                        getString(R.string.str_daily_motion),
                        "Daily_Motion"
                    )
                )
                add(SocialChildData(R.drawable.veoh_logo, getString(R.string.str_veoh), "Veoh"))
                add(
                    SocialChildData(
                        R.drawable.ic_ic_utreon_,
                        getString(R.string.str_utreon),
                        "Utreon"
                    )
                )
                add(
                    SocialChildData(
                        R.drawable.ic_ic_tamasha_,
                        getString(R.string.str_tamasha),
                        "Tamasha"
                    )
                )

                add(
                    SocialChildData(
                        R.drawable.ic_ic_suggest_,
                        getString(R.string.str_suggest_site),
                        "SUGGEST_WEBSITE"
                    )
                )
            }

            socialParentDataList.add(
                SocialParentData(
                    "Video Streaming", ArrayList(socialChildDataList4)
                )
            )

            // Submits five entries: index 0 Social Media with 6 tiles, 1 the ad row, 2 WA Tools
            // with 3, 3 Web Browsers with 8, and 4 Video Streaming with 5.
            a.submitList(socialParentDataList)
        }
    }
}
