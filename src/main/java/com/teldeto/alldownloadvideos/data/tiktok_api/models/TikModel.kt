/*
 * Gson response model that wraps the aweme_list array, whose Kotlin default is an empty list.
 */
package com.teldeto.alldownloadvideos.data.tiktok_api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TikModel(
    @SerializedName("aweme_list")
    val aweme_list: List<Aweme> = emptyList()
)
