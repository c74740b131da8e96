/*
 * Connects BaseStoragePermissionActivity to dependency injection: the constructor registers a
 * BaseStoragePermissionInjectionListener for when a context is available, and inject() passes the
 * activity through StoragePermissionActivityInjector once.
 */
package com.teldeto.alldownloadvideos.ui.base;

import com.teldeto.alldownloadvideos.ads.bannerAds.BaseBannerActivity;
import com.teldeto.alldownloadvideos.ui.activities.BaseStoragePermissionInjectionListener;

public abstract class Hilt_BaseStoragePermissionActivity extends BaseBannerActivity {
    public Hilt_BaseStoragePermissionActivity() {
        addOnContextAvailableListener(new BaseStoragePermissionInjectionListener(this, 2));
    }

    @Override
    public void inject() {
        if (!injected2) {
            injected2 = true;
            ((StoragePermissionActivityInjector) generatedComponent())
                    .injectStoragePermissionActivity((BaseStoragePermissionActivity) this);
        }
    }

    /**
     * Guard set before injecting, so repeat calls do nothing.
     */
    public boolean injected2 = false;
}
