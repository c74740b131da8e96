/*
 * Declares a single inject method that takes an OnlineImageActivity instance.
 */
package com.teldeto.alldownloadvideos.ui.activities;

public interface OnlineImageActivityInjector {
    void inject(OnlineImageActivity onlineImageActivity);
}
