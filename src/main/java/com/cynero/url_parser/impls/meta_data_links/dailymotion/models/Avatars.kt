/*
 * Serializable model holding one string taken from a JSON key named 60.
 */
package com.cynero.url_parser.impls.meta_data_links.dailymotion.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Avatars(
    val `60`: String,
)
