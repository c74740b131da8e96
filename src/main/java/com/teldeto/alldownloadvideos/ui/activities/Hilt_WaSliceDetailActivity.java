/*
 * Abstract base for the slice detail activity. It registers the listener class used by the video
 * player base, in mode 1, and inject passes the activity to its component at most once.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import com.teldeto.alldownloadvideos.ui.base.BaseStoragePermissionActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_WaSliceDetailActivity extends BaseStoragePermissionActivity {
    public boolean injected21 = false;

    public Hilt_WaSliceDetailActivity() {
        addOnContextAvailableListener(new BaseBannerInjectionListener(this, 1));
    }

    @Override
    public final void inject() {
        if (this.injected21) {
            return;
        }
        // The flag is set before injecting, so a second call returns early.
        this.injected21 = true;
        ((WaSliceDetailActivityInjector) generatedComponent()).inject((WaSliceDetailActivity) this);
    }
}
