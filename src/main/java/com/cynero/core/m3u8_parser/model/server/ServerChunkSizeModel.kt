/*
 * Serializable top-level envelope wrapping Data with a message and success flag.
 */
package com.cynero.core.m3u8_parser.model.server

import kotlinx.serialization.Serializable

@Serializable
data class ServerChunkSizeModel(
    val data: Data,
    val message: String,
    val success: Boolean
)
