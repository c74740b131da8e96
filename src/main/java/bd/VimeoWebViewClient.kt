package bd

import android.webkit.WebView
import android.webkit.WebViewClient
import com.teldeto.alldownloadvideos.ui.activities.web_views.VimeoWebViewActivity
import zc.VideoSiteWebBinding

/**
 * Keeps Vimeo navigation inside the WebView and records the last video file the page loads as the
 * screen's url, the one a download saves.
 */
class VimeoWebViewClient(private val binding: VideoSiteWebBinding, private val activity: VimeoWebViewActivity) : WebViewClient() {
    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        if (url != null && url.contains(".mp4")) {
            activity.url = url
        }
    }
}
