package com.cynero.url_parser.impls.meta_data_links.dailymotion.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The metadata's "qualities": "auto" lists the adaptive (HLS) streams of the video.
 */
@Serializable
@Keep
data class Qualities(
    val auto: List<Auto> = emptyList(),
)
