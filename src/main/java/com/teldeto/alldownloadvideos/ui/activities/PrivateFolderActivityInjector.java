/*
 * Declares a single inject method that takes a PrivateFolderActivity instance.
 */
package com.teldeto.alldownloadvideos.ui.activities;

public interface PrivateFolderActivityInjector {
    void inject(PrivateFolderActivity privateFolderActivity);
}
