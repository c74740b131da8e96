/*
 * Scrapes a page for an inline script that drives an html5player object and turns that script's
 * setter calls into a ParsedVideo. The page is fetched with Jsoup on the IO dispatcher, and the
 * first matching script's text is searched by four regexes. Only the setVideoHLS address is
 * required; the title and thumbnail fall back to "Not Found". Any thrown exception comes back as
 * Result.failure, which keeps only the original message.
 */
package com.cynero.url_parser.commons.impl

import com.cynero.url_parser.models.ParsedQuality
import com.cynero.url_parser.models.ParsedVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import downloader.InstaDownloader
import parsedmedia.ParsedMediaType

class FetchLinksFromHTML5Player : InstaDownloader {
    override suspend fun scrapeLink(url: String): Result<ParsedVideo?> {
        return withContext(Dispatchers.IO) {
            try {

                // The request's user agent is replaced with "Mozilla" and its timeout set to 15000
                // ms before get() fetches and parses the page.
                val response = Jsoup.connect(url)
                response.request().removeHeader("User-Agent")
                response.request().addHeader("User-Agent", "Mozilla")
                response.request().timeout(15000)
                val document = response.get()
                // Only the first script whose text mentions html5player is searched, and a page
                // with no such script gives success(null) rather than a failure.
                val html5PlayerScriptElement = document.select("script").find {
                    it.data().contains("html5player")
                } ?: return@withContext Result.success(null)

                val html5PlayerScriptContent = html5PlayerScriptElement.data()

                println("Script Found: \n$html5PlayerScriptContent")

                // The lazy group stops at the first closing quote of either kind, so
                // html5player.setVideoTitle('My clip') yields My clip. The same pattern is used
                // for the thumbnail, HLS and uploader calls.
                val videoTitleRegexExp = Regex("html5player\\.setVideoTitle\\(['\"](.*?)['\"]\\)")
                val videoTitle = videoTitleRegexExp.find(html5PlayerScriptContent)?.groupValues?.get(1) ?: "Not Found"

                val thumbnailUrlRegexExp = Regex("html5player\\.setThumbUrl\\(['\"](.*?)['\"]\\)")
                val thumbnailUrl = thumbnailUrlRegexExp.find(html5PlayerScriptContent)?.groupValues?.get(1) ?: "Not Found"

                val videoUrlRegexExp = Regex("html5player\\.setVideoHLS\\(['\"](.*?)['\"]\\)")
                val videoUrl = videoUrlRegexExp.find(html5PlayerScriptContent)?.groupValues?.get(1)
                    ?: return@withContext Result.failure(Exception("Video URL not found"))

                val uploaderNameRegexExp = Regex("html5player\\.setUploaderName\\(['\"](.*?)['\"]\\)")
                val uploaderName = uploaderNameRegexExp.find(html5PlayerScriptContent)?.groupValues?.get(1) ?: "Not Found"

                // One "HD" entry is built from the setVideoHLS value; a missing value gives a
                // failure above. uploaderName is only printed.
                val result = ParsedVideo(
                    qualities = listOf(ParsedQuality(url = videoUrl, name = "HD", mediaType = ParsedMediaType.Video)),
                    title = videoTitle,
                    thumbnail = thumbnailUrl
                )

                println("Video Title: $videoTitle")
                println("Video URL: $videoUrl")
                println("Uploader: $uploaderName")

                Result.success(result)
            } catch (e: Exception) {
                Result.failure(Exception("Exception ${e.message}"))
            }
        }
    }

}
