/*
 * Runs one background download as a WorkManager job. doWork decodes a JSON WorkerDownloadingModel
 * from the input data, shows a start toast, and then suspends in runFfmpegDownload. That method
 * turns the model into an FFmpeg argument list, starts an asynchronous FFmpegKit session and
 * registers it with the DownloadingManagerController, then sets up the download notification. The
 * job's result is the Boolean that the continuation, handed to DownloadSessionCallback, is resumed
 * with, and cancelling the job cancels the FFmpeg session.
 */
package com.teldeto.alldownloadvideos.downloadManager

import android.app.NotificationManager
import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.google.gson.Gson
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import support.ChannelInitializer
import support.DownloadChannelFactory
import support.DownloadStatisticsCallback

/**
 * Takes the controller and context directly as constructor arguments, so it needs a worker factory
 * that supplies them rather than the default one.
 */
class MKDownloadingWorker(
    private val downloadingManagerController: DownloadingManagerController,
    private val mContext: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(mContext, workerParameters) {

    /**
     * Replaced by the decoded input in doWork; the default instance only fills the field until
     * then.
     */
    private var model = WorkerDownloadingModel()

    private val notificationManager =
        mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private val notificationBuilder =
        K.t_2(applicationContext, "1231").apply {
            y.icon = R.drawable.ic_play_button
            g = DownloadNotificationHelper.build(mContext, "Downloading")
            z = true
            c(16, true)          // removes notification when tapped
        }

    /**
     * Fallback id until a session starts; the millisecond count is truncated to Int, and
     * runFfmpegDownload later overwrites it with the session id.
     */
    private var notificationId = System.currentTimeMillis().toInt()
    private val scope: CoroutineScope =
        CoroutineScope(Dispatchers.Main + kotlinx.coroutines.J_2.b())
    var active = true

    companion object {
        @JvmField
        var sharedCommand: String = ""
    }

    override suspend fun doWork(): Result {

        return try {
            Log.e("cvv", "Doing work")
            // A missing input key fails the job at once, before any toast, notification or
            // session.
            val json = inputData.getString("KEY_INPUT_DATA") ?: return Result.failure()
            val gson = Gson()
             model = gson.fromJson(json, WorkerDownloadingModel::class.java)

            // The toast is posted through the Main-dispatched scope without waiting, so starting
            // the download does not depend on it.
            scope.launch {
                ToastUtils.show(
                    mContext,
                    mContext.getString(R.string.download_started)
                )
            }

            // Suspends until the session's continuation is resumed with true or false.
            if (runFfmpegDownload(model)) Result.success() else Result.failure()
        } catch (e: Exception) {
            // Any exception removes the notification under the current id, which is the session id
            // only if a session was already started.
            notificationManager.cancel(notificationId)
            Result.failure()
        }
    }

    private suspend fun runFfmpegDownload(model: WorkerDownloadingModel): Boolean =
        suspendCancellableCoroutine<Boolean> { continuation ->
            val isAudio = model.saveAsAudio
            val customResolution = model.customResolution
            val originalResolution = model.isOriginalVideo
            var headers = model.headers

            // ================================
            // VIDTOWER SPECIAL HANDLING
            // ================================
            val isVidTower = model.inputUrl.contains("vidtower", true)
            // A URL containing this host replaces any headers from the model with fixed Origin and
            // Referer values.
            if (isVidTower) {
                headers = mapOf(
                    "Origin" to "https://vidtower.pro",
                    "Referer" to "https://vidtower.pro"
                )
            }

            // ================================
            // BUILD HEADERS
            // ================================
            var headerCmd = ""
            if (!headers.isNullOrEmpty()) {
                headerCmd = HeadersFormatter.format(headers) + "'"
            }

            // ================================
            // FINAL FFMPEG COMMAND
            // ================================
            val downloadArguments = ArrayList<String>()
            if (headerCmd.isNotEmpty()) {
                // Header options go first because FFmpeg applies input options to the next -i.
                downloadArguments.addAll(FFmpegKitConfig.parseArguments(headerCmd))
            }
            downloadArguments.add("-i")
            downloadArguments.add(model.inputUrl)

            // The first matching branch wins: audio-only, then a separate audio URL, then a custom
            // resolution, else the default; every branch ends with the ultrafast preset.
            when {
                isAudio -> {
                    downloadArguments.addAll(listOf("-preset", "ultrafast"))
                }

                model.audioUrl.isNotEmpty() -> {
                    // With an audio URL, input 0 supplies video copied unchanged and input 1
                    // supplies audio faded out from 10 s over 2 s, and the output stops at the
                    // shorter stream.
                    downloadArguments.addAll(
                        listOf(
                            "-i", model.audioUrl,
                            "-af", "afade=out:st=10:d=2",
                            "-map", "0:v", "-map", "1:a",
                            "-c:v", "copy", "-shortest",
                            "-preset", "ultrafast"
                        )
                    )
                }

                !originalResolution && customResolution!!.isNotEmpty() -> {
                    // The custom resolution string is split into separate arguments as on a
                    // command line.
                    downloadArguments.addAll(FFmpegKitConfig.parseArguments(customResolution))
                    downloadArguments.addAll(listOf("-preset", "ultrafast"))
                }

                else -> {
                    downloadArguments.addAll(listOf("-preset", "ultrafast"))
                }
            }
            // The output path is added last, after all options and inputs.
            downloadArguments.add(model.filePath)

            // EXECUTION
            val executeCallback = DownloadSessionCallback(model, this, continuation)
            val session =
                FFmpegKit.executeWithArgumentsAsync(
                    downloadArguments.toTypedArray(),
                    executeCallback,
                    DownloadLogCallback.INSTANCE,
                    DownloadStatisticsCallback(this)
                )

            val sessionId = session.sessionId
            // Cancelling the worker's coroutine cancels the FFmpeg session by its id.
            continuation.invokeOnCancellation { FFmpegKit.cancel(sessionId) }
            notificationId = sessionId.toInt()

            // Registers the running session with the controller under the model's file name.
            downloadingManagerController.trackDownload(model, sessionId, model.fileName)

            val titleFileName = model.fileName
            // Create a new notification channel for downloads
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Notification channels exist only from Android 8.0, so older versions skip
                // creating one.
                ChannelInitializer.prepare()
                val channel = DownloadChannelFactory.create()
                notificationManager.createNotificationChannel(channel)
            }

            // Update the notification
            notificationBuilder.apply {
                e = K.t_2.b(titleFileName)
                y.icon = R.drawable.ic_play_button
                m = 100
                n = 0
                o = false
                r = L.a_2.b_2.a(applicationContext, R.color.yellowGradient)
                z = true
                a()
            }
        }

}
