package com.teldeto.alldownloadvideos.data.tiktok_api.models

import androidx.annotation.Keep

import cc.b_2

/**
 * Only url_list is nullable, so callers must handle an absent list.
 */
@Keep
data class DownloadAddr(
    @b_2("data_size")
    val data_size: Int,
    @b_2("height")
    val height: Int,
    @b_2("uri")
    val uri: String,
    @b_2("url_list")
    val url_list: List<String>?,
    @b_2("width")
    val width: Int
)
