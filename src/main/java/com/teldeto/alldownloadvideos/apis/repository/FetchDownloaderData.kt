/*
 * Builds the Downloads tab list for one media type. It reads that type's folder under the public
 * Downloads directory on the IO dispatcher and turns each file into a DownloadsModel with its uri,
 * size, duration and formatted labels.
 */
package com.teldeto.alldownloadvideos.apis.repository

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.text.format.Formatter
import com.teldeto.alldownloadvideos.BaseApplication
import com.teldeto.alldownloadvideos.data.downloaderr.data.repository.MediaDurationRepositoryImpl
import com.teldeto.alldownloadvideos.data.downloaderr.data.repository.UrisHelper
import com.teldeto.alldownloadvideos.data.downloaderr.framework.core.models.DownloadsModel
import com.teldeto.alldownloadvideos.utils.MediaUtils
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import model.MediaType
import repositories.DownloadTaskDao

/**
 * The downloaded files of the Downloads tab. The downloader writes each media type into its own
 * folder, Downloads/All Video Downloader/<type>, and this lists that folder.
 */
@Singleton
class FetchDownloaderData @Inject constructor(
    val context: Context,
    val downloadTaskDao: DownloadTaskDao,
    val urisHelper: UrisHelper
) {
    /**
     * SupervisorJob keeps a failing child coroutine from cancelling the rest of this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Newest first. The uri is the file's MediaStore uri, or a file uri while the scanner has not
     * indexed it yet.
     */
    suspend fun fetchDownloads(mediaType: MediaType): List<DownloadsModel> = withContext(Dispatchers.IO) {
        // The subfolder is named after mediaType.name, so MediaType.Image reads Downloads/All
        // Video Downloader/Image.
        val folder = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "All Video Downloader/${mediaType.name}"
        )
        // Subfolders are dropped and files are sorted by lastModified descending, so the newest
        // download comes first.
        SubFilesFetcher(folder).getSubFiles()
            .filter { it.isFile }
            .sortedByDescending { it.lastModified() }
            .map { file ->
                val duration = if (mediaType == MediaType.Image) 0L
                else MediaDurationRepositoryImpl().getMediaDurationByFilePath(context as BaseApplication, file.absolutePath)
                // Images skip the duration probe and get 0. The uri falls back to a file uri when
                // getActualUri returns null, and the last field is the type folder's name, e.g.
                // Image.
                DownloadsModel(
                    file.name,
                    file.absolutePath,
                    urisHelper.getActualUri(file.absolutePath, context) ?: Uri.fromFile(file),
                    file.length(),
                    duration,
                    file.lastModified(),
                    Formatter.formatFileSize(context, file.length()),
                    MediaUtils.formatDuration(duration),
                    mediaType,
                    folder.name
                )
            }
    }
}
