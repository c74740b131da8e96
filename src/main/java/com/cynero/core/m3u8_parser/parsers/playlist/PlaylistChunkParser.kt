package com.cynero.core.m3u8_parser.parsers.playlist

import com.cynero.core.m3u8_parser.parsers.M3u8Parser
import models.Stream

/**
 * Reads the variant streams of an HLS master playlist: each #EXT-X-STREAM-INF tag and the URI line
 * after it. A media playlist (no such tags) gives an empty list.
 */
class PlaylistChunkParser : M3u8Parser {

    private val attribute = Regex("""([A-Z0-9-]+)=("[^"]*"|[^,]*)""")

    override suspend fun parseLine(line: String): List<Stream> {
        val streams = ArrayList<Stream>()
        var attributes: Map<String, String>? = null
        for (raw in line.lines()) {
            val text = raw.trim()
            when {
                text.startsWith("#EXT-X-STREAM-INF:") -> attributes = attribute
                    .findAll(text.substringAfter(":"))
                    .associate { it.groupValues[1] to it.groupValues[2].trim('"') }

                text.isEmpty() || text.startsWith("#") -> {}

                // The first URI line after the tag is the variant's playlist.
                attributes != null -> {
                    val bandwidth = attributes["BANDWIDTH"]?.toLongOrNull()
                    streams.add(
                        Stream(
                            link = text,
                            label = attributes["RESOLUTION"],
                            fallbackLabel = bandwidth?.let { "${it / 1000}kbps" },
                        )
                    )
                    attributes = null
                }
            }
        }
        return streams
    }
}
