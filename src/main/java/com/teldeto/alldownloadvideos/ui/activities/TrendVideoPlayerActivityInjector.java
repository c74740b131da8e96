/*
 * Declares a single inject method that takes a TrendVideoPlayerActivity instance.
 */
package com.teldeto.alldownloadvideos.ui.activities;

public interface TrendVideoPlayerActivityInjector {
    void inject(TrendVideoPlayerActivity trendVideoPlayerActivity);
}
