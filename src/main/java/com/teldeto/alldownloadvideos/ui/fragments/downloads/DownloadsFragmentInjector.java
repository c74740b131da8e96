package com.teldeto.alldownloadvideos.ui.fragments.downloads;

/**
 * The fragment component implements this to inject the downloaded-media DownloadsFragment of this
 * package (the one in ui.fragments, the WhatsApp status page, has its own injector).
 */
public interface DownloadsFragmentInjector {
    void injectFragment(DownloadsFragment downloadsFragment);
}
