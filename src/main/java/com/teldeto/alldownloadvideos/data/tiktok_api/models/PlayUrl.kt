/*
 * Gson model of a play URL with width, height, uri and a nullable list of candidate URLs.
 */
package com.teldeto.alldownloadvideos.data.tiktok_api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PlayUrl(
    @SerializedName("height")
    val height: Int,
    @SerializedName("uri")
    val uri: String,
    @SerializedName("url_list")
    val url_list: List<String>?,
    @SerializedName("width")
    val width: Int
)
