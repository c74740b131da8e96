/*
 * Abstract base for the online image activity. Its constructor registers OnlineImageInjector,
 * which calls inject when a context arrives, and inject reaches the component only once.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import com.teldeto.alldownloadvideos.ui.base.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_OnlineImageActivity extends BaseActivity {
    public boolean injected9 = false;

    public Hilt_OnlineImageActivity() {
        addOnContextAvailableListener(new OnlineImageInjector(this));
    }

    @Override
    public final void inject() {
        if (this.injected9) {
            return;
        }
        // The flag is set first, so repeat calls are no-ops.
        this.injected9 = true;
        ((OnlineImageActivityInjector) generatedComponent()).inject((OnlineImageActivity) this);
    }

    /**
     * Overrides the base hook so that it just closes the activity.
     */
    @Override
    public void updateContent() {
        finish();
    }
}
