/*
 * Declares a single inject method that takes a WaSliceActivity instance.
 */
package com.teldeto.alldownloadvideos.ui.activities;

public interface WaSliceActivityInjector {
    void inject(WaSliceActivity waSliceActivity);
}
