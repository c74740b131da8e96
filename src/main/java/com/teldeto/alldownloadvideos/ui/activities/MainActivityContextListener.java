/*
 * Calls the main activity's inject() when androidx reports that activity's context available, and
 * does nothing else with the activity it was built with.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainActivityContextListener implements OnContextAvailableListener {

    public final Hilt_MainActivity activity;

    public MainActivityContextListener(Hilt_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
