package com.teldeto.alldownloadvideos.ui.fragments.private_folder;

/**
 * The fragment component implements this to inject PrivateVideosFragment.
 */
public interface PrivateFolderFragmentInjector {
    void inject(PrivateVideosFragment fragment);
}
