package com.cynero.url_parser.impls.main_sites.twitter

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One video of a post: its mp4 address, preview image and size.
 */
@Serializable
@Keep
internal data class Video(
    val url: String,
    @SerialName("thumbnail_url")
    val thumbnailUrl: String? = null,
    val width: Int? = null,
    val height: Int? = null,
)
