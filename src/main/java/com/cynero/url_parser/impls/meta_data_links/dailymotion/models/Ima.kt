/*
 * Serializable holder whose single optional flag decodes to null when its key is absent.
 */
package com.cynero.url_parser.impls.meta_data_links.dailymotion.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Ima(
    val enable: Boolean? = null
)
