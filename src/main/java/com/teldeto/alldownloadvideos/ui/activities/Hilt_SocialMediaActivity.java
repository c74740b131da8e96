package com.teldeto.alldownloadvideos.ui.activities;

import com.teldeto.alldownloadvideos.ads.bannerAds.BaseBannerActivity;

public abstract class Hilt_SocialMediaActivity extends BaseBannerActivity {
    public boolean injected16 = false;

    public Hilt_SocialMediaActivity() {
        B(new SocialMediaInjector(this));
    }

    @Override
    public final void inject() {
        // SocialMediaInjector calls this when the context arrives. Later calls return early.
        if (this.injected16) {
            return;
        }
        this.injected16 = true;
        ((SocialMediaCallback) l()).apply((SocialMediaActivity) this);
    }
}
