/*
 * Context-available listener that calls inject on its Hilt_OpenedTabsActivity when a context
 * arrives; inject's own guard keeps it from running twice.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class OpenedTabsInjector implements OnContextAvailableListener {
    public final Hilt_OpenedTabsActivity activity;

    public OpenedTabsInjector(Hilt_OpenedTabsActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
