/*
 * Logs a split_btn_click analytics event on each click and does nothing else.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import android.view.View;

import analytics.AnalyticsLogger;

public final class SplitButtonClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        AnalyticsLogger.logEvent("split_btn_click");
    }
}
