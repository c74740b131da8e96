/*
 * Pixel size of one stream, and a missing value defaults to 0.
 */
package com.teldeto.alldownloadvideos.downloadManager.ffmpeg

import androidx.annotation.Keep

@Keep
data class Stream(
    val height: Int = 0,
    val width: Int = 0
)
