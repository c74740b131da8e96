/*
 * Calls inject() on a banner activity once its context is available, treating it as
 * Hilt_ExoPlayerActivity for kind 0 and as Hilt_WaSliceDetailActivity for every other kind.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import android.content.Context;

import com.teldeto.alldownloadvideos.ads.bannerAds.BaseBannerActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class BaseBannerInjectionListener implements OnContextAvailableListener {
    public final int kind;
    public final BaseBannerActivity activity;

    public BaseBannerInjectionListener(BaseBannerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 0: // ExoPlayerActivity
                ((Hilt_ExoPlayerActivity) activity).inject();
                break;
            // Every kind except 0 lands here, so the activity must then be a
            // Hilt_WaSliceDetailActivity or the cast throws.
            default: // WaSliceDetailActivity
                ((Hilt_WaSliceDetailActivity) activity).inject();
                break;
        }
    }
}
