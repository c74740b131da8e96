/*
 * Abstract base for the splash activity. Its constructor registers SplashInjector, which calls
 * inject once a context arrives, and inject reaches the component only once.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import com.teldeto.alldownloadvideos.ui.base.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_SplashActivity extends BaseActivity {
    public boolean injected17 = false;

    public Hilt_SplashActivity() {
        addOnContextAvailableListener(new SplashInjector(this));
    }

    @Override
    public final void inject() {
        if (this.injected17) {
            return;
        }
        // The flag is set before injecting, so repeats return early.
        this.injected17 = true;
        ((SplashActivityInjector) generatedComponent()).inject((SplashActivity) this);
    }
}
