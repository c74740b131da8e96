/*
 * Gson model of a download address: byte size, pixel dimensions, uri and a nullable URL list. Int
 * fields missing from the JSON stay 0.
 */
package com.teldeto.alldownloadvideos.data.tiktok_api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DownloadAddr(
    @SerializedName("data_size")
    val data_size: Int,
    @SerializedName("height")
    val height: Int,
    @SerializedName("uri")
    val uri: String,
    @SerializedName("url_list")
    val url_list: List<String>?,
    @SerializedName("width")
    val width: Int
)
