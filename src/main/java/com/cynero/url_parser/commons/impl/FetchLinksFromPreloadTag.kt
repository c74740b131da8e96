/*
 * Finds video addresses declared as preload links in a page and returns them as the qualities of
 * one ParsedVideo. The class only moves the blocking Jsoup work onto the IO dispatcher, and the
 * top-level function does the fetch, the filtering and the error wrapping.
 */
package com.cynero.url_parser.commons.impl

import com.cynero.url_parser.models.ParsedQuality
import com.cynero.url_parser.models.ParsedVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import parsedmedia.ParsedMediaType
import downloader.InstaDownloader

class FetchLinksFromPreloadTag: InstaDownloader {

    override suspend fun scrapeLink(url: String): Result<ParsedVideo?> {
        return withContext(Dispatchers.IO) { fetchLinksFromPreloadTagScrapeLinkBody(url) }
    }
}

/**
 * Reads the page's <link rel="preload"> tags that load a video (as="video", or an .mp4/.m3u8
 * address) and offers each as one quality. A page without one gives success(null).
 */
internal fun fetchLinksFromPreloadTagScrapeLinkBody(url: String): Result<ParsedVideo?> {
    return try {
        val document = Jsoup.connect(url).userAgent("Mozilla").timeout(15000).get()
        // A relative href such as /v/a.m3u8 is resolved against the page address. If absUrl gives
        // an empty string, the raw href is kept, and distinct drops repeated addresses.
        val links = document.select("link[rel=preload][href]").filter {
            val href = it.attr("href")
            it.attr("as") == "video" || href.contains(".mp4") || href.contains(".m3u8")
        }.map { it.absUrl("href").ifEmpty { it.attr("href") } }.distinct()
        if (links.isEmpty()) return Result.success(null)

        // The og:title content takes priority over the page's title element, and the thumbnail
        // stays null when there is no og:image tag.
        val title = document.selectFirst("meta[property=og:title]")?.attr("content")
            ?: document.title()
        val thumbnail = document.selectFirst("meta[property=og:image]")?.attr("content")
        Result.success(
            ParsedVideo(
                title = title,
                thumbnail = thumbnail,
                qualities = links.map {
                    ParsedQuality(
                        url = it,
                        name = if (it.contains(".m3u8")) "auto" else "HD",
                        mediaType = ParsedMediaType.Video
                    )
                }
            )
        )
    } catch (e: Exception) {
        Result.failure(Exception("Exception ${e.message}"))
    }
}
