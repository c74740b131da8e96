package com.teldeto.alldownloadvideos.data.tiktok_api.models

import androidx.annotation.Keep
import cc.b_2

/**
 * Either address may be null, so callers must check both before use.
 */
@Keep
data class Video(
    @b_2("download_addr")
    val download_addr: DownloadAddr?,
    @b_2("play_addr")
    val play_addr: PlayAddrX?
)
