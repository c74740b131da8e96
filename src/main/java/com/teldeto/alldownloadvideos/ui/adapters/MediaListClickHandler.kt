package com.teldeto.alldownloadvideos.ui.adapters

import ads.AdConfig
import ads.InterstitialAdManager

class MediaListClickHandler(private val adapter: DownloadsAdapter, private val position: Int) :
    (List<Any>) -> Unit {
    /**
     * The list argument is not read; the click always goes through the interstitial flow, and
     * MediaListAdCallback handles the item at this position.
     */
    override fun invoke(it: List<Any>) {

        InterstitialAdManager.showInterstitialAd(
            adapter.activity,
            adapter.interstitialController,
            adapter.internetController,
            adapter.pref,
            "KEY_FOR_MEDIA_LIST_CLICK",
            AdConfig.showSplashAds,
            "media_list_inter",
            AdConfig.splashRefreshType,
            "media_list_click_counter",
            adapter.consentManager,
            MediaListAdCallback(adapter, position)
        )

    }

}
