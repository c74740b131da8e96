/*
 * Turns a Facebook video page into a ParsedVideo. It fetches the page with the default browser
 * headers, pulls the HD and SD addresses out of the inlined player data by regex, and takes the
 * title and thumbnail from the Open Graph tags; a failed fetch, or a page with neither address,
 * comes back as a failed Result.
 */
package com.cynero.url_parser.impls.main_sites.fb

import com.cynero.url_parser.commons.network.fetchPage
import com.cynero.url_parser.commons.network.unescapeJson
import com.cynero.url_parser.models.ParsedQuality
import com.cynero.url_parser.models.ParsedVideo
import downloader.InstaDownloader
import org.jsoup.Jsoup
import parsedmedia.ParsedMediaType

/**
 * Reads a video or reel page: the player data inlined in the page names the HD and SD files
 * (browser_native_hd_url / browser_native_sd_url, playable_url_quality_hd / playable_url before).
 */
class FacebookDownloader : InstaDownloader {

    override suspend fun scrapeLink(url: String): Result<ParsedVideo?> {
        // mapCatching turns any exception thrown inside, including the no-video one below, into a
        // failed Result for the caller.
        return fetchPage(url).mapCatching { html ->
            fun find(key: String) = Regex("\"$key\":\"([^\"]+)\"").find(html)?.groupValues?.get(1)?.unescapeJson()
            val hd = find("browser_native_hd_url") ?: find("playable_url_quality_hd")
            val sd = find("browser_native_sd_url") ?: find("playable_url")
            val qualities = listOfNotNull(
                hd?.let { ParsedQuality(url = it, name = "HD", mediaType = ParsedMediaType.Video) },
                sd?.let { ParsedQuality(url = it, name = "SD", mediaType = ParsedMediaType.Video) },
            )
            // The HTML is parsed only once at least one address was found.
            if (qualities.isEmpty()) throw Exception("No video data on $url")
            // Parsed without a base URL, so og values are kept as written; the title falls back to
            // the page's <title>, which may be empty.
            val document = Jsoup.parse(html)
            ParsedVideo(
                title = document.selectFirst("meta[property=og:title]")?.attr("content") ?: document.title(),
                thumbnail = document.selectFirst("meta[property=og:image]")?.attr("content"),
                qualities = qualities
            )
        }
    }
}
