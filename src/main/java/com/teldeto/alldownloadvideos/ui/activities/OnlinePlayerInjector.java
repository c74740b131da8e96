/*
 * Context-available listener that calls inject on its Hilt_OnlinePlayerActivity whenever a context
 * arrives; the flag inside inject makes repeat calls do nothing.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class OnlinePlayerInjector implements OnContextAvailableListener {
    public final Hilt_OnlinePlayerActivity activity;

    public OnlinePlayerInjector(Hilt_OnlinePlayerActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
