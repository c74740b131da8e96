package x0

import com.teldeto.alldownloadvideos.ui.activities.web_views.FbWebViewActivity

/**
 * Posted to the main thread by the Facebook page's script bridge when it finds a video: keeps url
 * as the video to save and asks for storage permission, whose answer starts the download.
 */
class ProcessVideoRunnable(private val activity: FbWebViewActivity, private val url: String) : Runnable {
    override fun run() {
        activity.videoUrl = url
        activity.requestStoragePermission()
    }
}
