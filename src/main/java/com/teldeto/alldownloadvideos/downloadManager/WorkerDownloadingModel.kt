/*
 * Holds the data for one download: its source links, optional request headers, title, output path
 * and name, raw size and duration counters, and audio or resolution options.
 */
package com.teldeto.alldownloadvideos.downloadManager

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming the class; since every parameter has a
 * default, Kotlin also emits a no-argument constructor.
 */
@Keep
data class WorkerDownloadingModel(
    val hostWebsiteName: String = "",
    val hostWebsiteLink: String = "",
    val isFromPasteUrl: Boolean = false,
    val inputUrl: String = "",
    val audioUrl: String = "",
    var videoTitle: String = "",
    var thumbnail: String? = null,
    var fileSize: String? = null,
    var filePath: String = "",
    var fileName: String = "",
    var unFormattedSize: Long = 0,
    var unFormattedDuration: Long = 0,
    var unFormattedDownloadedDuration: Long = 0,
    val headers: Map<String, String>? = null,
    val saveAsAudio: Boolean = false,
    val customResolution: String = "",
    val isOriginalVideo: Boolean = true
)
