/*
 * Gson model with nullable music and video parts, which @Keep preserves for reflection.
 */
package com.teldeto.alldownloadvideos.data.tiktok_api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Aweme(
    @SerializedName("music")
    val music: Music?,
    @SerializedName("video")
    val video: Video?
)
