/*
 * Serializable server payload pairing a link with sized responses and a total.
 */
package com.cynero.core.m3u8_parser.model.server

import kotlinx.serialization.Serializable

@Serializable
data class Data(
    val link: String,
    val response: List<Response>,
    val totalSize: Int
)
