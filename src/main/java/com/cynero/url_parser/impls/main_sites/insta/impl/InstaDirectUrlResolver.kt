/*
 * Fetches the JSON form of an Instagram post with the web app id header and hands it to the shared
 * parsers, trying the web API's items list first and the GraphQL shape second.
 */
package com.cynero.url_parser.impls.main_sites.insta.impl

import com.cynero.url_parser.commons.network.NetworkClient
import com.cynero.url_parser.commons.network.fetchPage
import com.cynero.url_parser.impls.main_sites.insta.impl.graphql.InstaGraphqlClient
import com.cynero.url_parser.models.ParsedVideo
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import scraper.VideoScraper

/**
 * Asks the post's own address for its JSON form (?__a=1&__d=dis): "items" of the web API, or the
 * older "graphql.shortcode_media".
 */
class InstaDirectUrlResolver : VideoScraper {

    override suspend fun fetchVideo(url: String): Result<ParsedVideo?> {
        val jsonUrl = url.substringBefore("?").trimEnd('/') + "/?__a=1&__d=dis"
        // The explicit header map replaces browserHeaders, so this request has no mobile
        // User-Agent.
        return fetchPage(jsonUrl, mapOf("X-IG-App-ID" to InstaGraphqlClient.WEB_APP_ID)).mapCatching { body ->
            val root = NetworkClient.json.parseToJsonElement(body) as? JsonObject
            // Only the first item is read.
            val item = (root?.get("items") as? JsonArray)?.firstOrNull()
            parseMediaItem(item)
                ?: parseShortcodeMedia((root?.get("graphql") as? JsonObject)?.get("shortcode_media"))
                ?: throw Exception("No media in the post's JSON")
        }
    }
}
