package com.cynero.url_parser.models

import downloader.InstaDownloader

/**
 * The scrappers a validator picked for a link and the label of the site they belong to; an
 * unsupported link gets an empty list.
 */
data class ValidatorResponse(
    val scrapper: List<InstaDownloader>,
    val label: String = "",
)
