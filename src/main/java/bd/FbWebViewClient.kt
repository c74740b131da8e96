package bd

import android.webkit.WebView
import android.webkit.WebViewClient
import zc.FbWebBinding

/**
 * Keeps Facebook navigation inside the WebView; a finished page also ends any pull-to-refresh
 * spinner.
 */
class FbWebViewClient(private val binding: FbWebBinding) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        binding.pullToRefresh.isRefreshing = false
    }
}
