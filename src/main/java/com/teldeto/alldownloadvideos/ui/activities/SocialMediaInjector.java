/*
 * Context-available listener that calls inject on its Hilt_SocialMediaActivity whenever a context
 * arrives; inject's own flag makes repeat calls return early.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class SocialMediaInjector implements OnContextAvailableListener {
    public final Hilt_SocialMediaActivity activity;

    public SocialMediaInjector(Hilt_SocialMediaActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
