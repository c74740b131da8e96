/*
 * Turns a MediaScannerConnection callback into the result of a suspended coroutine. When the scan
 * completes, it launches in the fetcher's scope, looks up the file's URI and resumes the waiting
 * continuation with it.
 */
package com.teldeto.alldownloadvideos.apis.repository

import android.media.MediaScannerConnection
import android.net.Uri
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch

class MediaScanListener(
    private val fetcher: FetchDownloaderData,
    private val filePath: String,
    private val continuation: CancellableContinuation<Uri?>
) : MediaScannerConnection.OnScanCompletedListener {

    override fun onScanCompleted(path: String?, uri: Uri?) {
        fetcher.scope.launch {
            // The path and uri the scanner passes are not used; the URI comes from urisHelper for
            // the stored filePath.
            val newUri = fetcher.urisHelper.getActualUri(filePath, fetcher.context)
            continuation.resume(newUri)
        }
    }
}
