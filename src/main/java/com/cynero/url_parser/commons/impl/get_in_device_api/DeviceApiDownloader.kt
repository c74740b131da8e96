package com.cynero.url_parser.commons.impl.get_in_device_api

import com.cynero.url_parser.commons.network.fetchPage
import com.cynero.url_parser.models.ParsedQuality
import com.cynero.url_parser.models.ParsedVideo
import downloader.InstaDownloader
import org.jsoup.Jsoup
import parsedmedia.ParsedMediaType
import scraper.VideoScraper

/**
 * Reads the page on the device, with no outside API: the video addresses a page publishes for
 * players and link previews, i.e. its og:video meta tags and its HTML5 <video>/<source> tags.
 * A page with none is a failure, so a site's own scrapper racing this one can still win.
 */
class DeviceApiDownloader : InstaDownloader, VideoScraper {

    override suspend fun scrapeLink(url: String): Result<ParsedVideo?> = fetchVideo(url)

    override suspend fun fetchVideo(url: String): Result<ParsedVideo?> {
        return fetchPage(url).mapCatching { html ->
            val document = Jsoup.parse(html, url)
            fun meta(property: String) =
                document.selectFirst("meta[property=$property], meta[name=$property]")?.attr("content")
                    ?.ifBlank { null }

            val links = (document.select("meta[property^=og:video]").filter {
                it.attr("property") in listOf("og:video", "og:video:url", "og:video:secure_url")
            }.map { it.attr("content") } +
                    document.select("video[src]").map { it.absUrl("src") } +
                    document.select("video source[src]").map { it.absUrl("src") })
                .filter { it.isNotBlank() }
                .distinct()
            if (links.isEmpty()) throw Exception("No video tag on $url")

            ParsedVideo(
                title = meta("og:title") ?: document.title().ifBlank { null },
                thumbnail = meta("og:image") ?: document.selectFirst("video[poster]")?.absUrl("poster"),
                qualities = links.map { link ->
                    ParsedQuality(
                        url = link,
                        name = if (link.contains(".m3u8")) "auto" else "HD",
                        mediaType = ParsedMediaType.Video
                    )
                }
            )
        }
    }
}
