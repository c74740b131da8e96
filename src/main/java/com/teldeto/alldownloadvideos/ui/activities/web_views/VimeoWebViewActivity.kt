/*
 * Shows a web page from VIMEO_WEB_URL in a WebView and sends page events to `VimeoWebViewClient`,
 * which receives the binding and this activity. `backButton` finishes at once. `actionButton` and
 * the system Back key go through `handleBack`, which steps through the WebView history before
 * showing an interstitial that finishes the activity. Pause and resume are forwarded to the
 * WebView, and stopping the activity interrupts `downloadThread`. `onPermissionResult` downloads
 * `url` as a timestamped `vimeo_` MP4 only when it is neither null nor empty and the device is
 * online; otherwise it shows a toast.
 */
package com.teldeto.alldownloadvideos.ui.activities.web_views

import ab.showToast
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import bd.BaseDownloadActivity
import android.webkit.WebChromeClient
import bd.VimeoWebViewClient
import com.teldeto.alldownloadvideos.R
import fd.Paths
import gd.BackCallback
import ld.MediaHelper
import yc.AdConfig
import zc.VideoSiteWebBinding

class VimeoWebViewActivity : BaseDownloadActivity() {

    lateinit var binding: VideoSiteWebBinding
    lateinit var mediaHelper: MediaHelper
    /**
     * This stays null until it is set from outside this class, and `onPermissionResult` treats
     * null and empty alike.
     */
    var url : String? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoSiteWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding){
            // This exits immediately, skipping both the history step and the interstitial that
            // `actionButton` goes through.
            backButton.setOnClickListener { finish() }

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
            webView.webViewClient = VimeoWebViewClient(binding,this@VimeoWebViewActivity)
            webView.webChromeClient = WebChromeClient()
            webView.loadUrl(getString(R.string.VIMEO_WEB_URL))
        }
    }

    fun handleBack() {
        // Each press first undoes one page of WebView history, so the interstitial appears only
        // once the user is back at the first page.
        if (binding.webView.canGoBack()){
            binding.webView.goBack()
        }else{
            // finish() is called only from `onDismissed`, so the activity stays open until the
            // interstitial path reports dismissal.
            getAdHelper().showInterstitial(getHostActivity(), AdConfig.INTER_BACK_ENABLE, object : BackCallback {
                override fun onDismissed() {
                    finish()
                }

                override fun onShown() {}
            }, false)
        }
    }

    override fun onStop() {
        super.onStop()
        // This interrupts a download that is still running when the activity stops; the safe call
        // skips it when none has started.
        downloadThread?.interrupt()
    }

    override fun onBackPressed() {
        handleBack()
    }

    override fun onPause() {
        super.onPause()
        // Pausing the WebView suspends its work while the activity is hidden, and `onResume`
        // restarts it.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onDownloadFinished() {

    }

    override fun onPermissionResult(allGranted: Boolean) {
        if (allGranted) {
            requestStoragePermission()
        }

        // Null and empty URLs both return before the network check, so neither one produces the
        // offline toast.
        if (url == null) return
        if (url == "") return

        if (getNetworkHelper().isOnline()) {
            val dirPath = Paths.DEFAULT_DIR
            // For example, 1234567 ms gives `vimeo_1234567.mp4`, and the same prefix is passed to
            // `downloadVideo`.
            val simpleFileName = "vimeo_${System.currentTimeMillis()}"
            val fileName = "$simpleFileName.mp4"

            downloadVideo(url, fileName,"vimeo_")
        }else{
            // This toast is shown only when a usable URL exists but the device is offline.
            showToast(getHostActivity(), R.string.network_not_connected)
        }
    }

    companion object {
        const val defaultInt = 0
    }
}
