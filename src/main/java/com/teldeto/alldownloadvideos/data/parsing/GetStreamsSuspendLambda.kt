package com.teldeto.alldownloadvideos.data.parsing

import com.cynero.url_parser.models.ParsedQuality
import com.teldeto.alldownloadvideos.data.parsing.network.NetworkClient
import parsedmedia.ParsedMediaType
import streams.Stream

/**
 * Returns an empty list when the response has no body or any Exception is thrown.
 */
suspend inline fun UrlsParsingHelper.getStreams(m3u8Url: String): List<ParsedQuality> {
    try {
        val response = NetworkClient.makeNetworkRequest(url = m3u8Url)
        val parseM3u8Text = response.data ?: return emptyList()
        log("ParseM3u8Text=$parseM3u8Text")
        val map = hashMapOf<String, List<Stream>>()
        // Every entry of lines parses the same playlist text; results are keyed by their index.
        lines.forEachIndexed { index, it ->
            val parseLine = it.parseLine(parseM3u8Text)
            log("Line($index)=$parseLine")
            map[index.toString()] = parseLine
        }
        // The parser that found the most streams wins
        return map.maxByOrNull { it.value.size }?.value.orEmpty().map {
            ParsedQuality(
                url = it.url,
                quality = it.label ?: it.fallbackLabel,
                size = null,
                mediaType = ParsedMediaType.Video
            )
        }
    } catch (e: Exception) {
        log("Exception ${e.message}")
        return emptyList()
    }
}
