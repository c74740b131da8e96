package com.teldeto.alldownloadvideos.ui.adapters

import ads.AdConfig
import ads.InterstitialAdManager

class MediaListClickHandler(private val adapter: DownloadsAdapter, private val position: Int) :
    (List<Any>) -> Unit {
    /**
     * The list argument is not read; the click always goes through the interstitial flow, and
     * PlayVideoCallback handles the item at this position.
     */
    override fun invoke(it: List<Any>) {

        InterstitialAdManager.showInterstitialAd(
            adapter.context,
            adapter.interstitialSplashController,
            adapter.internetController,
            adapter.pref,
            "KEY_FOR_MEDIA_LIST_CLICK",
            AdConfig.showSplashAds,
            "media_list_inter",
            AdConfig.splashRefreshType.toLong(),
            "media_list_click_counter",
            adapter.googleMobileAdsConsentManager,
            PlayVideoCallback(adapter, position)
        )

    }

}
