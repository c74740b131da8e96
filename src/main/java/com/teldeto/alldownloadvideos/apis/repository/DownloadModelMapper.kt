package com.teldeto.alldownloadvideos.apis.repository

import android.content.Context
import android.net.Uri
import android.text.format.Formatter
import com.teldeto.alldownloadvideos.data.downloaderr.framework.core.models.DownloadsModel
import com.teldeto.alldownloadvideos.utils.Video2
import datetime.DateFormatter
import model.MediaType

object DownloadModelMapper {
fun toDownloadsModels(videos: List<Video2>, mediaType: MediaType): ArrayList<DownloadsModel> {
    val result = ArrayList<DownloadsModel>(videos.size)
    for (v in videos) {
        result.add(toDownloadsModel(v, mediaType))
    }
    return result
}

/**
 * Arguments are positional and come from Video2's own properties through with; the fourth slot is
 * always 0L.
 */
fun toDownloadsModel(video: Video2, mediaType: MediaType): DownloadsModel = with(video) {
    DownloadsModel(
        title,
        path,
        fileUri,
        0L,
        sizeBytes,
        modifiedMillis,
        size,
        duration,
        mediaType,
        folderName
    )
}

fun toMediaItem(model: DownloadsModel, context: Context): Video2 = with(model) {
    val durationFormatted: String = run {
        // Example: durationLong 3725000 gives totalSeconds 3725, seconds 5, minutes 2 and hours 1,
        // so the result is "01:02:05". Anything under an hour drops the hours part, so 65000 gives
        // "01:05".
        val totalSeconds = durationLong / 1000
        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        val hours = (totalSeconds / 60) / 60

        if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }
    // The Uri.EMPTY and true slots are fixed values; the date and time strings both come from the
    // same dateLong.
    Video2(
        uri.toString(),
        title,
        durationFormatted,
        folderName,
        Formatter.formatFileSize(context, sizeLong),
        path,
        Uri.EMPTY,
        uri,
        DateFormatter.format(dateLong, DateFormatter.DateFormatType.DATE),
        DateFormatter.format(dateLong, DateFormatter.DateFormatType.TIME),
        true,
        dateLong,
        durationLong
    )
}
}
