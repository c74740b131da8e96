/*
 * Turns an HLS URL into a flat list of chunks with absolute links. It first asks
 * SingleStreamParser for chunks directly. If none come back, it treats the URL as a master
 * playlist and takes its first stream. It makes that stream's link absolute and calls getChunks
 * again on it with the same headers.
 */
package com.cynero.core.m3u8_parser.parsers

import android.util.Log
import com.cynero.core.m3u8_parser.parsers.single_stream.SingleStreamParser
import contracts.M3u8PlaylistParser
import models.Chunk
import java.net.URL

class M3u8ChunksPickerImpl {
    private val playlistParser: M3u8PlaylistParser = M3u8PlaylistParserImpl()
    private val tag = "M3u8ChunksPickerImpl"
    private val singleStreamParser = SingleStreamParser()

    /**
     * Links starting with "/" keep only the base's scheme and host, while others replace the
     * base's last path segment; for example, base a.com/x/p.m3u8 with seg.ts gives a.com/x/seg.ts.
     */
    private fun resolveLink(base: String, link: String): String =
        if (link.startsWith("/")) URL(URL(base), link).toString()
        else "${base.substringBeforeLast("/")}/${link}"
    suspend fun getChunks(
        url: String,
        headers: Map<String, String>
    ): List<Chunk> {
        val chunksPair = singleStreamParser.parse(url, headers)
        // Relative links are resolved against the playlist URL's directory
        val correctChunks = chunksPair.map {
            var urlLink = it.link
            if (!urlLink.startsWith("http")) {
                urlLink = resolveLink(url, urlLink)
            }
            Chunk(it.headers, urlLink, it.duration)
        }
        val str = "First URL =${correctChunks.getOrNull(0)}"
        Log.d(tag, "M3u8ChunksPickerImpl:$str")
        if (correctChunks.isNotEmpty()) {
            return correctChunks
        }
        //Else Playlist
        val streams = playlistParser.getM3u8Streams(url, headers)?.streams ?: return emptyList()
        if (streams.isEmpty()) {
            return emptyList()
        }
        var pickedStream = streams.getOrNull(0)
        pickedStream?.let { itstream ->
            pickedStream = itstream.link.takeIf { !it.startsWith("http") }?.let {
                itstream.copy(link = resolveLink(url, it))
            } ?: itstream
        }
        val str2 = "pickedStream=${pickedStream}"
        Log.d(tag, "M3u8ChunksPickerImpl:$str2")
        // The recursion stops when the variant yields chunks or when the playlist parser returns
        // null or no streams.
        return pickedStream?.link?.let { getChunks(it, headers) } ?: emptyList()
    }
}
