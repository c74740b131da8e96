package com.teldeto.alldownloadvideos.data.downloaderr.framework.core.models

import android.net.Uri
import androidx.annotation.Keep
import model.MediaType

/**
 * One downloaded file as the Downloads lists show it. Sizes in bytes, duration in milliseconds and
 * date in epoch milliseconds; formattedSize and formattedDuration are the texts shown for them.
 */
@Keep
data class DownloadsModel(
    val title: String,
    val path: String,
    val uri: Uri,
    val sizeLong: Long,
    val durationLong: Long,
    val dateLong: Long,
    val formattedSize: String?,
    val formattedDuration: String?,
    val mediaType: MediaType,
    val folderName: String
)
