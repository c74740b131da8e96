/*
 * Fetches a TikTok video page, finds the rehydration script by its element id and parses it as
 * JSON. It then walks down to the post and offers the play address, named by height, and the
 * download address as qualities. A page without the script, or without either address, fails.
 */
package com.cynero.url_parser.impls.main_sites.tiktok

import com.cynero.url_parser.commons.network.NetworkClient
import com.cynero.url_parser.commons.network.fetchPage
import com.cynero.url_parser.models.ParsedQuality
import com.cynero.url_parser.models.ParsedVideo
import downloader.InstaDownloader
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import org.jsoup.Jsoup
import parsedmedia.ParsedMediaType

/**
 * Reads a video page: its rehydration script holds the post under
 * __DEFAULT_SCOPE__["webapp.video-detail"].itemInfo.itemStruct, with the caption ("desc") and
 * the video's play and download addresses.
 */
class TiktokDownloader : InstaDownloader {

    override suspend fun scrapeLink(url: String): Result<ParsedVideo?> {
        return fetchPage(url).mapCatching { html ->
            val script = Jsoup.parse(html).getElementById("__UNIVERSAL_DATA_FOR_REHYDRATION__")?.data()
                ?: throw Exception("No video data on $url")
            // at() yields null for a missing key or a non-object, so the lookup chain below never
            // throws on a missing level and just ends in a null item.
            fun JsonElement?.at(key: String) = (this as? JsonObject)?.get(key)
            // An empty string also counts as absent, so an empty playAddr, cover or desc becomes
            // null.
            fun JsonElement?.text(key: String) = (at(key) as? JsonPrimitive)?.contentOrNull?.ifEmpty { null }
            // parseToJsonElement throws when the script isn't JSON, and mapCatching turns that
            // into a failure.
            val item = NetworkClient.json.parseToJsonElement(script).at("__DEFAULT_SCOPE__")
                .at("webapp.video-detail").at("itemInfo").at("itemStruct")
            val video = item.at("video")
            // The primitive's content is used whether it is a number or a string, so 1024 or
            // "1024" both give the name "1024p".
            val height = (video.at("height") as? JsonPrimitive)?.contentOrNull
            // Either address alone is enough, and the play address comes before the download
            // address in the list.
            val qualities = listOfNotNull(
                video.text("playAddr")?.let {
                    ParsedQuality(url = it, name = height?.let { h -> "${h}p" } ?: "HD", mediaType = ParsedMediaType.Video)
                },
                video.text("downloadAddr")?.let {
                    ParsedQuality(url = it, name = "Watermark", mediaType = ParsedMediaType.Video)
                },
            )
            // Also reached when the script lacks itemStruct, since every lookup then gives null.
            if (qualities.isEmpty()) throw Exception("No video in the page data of $url")
            ParsedVideo(title = item.text("desc"), thumbnail = video.text("cover"), qualities = qualities)
        }
    }
}
