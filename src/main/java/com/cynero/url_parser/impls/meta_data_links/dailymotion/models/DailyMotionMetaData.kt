package com.cynero.url_parser.impls.meta_data_links.dailymotion.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The parts of the player metadata (player/metadata/video/<id>) the scrapper reads; a video that
 * can't be played comes without qualities.
 */
@Serializable
@Keep
data class DailyMotionMetaData(
    val id: String? = null,
    val title: String? = null,
    val qualities: Qualities? = null,
    val thumbnails: FirstFrames? = null,
    @SerialName("first_frames")
    val firstFrames: FirstFrames? = null,
)
