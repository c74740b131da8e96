package model

/**
 * Kind of a downloadable item; name is also the subfolder of the download folder it lands in.
 */
enum class MediaType(val mimeType: String) {
    Video("video/*"),
    Image("image/*"),
    Audio("audio/*"),
}
