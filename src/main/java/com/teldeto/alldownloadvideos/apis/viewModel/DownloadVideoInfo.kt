/*
 * Holds a parsed video lookup result: status, message, title, thumbnail, url and media list.
 */
package com.teldeto.alldownloadvideos.apis.viewModel

import androidx.annotation.Keep

@Keep
data class DownloadVideoInfo(
    val message: String,
    val status: String,
    val thumbnail: String,
    val title: String,
    val url: String,
    val medias: List<VideoUrl>
)
