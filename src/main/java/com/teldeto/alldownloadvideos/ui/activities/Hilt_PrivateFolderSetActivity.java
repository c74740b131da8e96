/*
 * Abstract base for the private-folder setup activity. Its constructor registers
 * PrivateFolderSetInjector, which calls inject once a context arrives, and inject passes the
 * activity to its component only once.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import com.teldeto.alldownloadvideos.ui.base.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_PrivateFolderSetActivity extends BaseActivity {
    public boolean injected14 = false;

    public Hilt_PrivateFolderSetActivity() {
        addOnContextAvailableListener(new PrivateFolderSetInjector(this));
    }

    @Override
    public final void inject() {
        if (this.injected14) {
            return;
        }
        // The flag is marked first, so repeat calls stop at the check.
        this.injected14 = true;
        ((PrivateFolderSetActivityInjector) generatedComponent()).inject((PrivateFolderSetActivity) this);
    }

    /**
     * Overrides the base hook so that it simply closes the activity.
     */
    @Override
    public void updateContent() {
        finish();
    }
}
