/*
 * Downloads a video page with an age_verified cookie and a browser user agent, pulls every
 * videoUrl/quality pair out of the embedded JSON with a regex, and builds a ParsedVideo titled
 * from Open Graph tags.
 */
package com.cynero.url_parser.impls.not_for_kids.porn_hub

import com.cynero.url_parser.commons.network.fetchPage
import com.cynero.url_parser.commons.network.unescapeJson
import com.cynero.url_parser.models.ParsedQuality
import com.cynero.url_parser.models.ParsedVideo
import downloader.InstaDownloader
import org.jsoup.Jsoup
import parsedmedia.ParsedMediaType

/**
 * Reads the player's flashvars on a view_video page: each "mediaDefinitions" entry gives a
 * "videoUrl" followed by its "quality" (an HLS manifest per height).
 */
class PornHubDownloader : InstaDownloader {

    override suspend fun scrapeLink(url: String): Result<ParsedVideo?> {
        return fetchPage(url, mapOf("Cookie" to "age_verified=1", "User-Agent" to "Mozilla/5.0")).mapCatching { html ->
            val qualities = Regex("\"videoUrl\":\"([^\"]+)\",\"quality\":\"?(\\d+)").findAll(html).map {
                // The two groups are the escaped link and the height digits, so a quality of 720
                // is named 720p; a link seen twice is kept once.
                val (link, height) = it.destructured
                ParsedQuality(url = link.unescapeJson(), name = "${height}p", mediaType = ParsedMediaType.Video)
            }.distinctBy { it.url }.toList()
            // Throwing inside mapCatching turns a page with no pairs into a failed Result.
            if (qualities.isEmpty()) throw Exception("No media definitions on $url")
            val document = Jsoup.parse(html)
            ParsedVideo(
                title = document.selectFirst("meta[property=og:title]")?.attr("content") ?: document.title(),
                thumbnail = document.selectFirst("meta[property=og:image]")?.attr("content"),
                qualities = qualities
            )
        }
    }
}
