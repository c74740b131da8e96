package runnables

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.teldeto.alldownloadvideos.utils.WebViewInstaller

/**
 * Posted by WebViewInstaller when the user comes back from the store and the WebView is still not
 * usable: checks once more, this time prompting at once. Kind 1 is the only kind posted.
 */
class WebViewCheckRunnable(
    private val installer: WebViewInstaller,
    private val launcher: ActivityResultLauncher<Intent>,
    private val callback: WebViewInstaller.WebViewCallback,
    private val kind: Int
) : Runnable {
    override fun run() {
        installer.checkWebViewAndLaunch(false, callback, launcher)
    }
}
