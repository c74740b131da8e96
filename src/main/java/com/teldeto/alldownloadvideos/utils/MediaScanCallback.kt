package com.teldeto.alldownloadvideos.utils

import android.media.MediaScannerConnection
import android.net.Uri

/**
 * Completion listener for MediaUtils.scanMediaFile. The scan is fire-and-forget: nothing waits for
 * the result, so there is nothing to do when it ends.
 */
class MediaScanCallback : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
    }
}
