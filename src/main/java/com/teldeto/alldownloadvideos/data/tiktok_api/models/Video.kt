/*
 * Gson model for a video's two address objects, download_addr and play_addr, either of which may
 * be null.
 */
package com.teldeto.alldownloadvideos.data.tiktok_api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Video(
    @SerializedName("download_addr")
    val download_addr: DownloadAddr?,
    @SerializedName("play_addr")
    val play_addr: PlayAddrX?
)
