/*
 * Maps a JSON object keyed by numeric strings onto eight nullable string properties, with
 * @SerialName binding each backticked name to its exact key.
 */
package com.cynero.url_parser.impls.meta_data_links.dailymotion.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class FirstFrames(
    @SerialName("1080")
    val `1080`: String?,
    @SerialName("120")
    val `120`: String?,
    @SerialName("180")
    val `180`: String?,
    @SerialName("240")
    val `240`: String?,
    @SerialName("360")
    val `360`: String?,
    @SerialName("480")
    val `480`: String?,
    @SerialName("60")
    val `60`: String?,
    @SerialName("720")
    val `720`: String?,
)
