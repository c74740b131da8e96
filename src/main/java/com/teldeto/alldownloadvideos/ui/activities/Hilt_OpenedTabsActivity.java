/*
 * Abstract base for the opened-tabs activity. Its constructor registers OpenedTabsInjector, which
 * calls inject when a context arrives, and inject runs the component only once.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import com.teldeto.alldownloadvideos.ui.base.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_OpenedTabsActivity extends BaseActivity {
    public boolean injected11 = false;

    public Hilt_OpenedTabsActivity() {
        addOnContextAvailableListener(new OpenedTabsInjector(this));
    }

    @Override
    public final void inject() {
        if (this.injected11) {
            return;
        }
        // The flag is set before injecting, so later calls exit immediately.
        this.injected11 = true;
        ((OpenedTabsActivityInjector) generatedComponent()).inject((OpenedTabsActivity) this);
    }
}
