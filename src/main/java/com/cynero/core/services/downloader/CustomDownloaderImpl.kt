package com.cynero.core.services.downloader

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import download.model.CustomDownloaderModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import model.MediaType
import status.DownloadStatus
import java.io.File
import java.util.UUID
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.concurrent.CancellationException

/**
 * Downloads one plain file (anything that is not an HLS playlist) straight into
 * folderName/fileName. A HEAD request first gives the size and whether byte ranges are taken; with
 * ranges, a partial file left by an earlier call is continued instead of fetched again.
 */
class CustomDownloaderImpl(private val context: Context) : MediaDownloader {
    /**
     * The request being served; HeadRequestLambda reads its headers.
     */
    lateinit var config: CustomDownloaderModel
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
        config = CustomDownloaderModel(
            videoUrl, fileName, folderName,
            URLConnection.guessContentTypeFromName(fileName) ?: MediaType.Video.mimeType,
            requestHeaders(userAgent, headers), !isSensitiveContent
        )
        state.value = MediaProgress(DownloadStatus.Progress, 0L, 0L, null)
        return state.runDownload("CustomDownloaderImpl") {
            checkNetwork(context, allowDownloadInCellularData)
            // A server that refuses HEAD still gets a plain GET, without size or resume
            val (acceptRanges, size) = performHeadRequest(videoUrl).getOrDefault(false to -1L)
            // The file grows in the app's folder named after the URL's UUID (the one a cancel removes)
            // and moves to folderName once whole
            val target = File(folderName, fileName)
            val file = File(File(context.filesDir, UUID.nameUUIDFromBytes(videoUrl.toByteArray()).toString()), fileName)
            val complete = withContext(Dispatchers.IO) {
                file.parentFile?.mkdirs()
                // A partial file is continued only when the server takes ranges and its size is known
                var done = if (acceptRanges && size > 0 && file.exists()) file.length() else 0L
                if (size in 1..done) return@withContext true
                val connection = openGet(videoUrl, config.headers, done)
                try {
                    // A 200 answer to a range request carries the whole file again
                    if (connection.responseCode != HttpURLConnection.HTTP_PARTIAL) done = 0L
                    val length = connection.contentLengthLong
                    val total = if (size > 0) size else if (length >= 0) done + length else -1L
                    connection.inputStream.use { input ->
                        FileOutputStream(file, done > 0).use { output ->
                            input.copyUntil(output, { cancelled }) {
                                state.value = MediaProgress(DownloadStatus.Progress, done + it, total, null)
                            }
                        }
                    }
                } finally {
                    connection.disconnect()
                }
            }
            if (complete) withContext(Dispatchers.IO) {
                file.copyTo(target, true)
                file.parentFile?.deleteRecursively()
            }
            target to complete
        }
    }

    /**
     * Whether the server takes byte ranges, and the size (-1 when unknown), from a HEAD request
     * sent with config's headers.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun performHeadRequest(url: String): Result<Pair<Boolean, Long>> =
        withContext(
            Dispatchers.IO,
            HeadRequestLambda(this, url, null) as suspend CoroutineScope.() -> Result<Pair<Boolean, Long>>
        )

    override fun progress(): StateFlow<MediaProgress> = state.asStateFlow()

    override fun cancel() {
        cancelled = true
    }
}

/**
 * Runs a download [body], which gives the target file and whether it was completed, and reports the
 * outcome on this state: Success with the file's size; Paused when cancel() stopped it (the partial file
 * stays for a later call to continue) or the coroutine was cancelled; Failed with the error otherwise.
 */
internal suspend fun MutableStateFlow<MediaProgress>.runDownload(
    tag: String,
    body: suspend () -> Pair<File, Boolean>,
): Result<File> = try {
    val (file, complete) = body()
    if (complete) {
        value = MediaProgress(DownloadStatus.Success, file.length(), file.length(), null)
        Result.success(file)
    } else {
        value = value.copy(downStatus = DownloadStatus.Paused)
        Result.failure(Exception("Download cancelled"))
    }
} catch (e: Exception) {
    if (e is CancellationException) {
        value = value.copy(downStatus = DownloadStatus.Paused)
        throw e
    }
    Log.d(tag, "download failed: ${e.message}")
    value = value.copy(downStatus = DownloadStatus.Failed, exc = e)
    Result.failure(e)
}

/**
 * Headers without null values, plus userAgent as User-Agent unless blank or already given.
 */
internal fun requestHeaders(userAgent: String, headers: Map<String, String?>): Map<String, String> {
    val result = LinkedHashMap<String, String>()
    headers.forEach { (key, value) -> if (value != null) result[key] = value }
    if (userAgent.isNotBlank() && result.keys.none { it.equals("User-Agent", ignoreCase = true) }) {
        result["User-Agent"] = userAgent
    }
    return result
}

/**
 * Throws when mobile data is not allowed and the active network is cellular only.
 */
internal fun checkNetwork(context: Context, allowDownloadInCellularData: Boolean) {
    if (allowDownloadInCellularData) return
    val manager = context.getSystemService(ConnectivityManager::class.java) ?: return
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return
    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
        !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    ) {
        throw Exception("Download over cellular data is not allowed")
    }
}

/**
 * GET with headers, from byte `from` on when above 0; any status but 200 or 206 throws.
 */
internal fun openGet(url: String, headers: Map<String, String>, from: Long): HttpURLConnection {
    val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
    headers.forEach { connection.setRequestProperty(it.key, it.value) }
    if (from > 0) connection.setRequestProperty("Range", "bytes=$from-")
    val code = connection.responseCode
    if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
        connection.disconnect()
        throw Exception("HTTP Error: $code")
    }
    return connection
}

/**
 * Copies to output in 8 KB blocks, passing the running count to onCopied; returns false when
 * stop() turned true before the end.
 */
internal suspend fun InputStream.copyUntil(
    output: OutputStream,
    stop: () -> Boolean,
    onCopied: (Long) -> Unit = {}
): Boolean {
    val buffer = ByteArray(8 * 1024)
    var copied = 0L
    while (true) {
        currentCoroutineContext().ensureActive()
        if (stop()) return false
        val read = read(buffer)
        if (read < 0) return true
        output.write(buffer, 0, read)
        copied += read
        onCopied(copied)
    }
}
