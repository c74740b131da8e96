/*
 * Abstract base for the slice activity. It registers the listener class used by the browser
 * history base, here in mode 1, and inject passes the activity to its component at most once.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import com.teldeto.alldownloadvideos.ui.base.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_WaSliceActivity extends BaseActivity {
    public boolean injected20 = false;

    public Hilt_WaSliceActivity() {
        addOnContextAvailableListener(new BaseStoragePermissionInjectionListener(this, 1));
    }

    @Override
    public final void inject() {
        if (this.injected20) {
            return;
        }
        // The flag is marked first, so later calls return immediately.
        this.injected20 = true;
        ((WaSliceActivityInjector) generatedComponent()).inject((WaSliceActivity) this);
    }

    /**
     * Overrides the base hook so that it just closes the activity.
     */
    @Override
    public void updateContent() {
        finish();
    }
}
