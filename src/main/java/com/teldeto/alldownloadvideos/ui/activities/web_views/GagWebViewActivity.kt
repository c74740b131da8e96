/*
 * Shows a web page from GAG_WEB_URL in a WebView with JavaScript and DOM storage on, and sends
 * page events to `GagWebViewClient`, which receives both this activity and the binding. Both
 * on-screen buttons and the system Back key go through `handleBack`. It steps back through the
 * WebView history and, only once no history is left, shows an interstitial that finishes the
 * activity when dismissed. `onPermissionResult` downloads `url` as a timestamped `9gag_` MP4 when
 * `url` is non-empty and the device is online; offline, it shows a toast instead.
 */
package com.teldeto.alldownloadvideos.ui.activities.web_views

import ab.showToast
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import bd.BaseDownloadActivity
import android.webkit.WebChromeClient
import bd.GagWebViewClient
import com.teldeto.alldownloadvideos.R
import fd.Paths
import gd.BackCallback
import yc.AdConfig
import zc.VideoSiteWebBinding

class GagWebViewActivity : BaseDownloadActivity() {

    lateinit var binding: VideoSiteWebBinding
    /**
     * This stays empty until it is set from outside this class. `onPermissionResult` treats the
     * empty string as nothing to download.
     */
    var url : String = ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoSiteWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding){
            // `backButton` and `actionButton` (below) both use `handleBack`, so either one steps
            // back through page history before leaving.
            backButton.setOnClickListener { handleBack() }


            with(webView.settings) {
                builtInZoomControls = false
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

            actionButton.setOnClickListener { handleBack() }

            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            webView.webViewClient = GagWebViewClient(this@GagWebViewActivity,binding)
            webView.webChromeClient = WebChromeClient()
            webView.loadUrl(getString(R.string.GAG_WEB_URL))
        }
    }

    fun handleBack() {
        // canGoBack() checks the WebView's own history, so each press undoes one page before the
        // activity can exit.
        if (binding.webView.canGoBack()){
            binding.webView.goBack()
        }else{
            // finish() runs only from `onDismissed`, so the activity stays open until the
            // interstitial path reports dismissal; `onShown` does nothing.
            getAdHelper().showInterstitial(getHostActivity(), AdConfig.INTER_BACK_ENABLE, object : BackCallback {
                override fun onDismissed() {
                    finish()
                }

                override fun onShown() {}
            }, false)
        }
    }

    override fun onDownloadFinished() {

    }

    override fun onPermissionResult(allGranted: Boolean) {
        if (allGranted) {
            requestStoragePermission()
        }

        // Returning here skips both the network check and the toast, so nothing at all happens
        // when no URL has been set.
        if (url == ""){
            return
        }

        if (getNetworkHelper().isOnline()) {
            val dirPath =  Paths.DEFAULT_DIR
            // For example, at 1234567 ms the file becomes `9gag_1234567.mp4`, and the same prefix
            // is passed as the third argument.
            val simpleFileName = "9gag_${System.currentTimeMillis()}"
            val fileName = "$simpleFileName.mp4"

            downloadVideo(url, fileName,"9gag_")
        }else{
            // This toast is the only feedback when a URL is present but the device is offline.
            showToast(getHostActivity(), R.string.network_not_connected)
        }
    }

    override fun onBackPressed() {
        handleBack()
    }

    companion object {
        const val defaultInt = 0
    }
}
