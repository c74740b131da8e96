/*
 * Abstract base for the social media activity. Its constructor registers SocialMediaInjector,
 * which calls inject once a context arrives, and inject applies the component at most once.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import com.teldeto.alldownloadvideos.ads.bannerAds.BaseBannerActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_SocialMediaActivity extends BaseBannerActivity {
    public boolean injected16 = false;

    public Hilt_SocialMediaActivity() {
        addOnContextAvailableListener(new SocialMediaInjector(this));
    }

    @Override
    public final void inject() {
        if (this.injected16) {
            return;
        }
        // The flag is set before apply, so a second call does nothing.
        this.injected16 = true;
        ((SocialMediaCallback) generatedComponent()).apply((SocialMediaActivity) this);
    }
}
