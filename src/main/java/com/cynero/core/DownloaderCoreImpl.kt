/*
 * Holds one download request's settings and, when started, passes them all to the injected
 * MediaDownloader with a video MIME type added.
 */
package com.cynero.core

import android.util.Log
import com.cynero.core.services.downloader.MediaDownloader
import status.DownloadStatus
import model.MediaType

internal class DownloaderCoreImpl(
    private val url: String,
    private val fileName: String,
    private val destinationDirectory: String,
    private val requestHeaders: Map<String, String>,
    private val resumeEnabled: Boolean,
    private val overwriteExisting: Boolean,
    private val mediaDownloader: MediaDownloader,
) {
    private val activeDownloader : MediaDownloader = mediaDownloader
    /**
     * Every download started here is labelled with the video MIME type, whatever the URL or file
     * name.
     */
    private val mimeType = MediaType.Video.mimeType
    private var status: DownloadStatus = DownloadStatus.Idle
    private val headers = requestHeaders

    /**
     * Suspends until the MediaDownloader's download call returns; any exception it throws reaches
     * the caller unchanged.
     */
    suspend fun startDownloading() {
        Log.d("cvv", "startDownloading init url=$url")
        mediaDownloader.download(
            url=url,
            fileName=fileName,
            destinationDirectory=destinationDirectory,
            mimeType=mimeType,
            requestHeaders=headers,
            resumeEnabled=resumeEnabled,
            overwriteExisting=overwriteExisting
        )
    }


}
