package com.teldeto.alldownloadvideos.data.downloaderr.domain.managers.progress_manager

import status.DownloadStatus

/**
 * One queue row as the screens show it; id is the download id as text and progress the
 * downloaded fraction, 0 to 1.
 */
data class InProgressVideoUi(
    val id: String,
    val url: String,
    val thumb: String,
    val fileName: String,
    val destinationDirectory: String,
    val mimeType: String,
    val status: DownloadStatus,
    val downloadedSize: Long,
    val totalSize: Long,
    val progress: Float,
)
