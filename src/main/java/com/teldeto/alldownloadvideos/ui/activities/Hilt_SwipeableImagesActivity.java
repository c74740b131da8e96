/*
 * Abstract base for the swipeable images activity, built on the storage-permission base. Its
 * constructor registers a context listener, and inject passes the activity to its component at
 * most once.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import com.teldeto.alldownloadvideos.ui.base.BaseStoragePermissionActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_SwipeableImagesActivity extends BaseStoragePermissionActivity {
    public boolean injected18 = false;

    public Hilt_SwipeableImagesActivity() {
        addOnContextAvailableListener(new SwipeableImagesActivityContextListener(this));
    }

    @Override
    public final void inject() {
        if (this.injected18) {
            return;
        }
        // The flag is set before injecting, so any later call returns at the check.
        this.injected18 = true;
        ((SwipeableImagesActivityInjector) generatedComponent()).inject((SwipeableImagesActivity) this);
    }
}
