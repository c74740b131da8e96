/*
 * Wraps one shortcode string in a serializable data class.
 */
package com.teldeto.alldownloadvideos.downloadManager.scripts

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer; the serialized field is named shortcode.
 */
@Serializable
data class Variables(val shortcode: String)
