/*
 * Context-available listener that calls inject on its Hilt_PrivateFolderSetActivity whenever a
 * context arrives; the flag inside inject makes repeat callbacks return without injecting again.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class PrivateFolderSetInjector implements OnContextAvailableListener {
    public final Hilt_PrivateFolderSetActivity activity;

    public PrivateFolderSetInjector(Hilt_PrivateFolderSetActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
