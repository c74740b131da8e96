package com.teldeto.alldownloadvideos.data.tiktok_api.models

import androidx.annotation.Keep

import cc.b_2

/**
 * Both parts are nullable, so callers must handle a missing video or music entry.
 */
@Keep
data class Aweme(
    @b_2("music")
    val music: Music?,
    @b_2("video")
    val video: Video?
)
