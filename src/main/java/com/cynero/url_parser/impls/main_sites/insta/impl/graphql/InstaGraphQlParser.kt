package com.cynero.url_parser.impls.main_sites.insta.impl.graphql

import com.cynero.url_parser.commons.network.NetworkClient
import com.cynero.url_parser.impls.main_sites.insta.impl.instaShortcode
import com.cynero.url_parser.impls.main_sites.insta.impl.parseShortcodeMedia
import com.cynero.url_parser.models.ParsedVideo
import kotlinx.serialization.json.JsonObject
import scraper.VideoScraper

/**
 * Reads a post through the GraphQL service: data.xdt_shortcode_media (data.shortcode_media in
 * older answers). A post the API doesn't return (private, removed) is a failure.
 */
class InstaGraphQlParser(private val service: InstaGraphQlService) : VideoScraper {

    override suspend fun fetchVideo(url: String): Result<ParsedVideo?> {
        val shortcode = instaShortcode(url)
            ?: return Result.failure(Exception("No Instagram post code in $url"))
        return service.fetchPost(shortcode).mapCatching { body ->
            val data = (NetworkClient.json.parseToJsonElement(body) as? JsonObject)?.get("data") as? JsonObject
            parseShortcodeMedia(data?.get("xdt_shortcode_media") ?: data?.get("shortcode_media"))
                ?: throw Exception("No media for $shortcode in the GraphQL answer")
        }
    }
}
