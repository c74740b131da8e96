/*
 * Abstract base for the language activity, built on the single native-ad base. Its constructor
 * registers a context listener, and inject hands the activity to its component only once.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import com.teldeto.alldownloadvideos.ads.nativeAds.BaseNativeSingleActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_LanguageActivity extends BaseNativeSingleActivity {
    public boolean injected7 = false;

    public Hilt_LanguageActivity() {
        addOnContextAvailableListener(new LanguageActivityContextListener(this));
    }

    @Override
    public final void inject() {
        if (this.injected7) {
            return;
        }
        // The flag is marked before injecting, so later calls return at once, even after a failed
        // inject.
        this.injected7 = true;
        ((LanguageActivityInjector) generatedComponent()).inject((LanguageActivity) this);
    }
}
