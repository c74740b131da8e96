/*
 * Context-available listener that calls inject on its Hilt_SplashActivity when a context arrives;
 * inject's guard flag keeps repeats from injecting again.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class SplashInjector implements OnContextAvailableListener {
    public final Hilt_SplashActivity activity;

    public SplashInjector(Hilt_SplashActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
