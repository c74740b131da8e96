/*
 * Resolves a Facebook share link by requesting it with browser headers and taking the URL of the
 * request behind the response, then passes that address to the Instagram reader or to a new
 * FacebookDownloader.
 */
package com.cynero.url_parser.impls.main_sites.fb.impls.simple_share

import com.cynero.url_parser.commons.network.NetworkClient
import com.cynero.url_parser.commons.network.ParserRequestTypes
import com.cynero.url_parser.commons.network.browserHeaders
import com.cynero.url_parser.impls.main_sites.fb.FacebookDownloader
import com.cynero.url_parser.impls.main_sites.insta.InstaDownloaderMain
import com.cynero.url_parser.models.ParsedVideo
import downloader.InstaDownloader
import io.ktor.client.request.header

/**
 * A facebook.com/share/<code> link only redirects to the shared post; the post may be on Facebook
 * or, for cross-posted reels, on Instagram, which [instaDownloader] reads.
 */
class FacebookSimpleShareDownloader(
    private val instaDownloader: InstaDownloaderMain,
) : InstaDownloader {

    override suspend fun scrapeLink(url: String): Result<ParsedVideo?> {
        val target = try {
            NetworkClient.executeRequest(ParserRequestTypes.GetRequestType, url) {
                browserHeaders.forEach { (key, value) -> header(key, value) }
            }.call.request.url.toString()
        } catch (e: Exception) {
            // A network error ends the lookup here, and neither downloader is tried.
            return Result.failure(e)
        }
        // A plain substring test on the whole address, so instagram.com anywhere in it, host or
        // path, sends it to instaDownloader.
        return if (target.contains("instagram.com")) instaDownloader.scrapeLink(target)
        else FacebookDownloader().scrapeLink(target)
    }
}
