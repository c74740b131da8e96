/*
 * Declares a single inject method that takes a SplashActivity instance.
 */
package com.teldeto.alldownloadvideos.ui.activities;

public interface SplashActivityInjector {
    void inject(SplashActivity splashActivity);
}
