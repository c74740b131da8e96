/*
 * Fetches a playlist over HTTP and turns its text into a StreamsResult. When the response is null,
 * getM3u8Streams waits 1.5 seconds and recursively tries again. Each successful text is passed to
 * every registered parser, and the result with the most streams is kept. Any exception is logged
 * and yields null.
 */
package com.cynero.core.m3u8_parser.parsers

import android.util.Log
import com.cynero.core.m3u8_parser.api.ApiHitterImpl
import com.cynero.core.m3u8_parser.parsers.playlist.PlaylistChunkParser
import contracts.M3u8PlaylistParser
import kotlinx.coroutines.delay
import models.Stream
import models.StreamsResult

class M3u8PlaylistParserImpl: M3u8PlaylistParser {
    private val api = ApiHitterImpl()
    private val tag = "M3u8ParserImpl"
    private val parsers = listOf(
        PlaylistChunkParser(),
    )

    /**
     * Counts retries across every call on this instance, and nothing here resets it.
     */
    private var retryCount = 0
    private fun logError(message: String) {
        Log.d(tag, "M3u8ParserImpl:$message")
    }

    override suspend fun getM3u8Streams(url: String, headers: Map<String, String>): StreamsResult? {
        return try {
            api.get(url, headers)?.let { parseM3u8Text(it) } ?: run {
                // No playlist text: wait and retry, at most twice
                if (retryCount < 2) {
                    delay(1500L)
                    retryCount++
                    return getM3u8Streams(url, headers)
                } else return null
            }
        } catch (e: Exception) {
            logError("Exception ${e.message}")
            null
        }
    }

    private suspend fun parseM3u8Text(text: String): StreamsResult {
        val lines = text
        val str = "ParseM3u8Text=$lines"
        logError(str)
        val linesParsed = hashMapOf<String, List<Stream>>()
        // Each parser receives the whole text, not a single line, and its result is stored under
        // its index; with no parsers the result is empty.
        for ((i, line) in parsers.withIndex()) {
            val streams = line.parseLine(lines)
            logError("Line($i)=$streams")
            linesParsed[i.toString()] = streams
        }
        // Keep the parser result with the most streams
        return StreamsResult(linesParsed.maxByOrNull { it.value.size }?.value?: emptyList<Stream>())
    }
}
