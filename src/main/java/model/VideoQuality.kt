package model

/**
 * One downloadable file of a found video: quality name ("HD", "720p"...), address, the request
 * headers it needs (cookies, referer), size in bytes when known, kind, and whether the user picked it.
 */
data class VideoQuality @JvmOverloads constructor(
    val name: String?,
    val url: String,
    val headers: Map<String, String>? = null,
    val size: Long? = null,
    val type: MediaType? = null,
    val selected: Boolean = false,
)
