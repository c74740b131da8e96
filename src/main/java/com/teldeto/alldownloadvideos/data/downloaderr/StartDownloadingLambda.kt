/*
 * Starts one download: it finds the item by id in the repository's current videos state, picks a
 * quality, prepares a folder under the public Downloads directory and passes the link, file name,
 * folder, media kind and headers to the SDK downloader. The root folder is created before the
 * per-kind subfolder inside it. It returns -1 when the id or any quality is missing, otherwise
 * whatever the downloader returns.
 */
package com.teldeto.alldownloadvideos.data.downloaderr

import android.os.Environment
import android.util.Log
import com.teldeto.alldownloadvideos.data.parsing.FoundVideosRepository
import java.io.File
import media.MediaKind
import media.SourcePlatform
import model.MediaType
import sdk.DownloaderSdk
import sdk.FilesSdk

suspend fun startDownloading(
    repository: FoundVideosRepository,
    mediaId: String,
    downloaderSdk: DownloaderSdk,
    filesSdk: FilesSdk
): Long {
    Log.d("FoundVideosRepositoryImpl", "getVideoModel: ${repository.videosState.value.size}")
    Log.d("FoundVideosRepositoryImpl", "getVideoModel($mediaId): ${repository.videosState.value}")
    val video = repository.videosState.value.firstOrNull { it.id == mediaId }
    Log.d("Downloader", "startDownloading: video $video")
    if (video == null) return -1L

    // A quality flagged selected wins, else the first entry; an empty list gives null.
    val selectedQuality = video.qualities.firstOrNull { it.selected } ?: video.qualities.getOrNull(0)
    Log.d("Downloader", "startDownloading: quality=$selectedQuality")
    if (selectedQuality == null) return -1L

    Log.d("Downloader", "startDownloading: link = ${selectedQuality.url}")

    val link = selectedQuality.url
    val kind = selectedQuality.type ?: MediaType.Video
    // The name is the current epoch milliseconds plus .mp4, whatever the media kind.
    val fileName = System.currentTimeMillis().toString() + ".mp4"
    val title = video.title ?: link
    // The platform value is resolved but not used further
    val sourceType =
        video.baseUrl?.let {
            // Checks run in order, so a URL containing both "tiktok" and "fb" resolves to Tiktok.
            when {
                it.contains("tiktok", ignoreCase = true) -> SourcePlatform.Tiktok
                it.contains("facebook", ignoreCase = true) || it.contains("fb", ignoreCase = true) ->
                    SourcePlatform.FB
                it.contains("insta", ignoreCase = true) -> SourcePlatform.Instagram
                else -> SourcePlatform.Website
            }.value()
        }

    val directoryHolder = filesSdk.downloadDirectoryHolder
    val exists = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
        "All Video Downloader"
    )
    val directoryRepository = directoryHolder.directoryRepository
    directoryRepository.createDirectory(exists)

    // For kind Audio this gives …/All Video Downloader/Audio.
    val path = "${exists.path}/${kind.name}"
    val folder = File(path)
    directoryRepository.createDirectory(folder)
    android.util.Log.d(
        "DownloadDirectoryProviderImpl",
        "getFolderInsideDownloadsDirectory: ${folder.path}"
    )
    val downloadFolderSpanPath = folder.absolutePath

    // A missing header map becomes an empty one.
    val headers = selectedQuality.headers ?: emptyMap()
    return downloaderSdk.downloader.startDownloading(
        link,
        fileName,
        downloadFolderSpanPath,
        when (selectedQuality.type) {
            MediaType.Image -> MediaKind.Image.value()
            MediaType.Video -> MediaKind.Video.value()
            MediaType.Audio -> MediaKind.Audio.value()
            // A null quality type falls back to Video, like the folder kind does.
            null -> null
        } ?: MediaKind.Video.value(),
        "",
        headers,
        true,
        true
    )
}
