package com.teldeto.alldownloadvideos.data.downloaderr.domain.model

/**
 * What DownloadingWorker needs to run one download; id is the download id as text.
 */
data class WorkerDownloadingModel(
    val id: String,
    val url: String,
    val fileName: String,
    val destinationDirectory: String,
    val mimeType: String,
    val headers: Map<String, String>,
    val showNotification: Boolean,
    val supportChunks: Boolean
)
