package com.cynero.url_parser.impls.main_sites.insta.impl

import com.cynero.url_parser.commons.network.fetchPage
import com.cynero.url_parser.models.ParsedQuality
import com.cynero.url_parser.models.ParsedVideo
import org.jsoup.Jsoup
import parsedmedia.ParsedMediaType
import scraper.VideoScraper

/**
 * Reads the post's embed page (the preview other sites show): the "video_url" of its inline data,
 * else the embedded image.
 */
class InstaDirectUrlParser : VideoScraper {

    override suspend fun fetchVideo(url: String): Result<ParsedVideo?> {
        val embedUrl = url.substringBefore("?").trimEnd('/') + "/embed/captioned/"
        return fetchPage(embedUrl).mapCatching { html ->
            // The data sits in a JSON string inside a script, so its quotes and slashes are escaped.
            val data = html.replace("\\\\", "\\").replace("\\\"", "\"").replace("\\/", "/")
            fun find(key: String) = Regex("\"$key\":\"([^\"]+)\"").find(data)?.groupValues?.get(1)
                ?.replace("\\u0026", "&")
            val document = Jsoup.parse(html)
            val image = document.selectFirst("img.EmbeddedMediaImage")?.attr("src")
            val videoUrl = find("video_url")
            val quality = when {
                videoUrl != null -> ParsedQuality(url = videoUrl, name = "HD", mediaType = ParsedMediaType.Video)
                image != null -> ParsedQuality(url = image, name = "Image", mediaType = ParsedMediaType.Image)
                else -> throw Exception("No media on the embed page")
            }
            ParsedVideo(
                title = document.selectFirst(".Caption")?.ownText()?.ifBlank { null },
                thumbnail = image ?: find("display_url"),
                qualities = listOf(quality)
            )
        }
    }
}
