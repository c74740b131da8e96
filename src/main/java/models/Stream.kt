package models

/**
 * One variant of an HLS master playlist: its playlist address (as written, maybe relative), the
 * RESOLUTION it declares ("1280x720"), and a bandwidth label for variants that declare none.
 */
data class Stream(
    val link: String,
    val label: String?,
    val fallbackLabel: String?,
)
