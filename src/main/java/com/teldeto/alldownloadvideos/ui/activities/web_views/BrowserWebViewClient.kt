/*
 * Forwards WebView navigation, resource and request callbacks to one listener as WebViewEvent
 * values, keeping the default WebViewClient results. It also remembers the last visited URL so
 * that repeats can be reported as reloads.
 */
package com.teldeto.alldownloadvideos.ui.activities.web_views

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Emits [WebViewEvent] values to [listener].
 */
class BrowserWebViewClient : WebViewClient() {

    var listener: BrowserWindow.BrowserEventListener? = null

    /**
     * Holds the last URL reported as new. setupWebView starts it at "", so the first non-empty URL
     * counts as new.
     */
    var lastUrl: String? = null

    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // A URL equal to the previous one is reported with isReload = true whatever WebView
        // passed. For example, visiting A, then A, then B gives false, true, false, so listeners
        // do per-page work once per distinct URL.
        if (url == lastUrl) {
            listener?.onEvent(
                WebViewEvent.DoUpdateVisitedHistory(view, url, isReload = true),
            )
            return
        }

        lastUrl = url
        listener?.onEvent(
            WebViewEvent.DoUpdateVisitedHistory(view, url, isReload = false),
        )
    }

    override fun onLoadResource(view: WebView, url: String) {
        listener?.onEvent(WebViewEvent.OnLoadResource(view, url))
        super.onLoadResource(view, url)
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        listener?.onEvent(WebViewEvent.ShouldInterceptRequest(view, request))
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url.toString()
        return !url.startsWith("http://", ignoreCase = false) && !url.startsWith("https://", ignoreCase = false)
    }
}
