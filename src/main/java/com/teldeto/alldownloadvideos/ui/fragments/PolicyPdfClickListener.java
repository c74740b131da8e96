/*
 * Handles two Settings rows, chosen by mode. Mode 0 logs a click event and opens a store page
 * through the fragment. Any other value logs a privacy event and opens PolicyActivity.
 */
package com.teldeto.alldownloadvideos.ui.fragments;

import android.content.Intent;
import android.view.View;

import com.teldeto.alldownloadvideos.ui.activities.PolicyActivity;

import analytics.AnalyticsLogger;

public final class PolicyPdfClickListener implements View.OnClickListener{
    public final int mode;
    /**
     * The fragment supplies the store helper, the connectivity check, the host activity and
     * startActivity for both branches.
     */
    public final SettingsFragment fragment;

    public PolicyPdfClickListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                AnalyticsLogger.logEvent("Settings_Click_AllPDF");
                fragment.openStorePage("https://play.google.com/store/apps/details?id=com.mobilenotepadapps.all.pdf.converter.pdf.reader.translate.all");
            break;
            default:
                AnalyticsLogger.logEvent("Settings_Click_Privacy");
                SettingsFragment fragment = this.fragment;
                // PolicyActivity starts only when the connection check, given the host activity
                // and dialog helper, returns true; otherwise this branch ends after logging.
                if(fragment.getInternetController().checkConnection(fragment.getHostActivity(), fragment.getDialogUtils()))
                {
                    fragment.startActivity(new Intent(fragment.getHostActivity(), PolicyActivity.class));
                }
                break;
        }
    }
}
