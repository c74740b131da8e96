/*
 * Abstract base for the online player activity. Its constructor registers OnlinePlayerInjector,
 * which calls inject once a context exists, and inject passes the activity to its component only
 * once.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import com.teldeto.alldownloadvideos.ui.base.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_OnlinePlayerActivity extends BaseActivity {
    public boolean injected10 = false;

    public Hilt_OnlinePlayerActivity() {
        addOnContextAvailableListener(new OnlinePlayerInjector(this));
    }

    @Override
    public final void inject() {
        if (this.injected10) {
            return;
        }
        // The flag is marked before injecting, so repeats return early.
        this.injected10 = true;
        ((OnlinePlayerActivityInjector) generatedComponent()).inject((OnlinePlayerActivity) this);
    }

    /**
     * Overrides the base hook so that it just finishes the activity.
     */
    @Override
    public void updateContent() {
        finish();
    }
}
