/*
 * Defines the set of WebView callbacks that BrowserWebViewClient emits and BrowserWindow's
 * listener handles by type. UpdateUrlFinder is sent once by setupWebView to attach the JavaScript
 * bridge; no WebView callback sends it.
 */
package com.teldeto.alldownloadvideos.ui.activities.web_views

import android.webkit.WebResourceRequest
import android.webkit.WebView

sealed class WebViewEvent {
    data class DoUpdateVisitedHistory(
        val view: WebView,
        val url: String,
        val isReload: Boolean,
    ) : WebViewEvent()

    data class OnLoadResource(
        val view: WebView,
        val url: String,
    ) : WebViewEvent()

    data class ShouldInterceptRequest(
        val view: WebView?,
        val request: WebResourceRequest?,
    ) : WebViewEvent()

    data class UpdateUrlFinder(val view: WebView) : WebViewEvent()
}
