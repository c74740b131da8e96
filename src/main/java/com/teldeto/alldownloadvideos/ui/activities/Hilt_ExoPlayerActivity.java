/*
 * Abstract base for the video player activity. Its constructor registers a context-available
 * listener in mode 0, and inject gives the activity to its component at most once.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import com.teldeto.alldownloadvideos.ads.bannerAds.BaseBannerActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_ExoPlayerActivity extends BaseBannerActivity {
    public boolean injected5 = false;

    public Hilt_ExoPlayerActivity() {
        addOnContextAvailableListener(new BaseBannerInjectionListener(this, 0));
    }

    @Override
    public final void inject() {
        if (this.injected5) {
            return;
        }
        // The flag is raised before injection, so repeat calls stop at the check above.
        this.injected5 = true;
        ((ExoPlayerActivityInjector) generatedComponent()).inject((ExoPlayerActivity) this);
    }
}
