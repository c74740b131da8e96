package com.teldeto.alldownloadvideos.ui.activities;

import androidx.activity.ComponentActivity;

/**
 * Forwards the callback to the activity's own inject(); the ComponentActivity argument is ignored.
 */
public final class SwipeableImagesActivityContextListener implements e.a_2 {

    public final Hilt_SwipeableImagesActivity activity;

    public SwipeableImagesActivityContextListener(Hilt_SwipeableImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(ComponentActivity componentActivity) {
        this.activity.inject();
    }
}
