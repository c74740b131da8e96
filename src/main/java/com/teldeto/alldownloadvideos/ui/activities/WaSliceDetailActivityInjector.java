/*
 * Declares a single inject method that takes a WaSliceDetailActivity instance.
 */
package com.teldeto.alldownloadvideos.ui.activities;

public interface WaSliceDetailActivityInjector {
    void inject(WaSliceDetailActivity waSliceDetailActivity);
}
