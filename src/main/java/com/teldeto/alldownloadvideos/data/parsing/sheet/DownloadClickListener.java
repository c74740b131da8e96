/*
 * Handles the download button of the parsing bottom sheet. It collects the interstitial
 * controller, network helper, preferences and consent manager held by VideosParsingSheetHelper,
 * plus two AdConfig values. It passes them to InterstitialAdManager.showInterstitialAd with the
 * fixed preference key, ad name and counter key for this button. The follow-up is a
 * PermissionRequestCallback built from the same sheet, activity and lifecycle.
 */
package com.teldeto.alldownloadvideos.data.parsing.sheet;

import android.app.Activity;
import android.view.View;

import com.teldeto.alldownloadvideos.ads.interstitial.InterstitialSplashController;
import com.teldeto.alldownloadvideos.utils.AppPreferences;
import com.teldeto.alldownloadvideos.utils.NetworkHelper;
import com.teldeto.alldownloadvideos.utils.adscontroller.GoogleMobileAdsConsentManager;

import ads.AdConfig;
import ads.InterstitialAdManager;

import analytics.AnalyticsLogger;

public final class DownloadClickListener implements View.OnClickListener {
    public final VideosParsingSheetHelper sheet;
    public final Activity activity;
    public final androidx.lifecycle.Lifecycle lifecycleOwner;

    public DownloadClickListener(VideosParsingSheetHelper videosParsingSheetHelper, Activity Activity, androidx.lifecycle.Lifecycle lifecycleScope) {
        this.sheet = videosParsingSheetHelper;
        this.activity = Activity;
        this.lifecycleOwner = lifecycleScope;
    }

    @Override
    public final void onClick(View view) {
        VideosParsingSheetHelper videosParsingSheetHelper = sheet;
        InterstitialSplashController interstitialAd = videosParsingSheetHelper.interstitialAd;
        NetworkHelper downloadSettings = videosParsingSheetHelper.downloadSettings;
        AppPreferences settingsStore = videosParsingSheetHelper.settingsStore;
        // Both AdConfig values are read on every click, so config changes apply to the next tap.
        boolean showAppOpenAds = AdConfig.INSTANCE.getShowAppOpenAds();
        GoogleMobileAdsConsentManager adsController = videosParsingSheetHelper.adsController;
        long appOpenRefreshType = AdConfig.INSTANCE.getAppOpenRefreshType();
        Activity Activity = this.activity;
        androidx.lifecycle.Lifecycle lifecycleScope = this.lifecycleOwner;
        InterstitialAdManager.INSTANCE.showInterstitialAd(Activity, interstitialAd, downloadSettings, settingsStore, "KEY_FOR_BOTTOM_SHEET_DOWNLOAD_CLICK", showAppOpenAds, "bottom_sheet_download_button_inter", appOpenRefreshType, "bottom_sheet_download_counter", adsController, new PermissionRequestCallback(videosParsingSheetHelper, Activity, lifecycleScope));
        // Logged once per click, after showInterstitialAd returns.
        AnalyticsLogger.logEvent("download_dialog_btn_click");
    }
}
