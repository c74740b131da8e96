package media

/**
 * Kind of a download as the downloader stores it; value() is the MIME type kept in its row.
 */
enum class MediaKind(private val mimeType: String) {
    Video("video/*"),
    Image("image/*"),
    Audio("audio/*");

    fun value(): String = mimeType
}
