/*
 * Checks at startup whether the WebView package is installed and loadable, then either reports
 * readiness to a WebViewCallback or prompts the user to install or update it.
 * checkWebViewAndLaunch calls onReady, posts a WebViewCheckRunnable to the main thread after a
 * second, or shows a non-cancelable dialog whose results go to WebViewInstallHandler. That handler
 * uses this class's activity, the caller's launcher and the same callback.
 */
package com.teldeto.alldownloadvideos.utils

import analytics.AnalyticsLogger
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.teldeto.alldownloadvideos.R
import javax.inject.Inject
import runnables.WebViewCheckRunnable

class WebViewInstaller @Inject constructor(val activity: Activity, val dialogUtils: DialogHelper) {

    /**
     * Told once the WebView is usable, or when splash should go on without it.
     */
    abstract class WebViewCallback {
        abstract fun onReady()
    }

    /**
     * Bound to the main looper, so posted checks run on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    fun checkWebViewAndLaunch(
        attemptToPrompt: Boolean,
        splashWebViewCallback: WebViewCallback,
        launcher: ActivityResultLauncher<Intent>
    ) {
        if (MediaUtils.isPackageInstalled(activity, "com.google.android.webview")) {
            // A WebView that cannot be loaded is handled as if it were not installed
            val webViewUsable = try {
                CookieManager.getInstance()
                true
            } catch (e: Exception) {
                false
            } catch (e: NoClassDefFoundError) {
                false
            }
            if (webViewUsable) {
                try {
                    // runOnUiThread runs the block at once when already on the UI thread and posts
                    // it otherwise; if that call throws, onReady is invoked directly.
                    activity.runOnUiThread { splashWebViewCallback.onReady() }
                } catch (e: Exception) {
                    splashWebViewCallback.onReady()
                }
                return
            }
        }
        AnalyticsLogger.logEvent("webview_not_installed")
        if (attemptToPrompt) {
            val delays = mainHandler
            // The runnable receives this installer, the launcher, the callback and 1, and runs
            // after 1000 ms.
            val event = WebViewCheckRunnable(this, launcher, splashWebViewCallback, 1)
            delays.postDelayed(event, 1000L)
        } else {
            // Passes true when the package is installed but failed the CookieManager check
            // above. False means the package is absent.
            showInstallDialog(
                MediaUtils.isPackageInstalled(activity, "com.google.android.webview"),
                launcher,
                splashWebViewCallback
            )
        }
    }

    fun showInstallDialog(isUpdatePrompt: Boolean, launcher: ActivityResultLauncher<Intent>, callback: WebViewCallback) {
        try {
            // Any exception while building or showing the dialog is dropped, and then neither
            // onReady nor the install flow is started from here.
            dialogUtils.showConfirmDialog(
                activity = activity,
                cancelable = false,
                title = activity.getString(R.string.webview_msg),
                message = if (isUpdatePrompt) activity.getString(R.string.webview_update) else activity.getString(R.string.webview_install),
                txtOk = activity.getString(R.string.webview_title),
                txtNo = if (isUpdatePrompt) activity.getString(R.string.empty) else activity.getString(R.string.later),
                callback = WebViewInstallHandler(
                    this, launcher, callback
                )
            )
        } catch (e: Exception) {
        }
    }
}
