/*
 * Handles two Settings rows, chosen by mode. Mode 0 shows the search-engine list dialog; any other
 * value opens PrivateFolderSetActivity. Each path logs its own analytics event first.
 */
package com.teldeto.alldownloadvideos.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.teldeto.alldownloadvideos.ui.activities.PrivateFolderSetActivity;

import analytics.AnalyticsLogger;

public final class SearchEnginePinClickListener implements View.OnClickListener{
    public final int mode;
    public final SettingsFragment fragment;

    public SearchEnginePinClickListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                SettingsFragment fragment = this.fragment;
                AnalyticsLogger.logEvent("Settings_Click_SearchEngine");
                try {
                    // The dialog gets the host activity, the fragment's list provider and a
                    // SearchEngineCallback bound to this fragment.
                    fragment.getDialogUtils().showListDialog(fragment.getHostActivity(), fragment.getListProvider(), new SearchEngineCallback(fragment));
                } catch (Exception e) {
                    // failures while opening the dialog are ignored
                }
            break;
            default:
                AnalyticsLogger.logEvent("private_pin_reset_main_click");
                SettingsFragment fragment2 = this.fragment;
                Activity hostActivity = fragment2.getHostActivity();
                // Passes isFromSettings=true as an extra on the launch intent; no result is
                // requested.
                fragment2.startActivity(new Intent(hostActivity, PrivateFolderSetActivity.class).putExtra("isFromSettings", true));
                break;
        }
    }
}
