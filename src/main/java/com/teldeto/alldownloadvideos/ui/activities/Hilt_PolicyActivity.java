/*
 * Abstract base for the policy activity. Its constructor registers PolicyInjector, which calls
 * inject when a context arrives, and inject reaches the component at most once.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import com.teldeto.alldownloadvideos.ui.base.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_PolicyActivity extends BaseActivity {
    public boolean injected12 = false;

    public Hilt_PolicyActivity() {
        addOnContextAvailableListener(new PolicyInjector(this));
    }

    @Override
    public final void inject() {
        if (this.injected12) {
            return;
        }
        // The flag is set before injecting, so a repeated call returns at the check.
        this.injected12 = true;
        ((PolicyActivityInjector) generatedComponent()).inject((PolicyActivity) this);
    }

    /**
     * Overrides the base hook so that it just closes the activity.
     */
    @Override
    public void updateContent() {
        finish();
    }
}
