/*
 * Declares a single inject method that takes an OpenedTabsActivity instance.
 */
package com.teldeto.alldownloadvideos.ui.activities;

public interface OpenedTabsActivityInjector {
    void inject(OpenedTabsActivity openedTabsActivity);
}
