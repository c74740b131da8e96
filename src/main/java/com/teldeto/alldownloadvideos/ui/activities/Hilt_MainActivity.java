/*
 * Abstract base for the main activity. Its constructor registers MainActivityContextListener, and
 * inject passes the activity to its component at most once.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import com.teldeto.alldownloadvideos.ads.bannerAds.BaseBannerActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_MainActivity extends BaseBannerActivity {
    public boolean injected8 = false;

    public Hilt_MainActivity() {
        addOnContextAvailableListener(new MainActivityContextListener(this));
    }

    @Override
    public final void inject() {
        if (this.injected8) {
            return;
        }
        // The flag is set before injecting, so any repeat call is a no-op.
        this.injected8 = true;
        ((MainActivityInjector) generatedComponent()).inject((MainActivity) this);
    }
}
