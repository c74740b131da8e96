package com.cynero.url_parser.impls.main_sites.insta.impl

import com.cynero.url_parser.models.ParsedQuality
import com.cynero.url_parser.models.ParsedVideo
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import parsedmedia.ParsedMediaType

/**
 * The post's code in a /p/, /reel/, /reels/ or /tv/ link, e.g. "C8abc" in
 * "https://www.instagram.com/reel/C8abc/?igsh=1"; null for any other link.
 */
internal fun instaShortcode(url: String): String? =
    Regex("/(?:p|reels?|tv)/([A-Za-z0-9_-]+)").find(url)?.groupValues?.get(1)

private fun JsonElement?.obj(key: String): JsonElement? = (this as? JsonObject)?.get(key)
private fun JsonElement?.text(key: String): String? = (obj(key) as? JsonPrimitive)?.contentOrNull
private fun JsonElement?.int(key: String): Int? = (obj(key) as? JsonPrimitive)?.intOrNull

/**
 * Reads a GraphQL "shortcode_media" object (also the "xdt_shortcode_media" of newer answers): the
 * video of a reel, or every video and image of a carousel. Null when it holds no media.
 */
internal fun parseShortcodeMedia(media: JsonElement?): ParsedVideo? {
    if (media !is JsonObject) return null
    val children = (media.obj("edge_sidecar_to_children").obj("edges") as? JsonArray)
        ?.mapNotNull { it.obj("node") as? JsonObject }
        ?: listOf(media)
    val qualities = children.mapNotNull { node ->
        val isVideo = (node.obj("is_video") as? JsonPrimitive)?.booleanOrNull == true
        val height = node.obj("dimensions").int("height")
        if (isVideo) node.text("video_url")?.let {
            ParsedQuality(url = it, name = height?.let { h -> "${h}p" } ?: "HD", mediaType = ParsedMediaType.Video)
        } else node.text("display_url")?.let {
            ParsedQuality(url = it, name = "Image", mediaType = ParsedMediaType.Image)
        }
    }
    if (qualities.isEmpty()) return null
    val caption = ((media.obj("edge_media_to_caption").obj("edges") as? JsonArray)
        ?.firstOrNull()).obj("node").text("text")
    return ParsedVideo(
        title = caption ?: media.obj("owner").text("username"),
        thumbnail = media.text("display_url") ?: media.text("thumbnail_src"),
        qualities = qualities
    )
}

/**
 * Reads one entry of the "items" list of Instagram's web API answer: its video_versions (largest
 * first), or the carousel_media of a carousel, or its best image.
 */
internal fun parseMediaItem(item: JsonElement?): ParsedVideo? {
    if (item !is JsonObject) return null
    val entries = (item.obj("carousel_media") as? JsonArray)?.toList() ?: listOf(item)
    val qualities = entries.mapNotNull { entry ->
        val video = (entry.obj("video_versions") as? JsonArray)?.firstOrNull()
        val image = (entry.obj("image_versions2").obj("candidates") as? JsonArray)?.firstOrNull()
        when {
            video != null -> video.text("url")?.let {
                val height = video.int("height")
                ParsedQuality(url = it, name = height?.let { h -> "${h}p" } ?: "HD", mediaType = ParsedMediaType.Video)
            }
            image != null -> image.text("url")?.let {
                ParsedQuality(url = it, name = "Image", mediaType = ParsedMediaType.Image)
            }
            else -> null
        }
    }
    if (qualities.isEmpty()) return null
    return ParsedVideo(
        title = item.obj("caption").text("text") ?: item.obj("user").text("username"),
        thumbnail = ((item.obj("image_versions2").obj("candidates") as? JsonArray)?.firstOrNull()).text("url"),
        qualities = qualities
    )
}
