/*
 * Serves as the result handler for the WebView install dialog and, through a second constructor,
 * as a Socket wrapper that buffers another socket's streams. Both roles share the three Any
 * fields, whose types depend on which constructor ran, and each member casts them back to the type
 * it needs.
 */
package com.teldeto.alldownloadvideos.utils

import analytics.AnalyticsLogger
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.teldeto.alldownloadvideos.utils.WebViewInstaller.WebViewCallback
import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Socket
import okio.Source
import okio.buffer

class WebViewInstallHandler : DialogCallback, Socket {
    /**
     * The dialog members need the first constructor and the Socket members need the second; any
     * other pairing fails with ClassCastException.
     */
    val target: Any
    val launcher: Any
    val callback: Any

    constructor(installer: WebViewInstaller, intentLauncher: ActivityResultLauncher<Intent>, splashWebViewCallback: WebViewCallback) {
        this.target = installer
        this.launcher = intentLauncher
        this.callback = splashWebViewCallback
    }

    constructor(delegate: Socket) {
        this.target = delegate
        // The delegate's streams are wrapped once here, so source and sink return the same
        // buffered objects on every call.
        this.launcher = delegate.source.buffer()
        this.callback = delegate.sink.buffer()
    }

    /**
     * Ends the activity that showed the dialog instead of continuing without a WebView.
     */
    override fun onConfirm() {
        AnalyticsLogger.logEvent("webview_cancel_click")
        val webViewInstaller = this.target as WebViewInstaller
        webViewInstaller.activity.finish()
    }

    override fun onCancel() {
        AnalyticsLogger.logEvent("webview_install_click")
        @Suppress("UNCHECKED_CAST")
        val intentLauncher = this.launcher as ActivityResultLauncher<Intent>
        val splashWebViewCallback = this.callback as WebViewCallback
        // Tries the store app's market URI first. If that launch throws, it tries the http store
        // page, and if that also fails, onReady lets the caller proceed without installing.
        val uri = Uri.parse("market://details?id=com.google.android.webview")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the launched store screen off the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            intentLauncher.launch(intent)
        } catch (e: java.lang.Exception) {
            try {
                intentLauncher.launch(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.webview")))
            } catch (e2: java.lang.Exception) {
                splashWebViewCallback.onReady()
            }
        }
    }

    override val source: Source
        get() = this.launcher as BufferedSource

    override val sink: Sink
        get() = this.callback as BufferedSink

    fun bufferedSink(): BufferedSink {
        return this.callback as BufferedSink
    }

    fun bufferedSource(): BufferedSource {
        return this.launcher as BufferedSource
    }

    override fun cancel() {
        (this.target as Socket).cancel()
    }
}
