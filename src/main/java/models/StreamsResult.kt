package models

/**
 * The variants a master playlist lists, in playlist order.
 */
data class StreamsResult(
    val streams: List<Stream>,
)
