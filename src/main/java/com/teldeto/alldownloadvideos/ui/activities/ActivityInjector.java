/*
 * Context-available listener that starts injection on one of two activity types. Mode 0 calls
 * inject on a Hilt_PrivateFolderActivity, and any other mode calls it on a Hilt_PurchaseActivity.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import android.content.Context;

import com.teldeto.alldownloadvideos.ui.activities.premium.Hilt_PurchaseActivity;
import com.teldeto.alldownloadvideos.ui.base.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjector implements OnContextAvailableListener {
    public final int mode;
    public final BaseActivity activity;

    public ActivityInjector(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        switch (this.mode) {
            case 0:
                ((Hilt_PrivateFolderActivity) this.activity).inject();
                return;
            // The stored activity must be the type its mode expects; otherwise this cast throws
            // ClassCastException when the context arrives.
            default:
                ((Hilt_PurchaseActivity) this.activity).inject();
                return;
        }
    }
}
