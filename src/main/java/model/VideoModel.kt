package model

import java.util.UUID

/**
 * A video found on a page or through a site API: the host it came from, title, thumbnail and the
 * qualities to choose from. The id stays the same while the entry is updated.
 */
data class VideoModel @JvmOverloads constructor(
    val baseUrl: String? = null,
    val title: String = "",
    val thumbnail: String? = null,
    val qualityName: String? = null,
    val qualities: List<VideoQuality> = emptyList(),
    val id: String = UUID.randomUUID().toString(),
)
