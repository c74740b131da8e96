/*
 * Flat summary of one media file, filled in by FFmpegModel.
 */
package com.teldeto.alldownloadvideos.downloadManager.ffmpeg

import androidx.annotation.Keep

@Keep
data class MediaInformationModel(
    val duration: String,
    val filename: String,
    val size: String,
    val height: Int,
    val width: Int,

) {
    /**
     * Uses only the height, so a height of 720 gives "720P".
     */
    val resolution get() = "${height}P"
}
