package bd

import android.view.ViewTreeObserver
import zc.TikTokWebBinding

/**
 * Pull-to-refresh is only allowed while the page is scrolled to the top.
 */
class TikTokScrollListener(private val binding: TikTokWebBinding) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        binding.pullToRefresh.isEnabled = binding.webView.scrollY == 0
    }
}
