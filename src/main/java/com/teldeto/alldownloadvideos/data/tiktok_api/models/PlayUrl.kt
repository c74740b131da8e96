package com.teldeto.alldownloadvideos.data.tiktok_api.models

import androidx.annotation.Keep

import cc.b_2

/**
 * url_list may be null or empty, so check it before taking an address.
 */
@Keep
data class PlayUrl(
    @b_2("height")
    val height: Int,
    @b_2("uri")
    val uri: String,
    @b_2("url_list")
    val url_list: List<String>?,
    @b_2("width")
    val width: Int
)
