/*
 * Downloads an M3U8 playlist as text and runs every parser in parsers over it. The streams of the
 * parser that found the most are mapped to ParsedQuality entries marked as video. A missing
 * response body, no parsers, or any exception gives an empty list instead of an error.
 */
package com.teldeto.alldownloadvideos.data.parsing

import com.cynero.url_parser.models.ParsedQuality
import com.teldeto.alldownloadvideos.data.parsing.network.RequestTypes
import com.teldeto.alldownloadvideos.data.parsing.network.makeNetworkRequestString
import parsedmedia.ParsedMediaType
import models.Stream

suspend inline fun M3u8ParserImpl.getStreams(m3u8Url: String): List<ParsedQuality> {
    try {
        val response = makeNetworkRequestString(RequestTypes.Get, url = m3u8Url)
        val parseM3u8Text = response.value ?: return emptyList()
        log("ParseM3u8Text=$parseM3u8Text")
        // Keys are parser indexes as strings, so HashMap iteration is not index order, and a tie
        // goes to whichever maximum maxByOrNull meets first.
        val map = hashMapOf<String, List<Stream>>()
        parsers.forEachIndexed { index, it ->
            val parseLine = it.parseLine(parseM3u8Text)
            log("Line($index)=$parseLine")
            map[index.toString()] = parseLine
        }
        // The parser that found the most streams wins
        return map.maxByOrNull { it.value.size }?.value.orEmpty().map {
            // Size stays unknown here; the name falls back to fallbackLabel when a stream has no
            // label.
            ParsedQuality(
                url = it.link,
                name = it.label ?: it.fallbackLabel,
                size = null,
                mediaType = ParsedMediaType.Video
            )
        }
    } catch (e: Exception) {
        log("Exception ${e.message}")
        return emptyList()
    }
}
