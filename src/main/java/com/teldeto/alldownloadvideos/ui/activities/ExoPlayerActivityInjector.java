/*
 * Declares a single inject method that takes an ExoPlayerActivity instance.
 */
package com.teldeto.alldownloadvideos.ui.activities;

public interface ExoPlayerActivityInjector {
    void inject(ExoPlayerActivity exoPlayerActivity);
}
