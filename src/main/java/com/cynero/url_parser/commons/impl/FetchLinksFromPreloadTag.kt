package com.cynero.url_parser.commons.impl

import com.cynero.url_parser.models.ParsedVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import scrapers.InstaDownloader

class FetchLinksFromPreloadTag: InstaDownloader {

    override suspend fun scrapeLink(url: String): Result<ParsedVideo?> {
        // The body runs on Dispatchers.IO, and its Result is returned unchanged.
        return withContext(Dispatchers.IO) { fetchLinksFromPreloadTagScrapeLinkBody(url) }
    }
}
