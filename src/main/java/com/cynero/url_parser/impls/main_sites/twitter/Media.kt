/*
 * Serializable holder of optional video and image lists; absent fields decode as null.
 */
package com.cynero.url_parser.impls.main_sites.twitter

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class Media(
    val videos: List<Video>? = null,
    val images: List<Image>? = null
)
