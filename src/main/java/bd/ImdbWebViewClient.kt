package bd

import android.webkit.WebView
import android.webkit.WebViewClient
import com.teldeto.alldownloadvideos.ui.activities.web_views.ImdbWebViewActivity
import zc.VideoSiteWebBinding

/**
 * Keeps Imdb navigation inside the WebView and records the last video file the page loads as the
 * screen's url, the one a download saves.
 */
class ImdbWebViewClient(private val binding: VideoSiteWebBinding, private val activity: ImdbWebViewActivity) : WebViewClient() {
    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        if (url != null && url.contains(".mp4")) {
            activity.url = url
        }
    }
}
