/*
 * Reads an x.com or twitter.com status link by taking the user and numeric id from it, fetching
 * the matching status JSON and decoding it into TweetResponse. Every video and image of the post
 * becomes a quality, with videos first.
 */
package com.cynero.url_parser.impls.main_sites.twitter

import com.cynero.url_parser.commons.network.NetworkClient
import com.cynero.url_parser.commons.network.fetchPage
import com.cynero.url_parser.models.ParsedQuality
import com.cynero.url_parser.models.ParsedVideo
import downloader.InstaDownloader
import parsedmedia.ParsedMediaType

/**
 * x.com pages are built by script, so a post is read from the FxTwitter status API
 * ([apiHost]/<user>/status/<id>), which answers with the post's text and media as JSON.
 */
class TwitterDownloader(private val apiHost: String = defaultApiHost) : InstaDownloader {

    override suspend fun scrapeLink(url: String): Result<ParsedVideo?> {
        val match = Regex("(?:x|twitter)\\.com/([^/?#]+)/status/(\\d+)").find(url)
            ?: return Result.failure(Exception("No status id in $url"))
        val (user, id) = match.destructured
        return fetchPage("$apiHost/$user/status/$id").mapCatching { body ->
            val tweet = NetworkClient.json.decodeFromString(TweetResponse.serializer(), body).tweet
            val media = tweet?.media
            // A video 720 high is named "720p", and one without a height is named "HD".
            val qualities = media?.videos.orEmpty().map {
                ParsedQuality(url = it.url, name = it.height?.let { h -> "${h}p" } ?: "HD", mediaType = ParsedMediaType.Video)
            } + media?.images.orEmpty().map {
                ParsedQuality(url = it.url, name = "Image", mediaType = ParsedMediaType.Image)
            }
            if (qualities.isEmpty()) throw Exception("No media in status $id")
            ParsedVideo(
                title = tweet?.text,
                thumbnail = media?.videos?.firstOrNull()?.thumbnailUrl ?: media?.images?.firstOrNull()?.url,
                qualities = qualities
            )
        }
    }

    /**
     * defaultApiHost is mutable and read when a TwitterDownloader is built without a host, so
     * changing it only affects instances created afterwards.
     */
    companion object {
        /** The status API the validator's downloaders read. */
        @JvmStatic var defaultApiHost = "https://api.fxtwitter.com"
    }
}
