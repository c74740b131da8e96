/*
 * Calls inject() on an activity once androidx reports its context available, with kind choosing
 * whose inject() runs: 0 and 1 cast to a specific activity class, and any other value calls the
 * Hilt_BaseActivity method directly.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import android.content.Context;

import com.teldeto.alldownloadvideos.ui.base.Hilt_BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class BaseActivityInjectionListener implements OnContextAvailableListener {
    public final int kind;
    public final Hilt_BaseActivity activity;

    public BaseActivityInjectionListener(Hilt_BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 0: // Hilt_AllVideosActivity
                ((Hilt_AllVideosActivity) activity).inject();
                break;
            case 1: // Hilt_TrendVideoPlayerActivity
                ((Hilt_TrendVideoPlayerActivity) activity).inject();
                break;
            // This branch calls through the declared field type, so no cast can fail here.
            default: // Hilt_BaseActivity
                activity.inject();
                break;
        }
    }
}
