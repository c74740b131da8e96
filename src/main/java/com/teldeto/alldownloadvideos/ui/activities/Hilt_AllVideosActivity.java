/*
 * Abstract base for the all-videos activity. Its constructor registers a context-available
 * listener in mode 0, and inject passes the activity to its component at most once.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import com.teldeto.alldownloadvideos.ui.base.BaseStoragePermissionActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_AllVideosActivity extends BaseStoragePermissionActivity {
    public boolean injected3 = false;

    public Hilt_AllVideosActivity() {
        addOnContextAvailableListener(new BaseActivityInjectionListener(this, 0));
    }

    @Override
    public final void inject() {
        if (this.injected3) {
            return;
        }
        // The flag is set before apply, so repeat calls return early even if apply throws.
        this.injected3 = true;
        ((AllVideosCallback) generatedComponent()).apply((AllVideosActivity) this);
    }
}
