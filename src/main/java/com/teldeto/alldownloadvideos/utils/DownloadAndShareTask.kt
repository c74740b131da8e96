/*
 * Downloads a video from a URL, saves it through the injected saver and, when a URI comes back,
 * shares and media-scans it. The network stream is read on the caller's dispatcher, and only the
 * share and scan steps switch to deps.mainCoroutineDispatcher. Cancellation reaches the caller,
 * while any other Exception is logged and swallowed.
 */
package com.teldeto.alldownloadvideos.utils

import android.app.Activity
import android.util.Log
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.teldeto.alldownloadvideos.data.tiktok.parsing.response.VideoResponseMK
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.io.File
import java.net.URL
import java.net.URLConnection

suspend fun downloadAndShareFile(
    deps: DownloadHelper,
    playingUrl: String,
    mContext: Activity,
    fileName: String,
    isForShare: Boolean,
) {
    try {
        // Failures inside this block become a failed result; the flags are logged and an exception
        // is rethrown so it is logged below and cancellation reaches the caller.
        val result = runCatching {
            // A malformed playingUrl throws here and ends in the logged-and-swallowed path.
            val url = URL(playingUrl)
            // The connection is wrapped for Firebase Performance monitoring, and a missing content
            // type gives a null media type.
            val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection

            val videoResponseMK = VideoResponseMK(
                connection.contentType?.toMediaTypeOrNull(),
                connection.inputStream,
            )

            // When the saver returns null, nothing is shared or scanned.
            val uri = deps.saveVideoFileMK.invoke(
                mContext,
                fileName,
                videoResponseMK,
            )
            Log.d("buur", "downloadAndShareFile: uri:$uri ")
            if (uri != null) {
                Log.d("buur", "downloadAndShareFile: inside uri ")
                // If the activity is finishing or destroyed, the saved file is neither shared nor
                // scanned.
                if (!(mContext.isFinishing || mContext.isDestroyed))
                    withContext(deps.mainCoroutineDispatcher) {
                        if (isForShare)
                            MediaUtils.shareFileViaProvider(mContext, uri)

                        // Scanning runs whether or not isForShare is set: first the
                        // AppState.currentTitle folder, then the saved file inside it.
                        MediaUtils.scanMediaFile(mContext, File(AppState.currentTitle))
                        MediaUtils.scanMediaFile(mContext, File(AppState.currentTitle, fileName))
                    }
            }
        }
        Log.d("buur", "downloadAndShareFile: ${result.isSuccess} ${result.isFailure}")
        result.onFailure { if (it is Exception) throw it }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("buur\u2026", "downloadAndShareFile: ", e)
        e.printStackTrace()
    }
}
