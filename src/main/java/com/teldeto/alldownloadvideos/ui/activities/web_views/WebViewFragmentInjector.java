/*
 * HiltWebViewFragment casts its component to this and passes itself as BrowserWindow.
 */
package com.teldeto.alldownloadvideos.ui.activities.web_views;

public interface WebViewFragmentInjector {
    void injectWebViewFragment(BrowserWindow browserWindow2);
}
