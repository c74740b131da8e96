/*
 * Describes one downloadable media variant: format, quality, size, audio and video availability,
 * and an optional url.
 */
package com.teldeto.alldownloadvideos.apis.viewModel

import androidx.annotation.Keep

@Keep
data class VideoUrl(
    val audioAvailable: Boolean,
    val cached: Boolean,
    val chunked: Boolean,
    val extension: String,
    val formattedSize: String,
    val quality: String,
    val size: Int,
    val url: String?,
    val videoAvailable: Boolean
)
