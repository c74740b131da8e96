package bd

import android.webkit.WebView
import android.webkit.WebViewClient
import com.teldeto.alldownloadvideos.ui.activities.web_views.GagWebViewActivity
import zc.VideoSiteWebBinding

/**
 * Keeps 9GAG navigation inside the WebView and records the last video file the page loads as the
 * screen's url, the one a download saves.
 */
class GagWebViewClient(private val activity: GagWebViewActivity, private val binding: VideoSiteWebBinding) : WebViewClient() {
    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        if (url != null && url.contains(".mp4")) {
            activity.url = url
        }
    }
}
