/*
 * Holds three required strings decoded by kotlinx.serialization; decoding fails if any is absent.
 */
package com.cynero.url_parser.impls.meta_data_links.dailymotion.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ComScore(
    val c2: String,
    val c3: String,
    val c4: String,
)
