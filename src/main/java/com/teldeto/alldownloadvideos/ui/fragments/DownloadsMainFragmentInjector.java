package com.teldeto.alldownloadvideos.ui.fragments;

/**
 * DownloadsMainComponentFragment casts its generated component to this type for injection.
 */
public interface DownloadsMainFragmentInjector {
    void inject(DownloadsMainFragment fragment);
}
