/*
 * Handles two settings clicks picked by index. Index 0 passes the history click to
 * InterstitialAdManager, together with the fragment's ad, network, preference and consent helpers.
 * Any other index logs an event and sends a recommendation text through an ACTION_SEND intent.
 * Exceptions in either branch are caught and dropped, so a failure leaves the click without
 * visible effect.
 */
package com.teldeto.alldownloadvideos.ui.fragments;

import android.content.Intent;
import android.view.View;

import ads.AdConfig;
import ads.InterstitialAdManager;
import analytics.AnalyticsLogger;
import com.teldeto.alldownloadvideos.ui.base.BaseFragment;

public final class ShareHistoryClickListener implements View.OnClickListener {
    public final int index;
    public final SettingsFragment fragment;

    public ShareHistoryClickListener(SettingsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                try {
                    BaseFragment baseFragment = this.fragment;
                    // All ad inputs come from the fragment's getters; this listener keeps no state
                    // of its own.
                    InterstitialAdManager.INSTANCE.showInterstitialAd(baseFragment.getHostActivity(), baseFragment.getInterstitialSplashController(), baseFragment.getInternetController(),
                            baseFragment.getPref(), "KEY_FOR_HISTORY_CLICK", AdConfig.INSTANCE.getShowNativeAds(), "history_item_click", AdConfig.INSTANCE.getNativeRefreshType(),
                            "history_item_click_counter", baseFragment.getGoogleMobileAdsConsentManager(), (kotlin.jvm.functions.Function1) new androidx.compose.runtime.ActionSwitchLambda(baseFragment, 3));
                } catch (Exception ignored) {
                }
                break;
            default:
                SettingsFragment fragment = this.fragment;
                // Logged before the intent is built, so it counts even when no app receives the
                // share.
                AnalyticsLogger.logEvent("Settings_Click_Share");
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", "Let me recommend you this amazing downloader app. \n\nhttps://play.google.com/store/apps/details?id=com.example.mainproduct");
                    intent.setType("text/plain");
                    // resolveActivity is null when no installed app accepts plain-text
                    // ACTION_SEND; the share is then skipped instead of starting an unresolvable
                    // intent.
                    if (intent.resolveActivity(fragment.getHostActivity().getPackageManager()) != null) {
                        fragment.startActivity(intent);
                    }
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
