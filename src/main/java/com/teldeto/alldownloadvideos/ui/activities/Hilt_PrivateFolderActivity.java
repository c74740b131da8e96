/*
 * Abstract base for the private-folder activity. Its constructor registers ActivityInjector in
 * mode 0, which calls inject once a context arrives, and inject hands the activity to its
 * component at most once.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import com.teldeto.alldownloadvideos.ads.bannerAds.BaseBannerActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_PrivateFolderActivity extends BaseBannerActivity {
    public boolean injected13 = false;

    public Hilt_PrivateFolderActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 0));
    }

    @Override
    public final void inject() {
        if (this.injected13) {
            return;
        }
        // The flag is set before injecting, so a later call, from the listener or elsewhere,
        // returns early.
        this.injected13 = true;
        ((PrivateFolderActivityInjector) generatedComponent()).inject((PrivateFolderActivity) this);
    }
}
