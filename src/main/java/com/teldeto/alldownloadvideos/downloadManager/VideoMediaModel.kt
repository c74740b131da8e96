/*
 * Serializable record of one stored video. It holds the raw duration, size and date-added numbers
 * next to preformatted strings for display.
 */
package com.teldeto.alldownloadvideos.downloadManager

import kotlinx.serialization.Serializable

@Serializable
data class VideoMediaModel(
    val videoId: Long,
    val videoUri: String,
    val videoName: String,
    val videoPath: String,
    val videoDuration: Long,
    val videoFormattedDuration: String,
    val videoSize: Long,
    val videoFormattedSize: String,
    val videoFormattedDate: String,
    val videoDateAdded: Long,
)
