package com.teldeto.alldownloadvideos.utils

import analytics.AnalyticsLogger
import android.content.Intent
import android.net.Uri
import androidx.core.view.v0_2
import com.teldeto.alldownloadvideos.ui.activities.SplashActivity.SplashWebViewCallback
import f.b_2
import fileio.b0
import fileio.c0_2
import fileio.f_2
import fileio.g0_2
import fileio.g_2
import fileio.h0_2
import fileio.i0_2

/**
 * All three fields are typed Any and cast on use. Each method works only on an instance built by
 * the constructor whose types it casts to; otherwise the cast throws ClassCastException.
 */
class WebViewInstallHandler : DialogCallback, h0_2 {
    val target: Any
    val launcher: Any
    val callback: Any

    constructor(installer: WebViewInstaller, intentLauncher: b_2, splashWebViewCallback: SplashWebViewCallback) {
        this.target = installer
        this.launcher = intentLauncher
        this.callback = splashWebViewCallback
    }

    constructor(delegate: h0_2) {
        this.target = delegate
        this.launcher = v0_2.h(delegate.source)
        this.callback = v0_2.g(delegate.b())
    }

    /**
     * Needs target to be a WebViewInstaller, which only the three-argument constructor provides.
     */
    override fun onConfirm() {
        AnalyticsLogger.logEvent("webview_cancel_click")
        val webViewInstaller = this.target as WebViewInstaller
        webViewInstaller.activity.finish()
    }

    /**
     * Tries the market URI first. If launching it throws, this retries with the web store URL, and
     * only when both fail does splash continue through onComplete.
     */
    override fun onCancel() {
        AnalyticsLogger.logEvent("webview_install_click")
        val intentLauncher = this.launcher as b_2
        val splashWebViewCallback = this.callback as SplashWebViewCallback
        val uri = Uri.parse("market://details?id=com.google.android.webview")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store activity out of the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            intentLauncher.a(intent)
        } catch (e: java.lang.Exception) {
            try {
                intentLauncher.a(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.webview")))
            } catch (e2: java.lang.Exception) {
                splashWebViewCallback.onComplete()
            }
        }
    }

    override val source: i0_2
        get() = this.launcher as c0_2

    override fun b(): g0_2 {
        return this.callback as b0
    }

    fun bufferedSink(): f_2 {
        return this.callback as b0
    }

    fun bufferedSource(): g_2 {
        return this.launcher as c0_2
    }

    override fun cancel() {
        (this.target as h0_2).cancel()
    }
}
