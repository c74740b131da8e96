/*
 * Declares a single inject method that takes an OnlinePlayerActivity instance.
 */
package com.teldeto.alldownloadvideos.ui.activities;

public interface OnlinePlayerActivityInjector {
    void inject(OnlinePlayerActivity onlinePlayerActivity);
}
