/*
 * Gson model that exposes only a nullable play_url entry.
 */
package com.teldeto.alldownloadvideos.data.tiktok_api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Music(
    @SerializedName("play_url")
    val play_url: PlayUrl?
)
