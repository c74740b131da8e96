/*
 * Turns a Dailymotion player metadata address into a ParsedVideo. It fetches the JSON, decodes it
 * into DailyMotionMetaData and maps each auto stream to an "auto" quality; the thumbnail comes
 * from thumbnails, or from first_frames only when thumbnails is absent.
 */
package com.cynero.url_parser.impls.meta_data_links.dailymotion

import com.cynero.url_parser.commons.network.NetworkClient
import com.cynero.url_parser.commons.network.fetchPage
import com.cynero.url_parser.impls.meta_data_links.dailymotion.models.DailyMotionMetaData
import com.cynero.url_parser.impls.meta_data_links.dailymotion.models.FirstFrames
import com.cynero.url_parser.models.ParsedQuality
import com.cynero.url_parser.models.ParsedVideo
import downloader.InstaDownloader
import parsedmedia.ParsedMediaType

/**
 * Reads Dailymotion's player metadata JSON: the HLS manifests of "qualities.auto" become the
 * qualities (the app expands a single manifest into its resolutions), the largest thumbnail the
 * thumbnail.
 */
class DailyMotionMetaDataExtractorImpl : InstaDownloader {

    /**
     * The url is used as the metadata address as it stands, with no conversion from a video page
     * link.
     */
    override suspend fun scrapeLink(url: String): Result<ParsedVideo?> = extract(url)

    suspend fun extract(metadataUrl: String): Result<ParsedVideo?> {
        return fetchPage(metadataUrl).mapCatching { body ->
            val metaData = NetworkClient.json.decodeFromString(DailyMotionMetaData.serializer(), body)
            // A missing qualities block or a missing auto list counts as empty.
            val streams = metaData.qualities?.auto.orEmpty()
            // The message shows the id, which reads "null" when the JSON has none.
            if (streams.isEmpty()) throw Exception("No qualities in the metadata of ${metaData.id}")
            ParsedVideo(
                title = metaData.title,
                thumbnail = (metaData.thumbnails ?: metaData.firstFrames)?.largest(),
                qualities = streams.map {
                    ParsedQuality(url = it.url, name = "auto", mediaType = ParsedMediaType.Video)
                }
            )
        }
    }

    /**
     * Sizes are tried from 1080 down to 60, and the first one that is present and non-empty wins;
     * the result is null if none is.
     */
    private fun FirstFrames.largest(): String? =
        listOf(`1080`, `720`, `480`, `360`, `240`, `180`, `120`, `60`).firstOrNull { !it.isNullOrEmpty() }
}
