package com.teldeto.alldownloadvideos.utils

/**
 * What the screen hosting the browser does for it: open an incognito tab for the text in the
 * browser's address field, and follow whether downloads are in progress.
 */
interface BrowserActivityCallbacks {
    fun onOpenIncognitoTab(url: String)
    fun onBrowserLoadingState(isLoading: Boolean)
}
