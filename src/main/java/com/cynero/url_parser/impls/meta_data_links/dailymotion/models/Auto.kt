/*
 * Serializable model holding two required strings, type and url, with no defaults.
 */
package com.cynero.url_parser.impls.meta_data_links.dailymotion.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Auto(
    val type: String,
    val url: String,
)
