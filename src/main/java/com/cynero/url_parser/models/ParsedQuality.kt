package com.cynero.url_parser.models

import parsedmedia.ParsedMediaType

/**
 * One downloadable file of a parsed video: its address, quality name ("720p", "HD"...), size in
 * bytes when known, and kind.
 */
data class ParsedQuality(
    val url: String,
    val name: String?,
    val size: Long? = null,
    val mediaType: ParsedMediaType,
)
