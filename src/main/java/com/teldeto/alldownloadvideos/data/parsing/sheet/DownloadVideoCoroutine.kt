package com.teldeto.alldownloadvideos.data.parsing.sheet

import android.util.Log
import com.teldeto.alldownloadvideos.data.downloaderr.startDownloading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.VideoModel
import model.VideoQuality

internal class DownloadVideoCoroutine(private val helper: VideosParsingSheetHelper,
        private val videoModel: VideoModel?,
        private val videoQuality: VideoQuality?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val this_ = helper.downloader
        // A null model passes an empty id, which the repository does not hold.
        val url = videoModel?.id ?: ""
        Log.d("Downloader", "Downloader invoke: $url")
        val repository = this_.repository
        val context = this_.downloaderSdk
        val contentDAO = this_.filesSdk
        Log.d("Downloader", "startDownloading: called $url")
        // The download is started on the IO dispatcher so the caller's thread is not blocked.
        withContext(Dispatchers.IO) {
            startDownloading(repository, url, context, contentDAO)
        }
        // Resumes on the main thread once the download has been started.
        withContext(Dispatchers.Main) {
        }
    }
}
