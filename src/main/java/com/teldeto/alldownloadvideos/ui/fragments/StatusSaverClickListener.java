/*
 * Handles two Settings rows, chosen by mode. Mode 0 logs a click event and opens a store page; any
 * other value toggles link detection on the fragment.
 */
package com.teldeto.alldownloadvideos.ui.fragments;

import android.view.View;

import analytics.AnalyticsLogger;

public final class StatusSaverClickListener implements View.OnClickListener{
    public final int mode;
    public final SettingsFragment fragment;

    public StatusSaverClickListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                AnalyticsLogger.logEvent("Settings_Click_StatusSaver");
                fragment.openStorePage("https://play.google.com/store/apps/details?id=com.mna.statussaver.savevideos.downloader");
            break;
            default:
                // This branch logs no analytics event; the fragment performs the toggle itself.
                fragment.toggleLinkDetect();
                break;
        }
    }
}
