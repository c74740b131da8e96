/*
 * Serializable holder for one required boolean flag; decoding fails when the key is missing.
 */
package com.cynero.url_parser.impls.meta_data_links.dailymotion.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Info(
    val enable: Boolean
)
