/*
 * Context-available listener that calls inject on its Hilt_ReplacingActivity when a context
 * arrives; the flag inside inject keeps repeats from applying twice.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ReplacingInjector implements OnContextAvailableListener {
    public final Hilt_ReplacingActivity activity;

    public ReplacingInjector(Hilt_ReplacingActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
