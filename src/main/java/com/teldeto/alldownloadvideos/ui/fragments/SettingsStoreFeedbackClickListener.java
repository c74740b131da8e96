/*
 * Handles two clicks from SettingsFragment chosen by index. 0 logs an event and opens a store
 * listing; any other index logs an event and pushes a new FeedbackFragment onto the host's
 * fragment stack.
 */
package com.teldeto.alldownloadvideos.ui.fragments;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsLogger;
import com.teldeto.alldownloadvideos.utils.MediaUtils;

public final class SettingsStoreFeedbackClickListener implements View.OnClickListener {
    public final int index;
    public final SettingsFragment fragment;

    public SettingsStoreFeedbackClickListener(SettingsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                AnalyticsLogger.logEvent("Settings_Click_AllCamScan");
                fragment.openStorePage("https://play.google.com/store/apps/details?id=com.example.companiontool");
                break;
            default:
                AnalyticsLogger.logEvent("Settings_Click_Feedback");
                // Assumes the host activity is a FragmentActivity; the cast throws
                // ClassCastException otherwise.
                MediaUtils.addFragmentToStack(new FeedbackFragment(), (FragmentActivity) fragment.getHostActivity());
                break;
        }
    }
}
