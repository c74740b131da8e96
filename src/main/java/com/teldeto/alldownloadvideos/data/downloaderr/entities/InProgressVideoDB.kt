package com.teldeto.alldownloadvideos.data.downloaderr.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One download in the queue. The table is named after the class; headers are kept as Gson JSON
 * text and status holds a DownloadStatus name.
 */
@Entity
data class InProgressVideoDB(
    @PrimaryKey
    val downloadId: Long,
    val url: String,
    val thumb: String,
    val fileName: String,
    val destinationDirectory: String,
    val mimeType: String,
    val headers: Map<String, String>,
    val showNotification: Boolean,
    val supportChunks: Boolean,
    val status: String,
    val downloadedSize: Long,
    val totalSize: Long,
)
