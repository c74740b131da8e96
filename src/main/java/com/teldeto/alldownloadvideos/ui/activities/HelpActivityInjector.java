/*
 * Declares a single inject method that takes a HelpActivity instance.
 */
package com.teldeto.alldownloadvideos.ui.activities;

public interface HelpActivityInjector {
    void inject(HelpActivity helpActivity);
}
