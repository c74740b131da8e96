/*
 * Pairs a media file's format with its streams and flattens them into one MediaInformationModel.
 */
package com.teldeto.alldownloadvideos.downloadManager.ffmpeg

import androidx.annotation.Keep

@Keep
data class FFmpegModel(
    val format: Format,
    val streams: List<Stream> = listOf()
) {
    /**
     * Rebuilt on each read. A null size becomes "unknown", and an empty streams list gives a
     * height and width of 0.
     */
    val mediaInformationModel : MediaInformationModel get() {
        return MediaInformationModel(
            duration = this.format.duration,
            filename = this.format.filename,
            size = this.format.size ?: "unknown",
            height = streams.getOrNull(0)?.height ?: 0,
            width = streams.getOrNull(0)?.width ?: 0,
        )
    }
}
