/*
 * Calls inject() on an activity when its context becomes available, choosing the cast by kind: 0
 * for the browser history activity, 1 for WaSliceActivity, and anything else for the
 * storage-permission base.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import android.content.Context;

import com.teldeto.alldownloadvideos.ui.base.BaseActivity;
import com.teldeto.alldownloadvideos.ui.base.Hilt_BaseStoragePermissionActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class BaseStoragePermissionInjectionListener implements OnContextAvailableListener {
    public final int kind;
    /**
     * The field is held as BaseActivity, so every branch, the default included, casts it, and a
     * mismatched kind and activity throw ClassCastException.
     */
    public final BaseActivity activity;

    public BaseStoragePermissionInjectionListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 0: // BrowserHistoryActivity
                ((Hilt_BrowserHistoryActivity) activity).inject();
                break;
            case 1: // WaSliceActivity
                ((Hilt_WaSliceActivity) activity).inject();
                break;
            default: // BaseStoragePermissionActivity
                ((Hilt_BaseStoragePermissionActivity) activity).inject();
                break;
        }
    }
}
