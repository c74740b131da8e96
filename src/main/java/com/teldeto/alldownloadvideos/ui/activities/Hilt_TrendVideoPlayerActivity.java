/*
 * Abstract base for the trend video player activity. It registers the same listener class as the
 * all-videos base but in mode 1, and inject hands the activity to its component only once.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import com.teldeto.alldownloadvideos.ui.base.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_TrendVideoPlayerActivity extends BaseActivity {
    public boolean injected19 = false;

    public Hilt_TrendVideoPlayerActivity() {
        addOnContextAvailableListener(new BaseActivityInjectionListener(this, 1));
    }

    @Override
    public final void inject() {
        if (this.injected19) {
            return;
        }
        // The flag is set before injecting, so repeats are no-ops.
        this.injected19 = true;
        ((TrendVideoPlayerActivityInjector) generatedComponent()).inject((TrendVideoPlayerActivity) this);
    }

    /**
     * Overrides the base hook so that it simply finishes the activity.
     */
    @Override
    public void updateContent() {
        finish();
    }
}
