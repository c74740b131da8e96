/*
 * Shows a web page from IMDB_WEB_URL in a WebView and sends page events to `ImdbWebViewClient`,
 * which receives the binding and this activity. `backButton` exits at once. `actionButton` and the
 * system Back key step through the WebView history first and fall back to an interstitial that
 * finishes the activity on dismissal. The activity forwards pause and resume to the WebView and
 * interrupts `downloadThread` on stop. `onPermissionResult` downloads `url` as a timestamped
 * `imdb_` MP4 only when it is neither null nor empty and the device is online.
 */
package com.teldeto.alldownloadvideos.ui.activities.web_views

import ab.showToast
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import bd.BaseDownloadActivity
import android.webkit.WebChromeClient
import bd.ImdbWebViewClient
import com.teldeto.alldownloadvideos.R
import fd.Paths
import gd.BackCallback
import yc.AdConfig
import zc.VideoSiteWebBinding

class ImdbWebViewActivity : BaseDownloadActivity() {

    lateinit var binding: VideoSiteWebBinding
    /**
     * This stays null until it is set from outside this class; both null and empty mean there is
     * nothing to download.
     */
    var url : String? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoSiteWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding){
            // Unlike `actionButton`, this finishes at once, with no history step and no
            // interstitial.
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
            webView.webViewClient = ImdbWebViewClient(binding,this@ImdbWebViewActivity)
            webView.webChromeClient = WebChromeClient()
            webView.loadUrl(getString(R.string.IMDB_WEB_URL))
        }
    }

    fun handleBack() {
        if (binding.webView.canGoBack()){
            binding.webView.goBack()
        }else{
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
        // This interrupts a download that is still running once the activity is no longer visible;
        // it does nothing if `downloadThread` is null.
        downloadThread?.interrupt()
    }

    override fun onBackPressed() {
        handleBack()
    }

    override fun onPause() {
        super.onPause()
        // Pausing the WebView suspends its processing while the activity is hidden, and `onResume`
        // below restarts it.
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
        // Together, these two returns reject null and empty values before the network check, so
        // neither case reaches the toast.
        if (url == null) return
        if (url == "") return


        if (getNetworkHelper().isOnline()) {
            val dirPath = Paths.DEFAULT_DIR
            // For example, 1234567 ms gives the file name `imdb_1234567.mp4`.
            val simpleFileName = "imdb_${System.currentTimeMillis()}"
            val fileName = "$simpleFileName.mp4"

            downloadVideo(url, fileName,"imdb_")
        }else{
            // This runs only for a usable URL while the device is offline.
            showToast(getHostActivity(), R.string.network_not_connected)
        }
    }
    companion object {
        const val defaultInt = 0
    }
}
