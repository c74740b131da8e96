/*
 * Declares a single inject method that takes a PrivateFolderSetActivity instance.
 */
package com.teldeto.alldownloadvideos.ui.activities;

public interface PrivateFolderSetActivityInjector {
    void inject(PrivateFolderSetActivity privateFolderSetActivity);
}
