/*
 * Context-available listener that calls inject on its Hilt_PolicyActivity when a context arrives;
 * inject's flag makes any repeat return early.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class PolicyInjector implements OnContextAvailableListener {
    public final Hilt_PolicyActivity activity;

    public PolicyInjector(Hilt_PolicyActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
