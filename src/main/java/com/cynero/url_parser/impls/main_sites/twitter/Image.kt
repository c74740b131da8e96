package com.cynero.url_parser.impls.main_sites.twitter

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * One image of a post.
 */
@Serializable
@Keep
internal data class Image(
    val url: String,
    val width: Int? = null,
    val height: Int? = null,
)
