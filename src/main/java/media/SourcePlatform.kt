package media

/**
 * Site a download comes from; value() is its name.
 */
enum class SourcePlatform {
    Tiktok,
    FB,
    Instagram,
    Website;

    fun value(): String = name
}
