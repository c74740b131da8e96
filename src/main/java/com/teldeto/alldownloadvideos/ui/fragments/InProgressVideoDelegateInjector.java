/*
 * Declares the injection call InProgressVideoComponentFragment makes once for its
 * InProgressVideoDelegate.
 */
package com.teldeto.alldownloadvideos.ui.fragments;

public interface InProgressVideoDelegateInjector {
    void inject(InProgressVideoDelegate delegate);
}
