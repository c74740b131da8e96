package mappers

import com.cynero.url_parser.models.ParsedQuality
import model.MediaType
import model.VideoQuality
import parsedmedia.ParsedMediaType

/**
 * A scrapper's quality as the app lists it; nothing is selected yet.
 */
fun ParsedQuality.toVideoQuality(): VideoQuality = VideoQuality(
    name = name,
    url = url,
    size = size,
    type = when (mediaType) {
        ParsedMediaType.Video -> MediaType.Video
        ParsedMediaType.Image -> MediaType.Image
        ParsedMediaType.Audio -> MediaType.Audio
    },
)
