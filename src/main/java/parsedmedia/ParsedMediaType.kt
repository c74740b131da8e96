package parsedmedia

/**
 * Kind of a file a scrapper found; the app maps it to its own media type when it shows the
 * qualities.
 */
enum class ParsedMediaType {
    Video,
    Image,
    Audio,
}
