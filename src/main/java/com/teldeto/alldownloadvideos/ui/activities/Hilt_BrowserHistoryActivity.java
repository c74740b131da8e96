/*
 * Abstract base for the browser history activity. Its constructor registers a context-available
 * listener in mode 0, and inject hands the activity to its component only on the first call.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import com.teldeto.alldownloadvideos.ads.bannerAds.BaseBannerActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_BrowserHistoryActivity extends BaseBannerActivity {
    public boolean injected4 = false;

    public Hilt_BrowserHistoryActivity() {
        addOnContextAvailableListener(new BaseStoragePermissionInjectionListener(this, 0));
    }

    @Override
    public final void inject() {
        if (this.injected4) {
            return;
        }
        // The flag is set before apply runs, so any later call returns without injecting again.
        this.injected4 = true;
        ((BrowserHistoryCallback) generatedComponent()).apply((BrowserHistoryActivity) this);
    }
}
