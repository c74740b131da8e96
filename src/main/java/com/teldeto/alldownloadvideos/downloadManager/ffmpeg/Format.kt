/*
 * Text fields for a media file's duration, name and optional size.
 */
package com.teldeto.alldownloadvideos.downloadManager.ffmpeg

import androidx.annotation.Keep

@Keep
data class Format(
    val duration: String = "",
    val filename: String = "",
    val size: String? = null
)
