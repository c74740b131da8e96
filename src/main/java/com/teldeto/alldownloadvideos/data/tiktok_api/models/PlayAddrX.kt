/*
 * Gson model of a play address: size, file hash, dimensions, uri, url key and a nullable URL list.
 * Missing Int fields read as 0, and missing String fields can be null despite their types.
 */
package com.teldeto.alldownloadvideos.data.tiktok_api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PlayAddrX(
    @SerializedName("data_size")
    val data_size: Int,
    @SerializedName("file_hash")
    val file_hash: String,
    @SerializedName("height")
    val height: Int,
    @SerializedName("uri")
    val uri: String,
    @SerializedName("url_key")
    val url_key: String,
    @SerializedName("url_list")
    val url_list: List<String>?,
    @SerializedName("width")
    val width: Int
)
