/*
 * Abstract base for the replacing activity. Its constructor registers ReplacingInjector, which
 * calls inject once a context arrives, and inject applies the component only once.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import com.teldeto.alldownloadvideos.ui.base.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_ReplacingActivity extends BaseActivity {
    public boolean injected15 = false;

    public Hilt_ReplacingActivity() {
        addOnContextAvailableListener(new ReplacingInjector(this));
    }

    @Override
    public final void inject() {
        if (this.injected15) {
            return;
        }
        // The flag is set before apply, so later calls return early.
        this.injected15 = true;
        ((ReplacingCallback) generatedComponent()).apply((ReplacingActivity) this);
    }
}
