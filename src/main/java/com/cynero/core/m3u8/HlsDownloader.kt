package com.cynero.core.m3u8

import android.content.Context
import com.cynero.core.m3u8_parser.parsers.M3u8ChunksPickerImpl
import com.cynero.core.services.downloader.MediaDownloader
import com.cynero.core.services.downloader.MediaProgress
import com.cynero.core.services.downloader.checkNetwork
import com.cynero.core.services.downloader.copyUntil
import com.cynero.core.services.downloader.openGet
import com.cynero.core.services.downloader.requestHeaders
import com.cynero.core.services.downloader.runDownload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import status.DownloadStatus
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * Downloads an HLS playlist: the chunks picker gives the segments (of the first variant of a master
 * playlist), each is fetched into a folder named after the URL's UUID under filesDir, and once all
 * are there they are joined in playlist order into folderName/fileName and the folder is removed.
 * Segments already in the folder are kept, so a later call after cancel() goes on from there.
 */
class HlsDownloader(
    private val context: Context,
    private val chunksPicker: M3u8ChunksPickerImpl,
    private val loader: M3u8Loader,
) : MediaDownloader {
    private val state = MutableStateFlow(MediaProgress(DownloadStatus.Idle, 0L, 0L, null))
    @Volatile
    private var cancelled = false

    override suspend fun download(
        videoUrl: String,
        fileName: String,
        folderName: String,
        userAgent: String,
        headers: Map<String, String?>,
        allowDownloadInCellularData: Boolean,
        isSensitiveContent: Boolean,
    ): Result<File> {
        cancelled = false
        state.value = MediaProgress(DownloadStatus.Progress, 0L, 0L, null)
        return state.runDownload("HlsDownloader") {
            checkNetwork(context, allowDownloadInCellularData)
            val playlistUrl = loader.load(videoUrl, fileName).getOrThrow()
            val chunks = chunksPicker.getChunks(playlistUrl, requestHeaders(userAgent, headers))
            if (chunks.isEmpty()) throw Exception("No segments in $playlistUrl")
            val file = File(folderName, fileName)
            val complete = withContext(Dispatchers.IO) {
                // Named like the folder that deleteDownloading looks for
                val segments = File(context.filesDir, UUID.nameUUIDFromBytes(videoUrl.toByteArray()).toString())
                segments.mkdirs()
                var done = 0L
                for ((i, chunk) in chunks.withIndex()) {
                    val segment = File(segments, "$i.ts")
                    if (!segment.exists()) {
                        // Written under another name first, so a cut-off segment is never taken as whole
                        val part = File(segments, "$i.part")
                        val connection = openGet(chunk.link, chunk.headers, 0L)
                        val whole = try {
                            connection.inputStream.use { input ->
                                FileOutputStream(part).use { input.copyUntil(it, { cancelled }) }
                            }
                        } finally {
                            connection.disconnect()
                        }
                        if (!whole) return@withContext false
                        part.renameTo(segment)
                    }
                    done += segment.length()
                    // The playlist gives no sizes: the total is estimated from the segments so far
                    state.value = MediaProgress(DownloadStatus.Progress, done, done * chunks.size / (i + 1), null)
                }
                file.parentFile?.mkdirs()
                FileOutputStream(file).use { output ->
                    for (i in chunks.indices) {
                        File(segments, "$i.ts").inputStream().use { it.copyTo(output) }
                    }
                }
                segments.deleteRecursively()
                true
            }
            file to complete
        }
    }

    override fun progress(): StateFlow<MediaProgress> = state.asStateFlow()

    override fun cancel() {
        cancelled = true
    }
}
