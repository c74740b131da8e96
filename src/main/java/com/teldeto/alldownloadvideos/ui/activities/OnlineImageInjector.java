/*
 * Context-available listener that calls inject on its Hilt_OnlineImageActivity each time a context
 * arrives; inject's own flag turns every repeat into a no-op.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class OnlineImageInjector implements OnContextAvailableListener {
    public final Hilt_OnlineImageActivity activity;

    public OnlineImageInjector(Hilt_OnlineImageActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
