package com.teldeto.alldownloadvideos.ui.activities.premium;

import com.teldeto.alldownloadvideos.ui.activities.ActivityInjector;
import com.teldeto.alldownloadvideos.ui.base.BaseActivity;

/**
 * Injection for PurchaseActivity runs through the shared base; the flag keeps it to one call per
 * instance.
 */
public abstract class Hilt_PurchaseActivity extends BaseActivity {
    public Hilt_PurchaseActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 1));
    }

    @Override
    public final void inject() {
        // The flag is set before the injector call, so a repeated or re-entrant inject() does
        // nothing.
        if (!injected22) {
            injected22 = true;
            // This line forces Hilt to inject dependencies into PurchaseActivity
            ((PurchaseActivityInjector) generatedComponent()).injectPurchaseActivity((PurchaseActivity) this);
        }
    }

    public boolean injected22 = false;
}
