/*
 * Shows one of two web pages, privacy or terms, in a WebView, chosen by the "fromPrivacy" intent
 * extra. onCreate reads the extra, schedules a loading dialog 100 ms later and calls loadPage,
 * which configures the WebView and attaches two clients. The first progress update or
 * page-finished callback sets pageReported and dismisses the bottom sheet. Because the delayed
 * check reads pageReported, a page that reports progress within 100 ms never shows the dialog. The
 * pause, resume and destroy overrides pass those lifecycle steps on to the WebView.
 */
package com.teldeto.alldownloadvideos.ui.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.base.BaseActivity
import com.teldeto.alldownloadvideos.utils.MediaUtils
import dagger.hilt.android.AndroidEntryPoint
import app.binding.WebViewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PolicyActivity : Hilt_PolicyActivity() {

    val binding by lazy { WebViewBinding.inflate(layoutInflater) }

    /**
     * Set in onCreate before loadPage reads it; false, which is also the value when the extra is
     * missing, selects the terms page.
     */
    var fromPrivacy = false

    /**
     * Shared by the delayed dialog check in onCreate and both WebView callbacks; once true it
     * stays true for this activity instance.
     */
    private var pageReported = false

    @SuppressLint("SetJavaScriptEnabled")
    fun loadPage() {
        try {
            // A failure in the settings is swallowed on its own, so the clients are still attached
            // and the page still loads.
            try {
                binding.webView.settings.apply {
                    javaScriptEnabled = true
                    @Suppress("DEPRECATION") javaScriptEnabled = true
                    @Suppress("DEPRECATION") pluginState = WebSettings.PluginState.ON
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    setSupportMultipleWindows(true)
                    javaScriptCanOpenWindowsAutomatically = false
                }
            } catch (e: Exception) {
            }

            // Any progress report, even at 0 percent, counts as the page responding and closes the
            // loading sheet.
            binding.webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    pageReported = true
                    try {
                        dialogUtils.dismissBottomSheet(activityContext)
                    } catch (e: Exception) {
                    }
                }
            }
            // A second path to the same dismissal, so the sheet also closes if no progress update
            // arrives after it was shown.
            binding.webView.setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    pageReported = true
                    try {
                        dialogUtils.dismissBottomSheet(activityContext)
                    } catch (e: Exception) {
                    }
                }
            })

            if (fromPrivacy) {
                binding.webView.loadUrl("https://pages.example/privacy")
            } else {
                binding.webView.loadUrl("https://pages.example/terms")
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            setContentView(binding.root)
            MediaUtils.applyDefaultLayer(binding.root)
            fromPrivacy = intent.getBooleanExtra("fromPrivacy", false)
            binding.let {
                lifecycleScope.launch {
                    // The short wait gives a fast page the chance to set pageReported first, so no
                    // dialog appears at all.
                    delay(100)
                    if (!pageReported) {
                        dialogUtils.showLoadingDialog(activityContext, getString(R.string.please_wait))
                    }
                }
                loadPage()
            }
        } catch (e: Exception) {
            // If any setup step throws, the activity calls trackBackPress(false) and skips the
            // rest of onCreate.
            trackBackPress(false)
            return
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            binding.webView.destroy()
            // The sheet is dismissed here in case the page never reported before the screen
            // closed.
            dialogUtils.dismissBottomSheet(activityContext)
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // Pauses WebView processing such as animations while the activity is in the
            // background; onResume below undoes it.
            binding.webView.onPause()
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            binding.webView.onResume()
        } catch (e: Exception) {
        }
    }

}
