/*
 * Declares a single inject method that takes a PolicyActivity instance.
 */
package com.teldeto.alldownloadvideos.ui.activities;

public interface PolicyActivityInjector {
    void inject(PolicyActivity policyActivity);
}
