package com.cynero.core.m3u8_parser.parsers.playlist

import com.cynero.core.m3u8_parser.parsers.M3u8Parser
import models.Stream

/**
 * Reads the variants of a master playlist: each #EXT-X-STREAM-INF line and the link on the next
 * line that is neither blank nor a tag. A media playlist has none, so it gives an empty list.
 */
class PlaylistChunkParser : M3u8Parser {
    private val resolution = Regex("RESOLUTION=\\d+x(\\d+)")

    override suspend fun parseLine(line: String): List<Stream> {
        val streams = mutableListOf<Stream>()
        var info: String? = null
        for (row in line.lines().map { it.trim() }) {
            when {
                row.startsWith("#EXT-X-STREAM-INF") -> info = row
                row.isEmpty() || row.startsWith("#") -> Unit
                info != null -> {
                    // The label is the height of RESOLUTION, e.g. 1280x720 gives "720p"
                    val label = resolution.find(info)?.groupValues?.get(1)?.let { "${it}p" }
                    streams.add(Stream(row, label, "Stream ${streams.size + 1}"))
                    info = null
                }
            }
        }
        return streams
    }
}
