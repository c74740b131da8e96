/*
 * Shows a web page in a WebView with JavaScript and DOM storage on, and exposes a bridge named
 * "Android" that the page's scripts call when they find a video. Which start page loads depends on
 * the optional `isForFbWatch` intent extra. A bridge call with a non-empty `vid` is handed to
 * `ProcessVideoRunnable` through `handler`. The download itself starts in `onPermissionResult`,
 * which passes `videoUrl` to `downloadVideo` under a timestamped `fb_` file name. The system Back
 * key leads to an interstitial, and stopping the activity interrupts any running `downloadThread`.
 */
package com.teldeto.alldownloadvideos.ui.activities.web_views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import bd.BaseDownloadActivity
import android.webkit.WebChromeClient
import bd.FbExitCallback
import bd.FbWebViewClient
import com.teldeto.alldownloadvideos.R
import fd.Paths
import x0.ProcessVideoRunnable
import yc.AdConfig
import zc.FbWebBinding

class FbWebViewActivity : BaseDownloadActivity() {

    lateinit var binding: FbWebBinding

    /**
     * Nothing in this class assigns this, so it stays null until it is set from outside.
     * `onPermissionResult` passes it to `downloadVideo` without checking it.
     */
    var videoUrl : String? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FbWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding) {

            backButton.setOnClickListener{
                finish()
            }

            // Pull-to-refresh is only allowed while the page is scrolled to the top
            webView.viewTreeObserver.addOnScrollChangedListener {
                pullToRefresh.isEnabled = webView.scrollY == 0
            }

            with(webView.settings) {
                builtInZoomControls = true
                @Suppress("KotlinConstantConditions")
                displayZoomControls = true
                javaScriptEnabled = true
                pluginState = WebSettings.PluginState.ON
                setSupportZoom(true)
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportZoom(true)
                domStorageEnabled = true
            }

            // Any script on the loaded page can call the bridge as `Android.processVideo(url,
            // vid)`.
            webView.addJavascriptInterface(
                VideoJsBridge(applicationContext), "Android"
            )

            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            webView.webViewClient = FbWebViewClient(binding)
            webView.webChromeClient = WebChromeClient()

            val bundle = intent.extras
            // This is a Boolean? and is null when the intent has no extras. The `== true` test
            // below treats a missing extra and false the same way and loads FB_WEB_URL.
            val isForFbWatch = bundle?.getBoolean("isForFbWatch", false)

            if (isForFbWatch == true){
                webView.loadUrl(getString(R.string.FB_WATCH_URL))
            }else{
                webView.loadUrl(getString(R.string.FB_WEB_URL))
            }

            pullToRefresh.setOnRefreshListener {
                webView.reload()
                // The spinner is cleared as soon as reload() is issued, not when the page finishes
                // loading, because reload() returns at once.
                pullToRefresh.isRefreshing = false
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // If a download is still running when the activity leaves the screen, its thread is
        // interrupted. The safe call does nothing if no download has started.
        downloadThread?.interrupt()
    }

    override fun onBackPressed() {
        // Back does not finish here directly. The interstitial is shown, and `FbExitCallback`
        // receives this activity to act on afterwards.
        getAdHelper().showInterstitial(getHostActivity(), AdConfig.INTER_BACK_ENABLE, FbExitCallback(this), false)
    }

    override fun onDownloadFinished() { }

    override fun onPermissionResult(allGranted: Boolean) {
        if (allGranted) {
            requestStoragePermission()
        }
        val dirPath =  Paths.DEFAULT_DIR
        // The file name comes from the current time in milliseconds; for example, 1234567 gives
        // `fb_1234567.mp4`.
        val simpleFileName = "fb_${System.currentTimeMillis()}"
        val fileName = "$simpleFileName.mp4"
        // This runs whatever the value of `allGranted`, and the third argument repeats the
        // file-name prefix.
        downloadVideo(videoUrl, fileName,"fb_")
    }

    // Called from the page's JavaScript when a video is found
    inner class VideoJsBridge(context: Context) {
        @JavascriptInterface
        fun processVideo(url: String, vid: String) {
            // Calls with an empty `vid` are dropped, so `url` is used only when `vid` is
            // non-empty.
            if (vid != "") {
                // Methods marked with @JavascriptInterface run on a WebView background thread, so
                // the work is posted to `handler` instead of being done here.
                handler.post(ProcessVideoRunnable(this@FbWebViewActivity, url))
            }
        }
    }

    companion object {
        const val defaultInt = 0
    }

}
