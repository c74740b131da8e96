package model

/**
 * Kind of a found file; picks the download folder and the MIME type the downloader writes.
 */
enum class MediaType(val mimeType: String) {
    Video("video/mp4"),
    Image("image/jpeg"),
    Audio("audio/mpeg"),
}
