package com.cynero.url_parser.models

/**
 * What a scrapper found on a link: title, thumbnail address and the files to choose from.
 */
data class ParsedVideo(
    val title: String?,
    val thumbnail: String?,
    val qualities: List<ParsedQuality>,
)
