package com.cynero.url_parser.models

/**
 * Answer of UrlParserSdk.scrapeLink: whether a scrapper handles the link, and the video found
 * (null when none handles it or none found one).
 */
data class UrlParserResponse(
    val isSupported: Boolean,
    val model: ParsedVideo? = null,
)
