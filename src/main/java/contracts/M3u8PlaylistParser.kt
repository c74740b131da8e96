package contracts

import models.StreamsResult

interface M3u8PlaylistParser {
    /**
     * The variants of the master playlist at url; null when it could not be loaded.
     */
    suspend fun getM3u8Streams(url: String, headers: Map<String, String>): StreamsResult?
}
