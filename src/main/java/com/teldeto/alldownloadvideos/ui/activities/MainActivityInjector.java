/*
 * Declares a single inject method that takes a MainActivity instance.
 */
package com.teldeto.alldownloadvideos.ui.activities;

public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
