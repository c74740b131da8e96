/*
 * Declares the injection call that LocalVideosComponentFragment makes for a LocalVideosFragment.
 */
package com.teldeto.alldownloadvideos.ui.fragments;

public interface DownloadFragmentInjector {
    void inject(LocalVideosFragment fragment);
}
