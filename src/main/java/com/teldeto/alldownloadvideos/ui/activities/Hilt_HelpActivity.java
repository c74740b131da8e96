/*
 * Abstract base for the help activity. Its constructor registers HelpActivityContextListener, and
 * inject passes the activity to its component at most once.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import com.teldeto.alldownloadvideos.ads.bannerAds.BaseBannerActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_HelpActivity extends BaseBannerActivity {
    public boolean injected6 = false;

    public Hilt_HelpActivity() {
        addOnContextAvailableListener(new HelpActivityContextListener(this));
    }

    @Override
    public final void inject() {
        if (this.injected6) {
            return;
        }
        // The flag is set before injecting, so a second call returns early.
        this.injected6 = true;
        ((HelpActivityInjector) generatedComponent()).inject((HelpActivity) this);
    }
}
