package com.cynero.core.m3u8_parser.parsers.single_stream

import com.cynero.core.m3u8_parser.api.ApiHitterImpl
import models.Chunk

/**
 * Reads the segments of a media playlist: each #EXTINF line and the link on the next line that is
 * neither blank nor a tag. Links are returned as written, relative ones included.
 */
class SingleStreamParser {
    private val api = ApiHitterImpl()

    /**
     * A master playlist has no #EXTINF, so it gives an empty list; a failed fetch throws.
     */
    suspend fun parse(url: String, headers: Map<String, String>): List<Chunk> {
        val chunks = mutableListOf<Chunk>()
        var duration: Double? = null
        for (row in api.get(url, headers).lines().map { it.trim() }) {
            when {
                // "#EXTINF:9.97," or "#EXTINF:10,title"
                row.startsWith("#EXTINF:") ->
                    duration = row.substringAfter(':').substringBefore(',').trim().toDoubleOrNull() ?: 0.0
                row.isEmpty() || row.startsWith("#") -> Unit
                duration != null -> {
                    chunks.add(Chunk(headers, row, duration))
                    duration = null
                }
            }
        }
        return chunks
    }
}
