package models

/**
 * One segment of a media playlist: its link, the headers to fetch it with and its #EXTINF length
 * in seconds.
 */
data class Chunk(
    val headers: Map<String, String>,
    val link: String,
    val duration: Double,
)
