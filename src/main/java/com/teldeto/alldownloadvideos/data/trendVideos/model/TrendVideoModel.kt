/*
 * Maps a trend video entry for Gson. Its thumbnail URL is derived from url on first read and
 * cached. If deriving it fails or gives an empty result, it stays empty and is tried again on the
 * next read.
 */
package com.teldeto.alldownloadvideos.data.trendVideos.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.teldeto.alldownloadvideos.utils.MediaUtils

@Keep
class TrendVideoModel {
    @SerializedName("Url")
    var url: String = ""

    private var thumbnailUrl : String = ""
    
    val parsedThumbnailUrl : String
        get() {
            try {
                if (thumbnailUrl.isEmpty()) {
                    thumbnailUrl = MediaUtils.getThumbnailUrl(url)
                }
            } catch (e: Exception) {
            }
            return thumbnailUrl
        }
    
}
