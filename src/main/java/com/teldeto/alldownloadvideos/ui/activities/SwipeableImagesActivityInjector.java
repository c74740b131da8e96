/*
 * Declares a single inject method that takes a SwipeableImagesActivity instance.
 */
package com.teldeto.alldownloadvideos.ui.activities;

public interface SwipeableImagesActivityInjector {
    void inject(SwipeableImagesActivity swipeableImagesActivity);
}
