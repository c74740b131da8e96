/*
 * Loads TIKTOK_WEB_URL in a WebView with JavaScript and DOM storage on, with scroll changes
 * handled by `TikTokScrollListener`. `TikTokWebClient` clears the pull-to-refresh spinner on each
 * resource load and on page finish, and swaps the progress bar for the WebView when a page
 * finishes. `TikTokChromeClient` cancels every alert, confirm and prompt, so the page never shows
 * a dialog. The activity ties the WebView to its lifecycle by pausing, resuming and destroying it.
 * Back always goes to an interstitial and never steps through page history.
 */
package com.teldeto.alldownloadvideos.ui.activities.web_views

import com.teldeto.alldownloadvideos.utils.AppState.setVisibleOrGone as setVisible
import android.os.Bundle
import android.view.View
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import bd.BaseTikTokActivity
import bd.TikTokScrollListener
import com.teldeto.alldownloadvideos.R
import gd.BackCallback
import yc.AdConfig
import zc.TikTokWebBinding

class TikTokWebActivity : BaseTikTokActivity() {

    lateinit var binding: TikTokWebBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TikTokWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val url: String = getString(R.string.TIKTOK_WEB_URL)

        with(binding) {
            // The listener receives the whole binding, so it can reach any view in this layout.
            webView.viewTreeObserver.addOnScrollChangedListener(TikTokScrollListener(binding))

            webView.settings.apply {
                setSupportZoom(true)
                builtInZoomControls = true
                javaScriptEnabled = true
                pluginState = WebSettings.PluginState.ON
                displayZoomControls = true
                useWideViewPort = true
                loadWithOverviewMode = true
                domStorageEnabled = true
            }

            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

            webView.webViewClient = TikTokWebClient()
            webView.webChromeClient = TikTokChromeClient()
            webView.loadUrl(url)

            pullToRefresh.setOnRefreshListener {
                // The spinner is not cleared here; `TikTokWebClient` clears it once the reloaded
                // page loads a resource or finishes.
                webView.reload()
            }
        }

    }

    override fun onBackPressed() {
        // Back never calls goBack() on the WebView; every press leads to the interstitial, and the
        // activity finishes only from `onDismissed`.
        getAdHelper().showInterstitial(getHostActivity(), AdConfig.INTER_BACK_ENABLE, object : BackCallback {
            override fun onDismissed() {
                finish()
            }

            override fun onShown() {}
        }, false)
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy() runs, so it is released while the
        // activity is still being torn down.
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        // The WebView pauses before super.onPause(), the reverse of `onResume`, which resumes it
        // after super.onResume().
        binding.webView.onPause()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    inner class TikTokWebClient : WebViewClient() {
        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
            // This fires for every resource, so after a pull-to-refresh the spinner usually clears
            // as soon as the reload starts fetching, well before the page finishes.
            binding.pullToRefresh.isRefreshing = false
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            with(binding) {
                pullToRefresh.isRefreshing = false
                // The progress bar is replaced by the WebView only once a page has finished
                // loading.
                setVisible(progressBar, false)
                setVisible(webView, true)
            }
        }
    }

    // Suppresses all JavaScript dialogs from the page
    inner class TikTokChromeClient : WebChromeClient() {
        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            // Returning true after cancel() marks the dialog as handled, so none is shown and the
            // page's alert() returns as though it were dismissed.
            result.cancel()
            return true
        }

        override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
            // cancel() makes the page's confirm() return false, as if the user had declined.
            result.cancel()
            return true
        }

        override fun onJsPrompt(view: WebView, url: String, message: String, defaultValue: String, result: JsPromptResult): Boolean {
            // cancel() makes the page's prompt() return null, and `defaultValue` is ignored.
            result.cancel()
            return true
        }

        override fun onProgressChanged(webView: WebView, newProgress: Int) {
            super.onProgressChanged(webView, newProgress)
        }

    }

    companion object{
        const val defaultInt = 0
    }

}
