package com.teldeto.alldownloadvideos.utils

import analytics.AnalyticsLogger
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import androidx.appcompat.widget.c1_2
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.activities.SplashActivity.SplashWebViewCallback
import f.b_2
import f.e_2
import javax.inject.Inject
import runnables.WebViewCheckRunnable

class WebViewInstaller @Inject constructor(val activity: Activity, val dialogUtils: DialogHelper) {

    val mainHandler = Handler(Looper.getMainLooper())

    fun checkWebViewAndLaunch(
        attemptToPrompt: Boolean,
        splashWebViewCallback: SplashWebViewCallback,
        launcher: e_2
    ) {
        if (MediaUtils.isPackageInstalled(activity, "com.google.android.webview")) {
            // A WebView that cannot be loaded is handled as if it were not installed
            val webViewUsable = try {
                // Getting the CookieManager forces the WebView provider to load. That load fails
                // when the package is present but cannot be used.
                CookieManager.getInstance()
                true
            } catch (e: Exception) {
                false
            } catch (e: NoClassDefFoundError) {
                false
            }
            if (webViewUsable) {
                try {
                    activity.runOnUiThread(c1_2(splashWebViewCallback, 5))
                } catch (e: Exception) {
                    splashWebViewCallback.onComplete()
                }
                return
            }
        }
        AnalyticsLogger.logEvent("webview_not_installed")
        // With attemptToPrompt set, nothing is shown now; instead a runnable is posted to run
        // after one second.
        if (attemptToPrompt) {
            val delays = mainHandler
            val event = WebViewCheckRunnable(this, launcher, splashWebViewCallback, 1)
            delays.postDelayed(event, 1000L)
        } else {
            // Passes true when the package is absent. False means the package is installed but
            // failed the CookieManager check above.
            showInstallDialog(
                !MediaUtils.isPackageInstalled(activity, "com.google.android.webview"),
                launcher,
                splashWebViewCallback
            )
        }
    }

    fun showInstallDialog(isUpdatePrompt: Boolean, launcher: b_2, callback: SplashWebViewCallback) {
        // Any exception while building or showing the dialog is caught and ignored, and the
        // callback is not called from here.
        try {
            dialogUtils.showConfirmDialog(
                activity = activity,
                isHtmlCompat = false,
                message = activity.getString(R.string.webview_msg),
                description = if (isUpdatePrompt) activity.getString(R.string.webview_update) else activity.getString(R.string.webview_install),
                positiveText = if (isUpdatePrompt) activity.getString(R.string.empty) else activity.getString(R.string.later),
                negativeText = activity.getString(R.string.webview_title),
                callback = WebViewInstallHandler(
                    this, launcher, callback
                )
            )
        } catch (e: Exception) {
        }
    }
}
