package com.teldeto.alldownloadvideos.data.downloaderr.data.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.cynero.core.services.downloader.DownloaderService
import internet.InternetController
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import notifications.NotificationHelper
import progress.DownloadDao
import repositories.DownloaderRepository
import settings.SettingsRepository
import status.DownloadStatus

/**
 * Runs one download of the queue: the model stored in the repository under the id in the input
 * data goes to the downloader the URL needs, which writes destinationDirectory/fileName. Progress
 * goes to the queue and the notification; the end sets Success or Failed. Pause and cancel stop
 * the work through WorkManager, which cancels the download where it is.
 */
class DownloadingWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val downloadDao: DownloadDao,
    private val downloaderRepository: DownloaderRepository,
    private val internetController: InternetController,
    private val settingsRepository: SettingsRepository,
    private val downloaderService: DownloaderService,
    private val notificationHelper: NotificationHelper
) : CoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {
        val id = inputData.getString(KEY_DOWNLOAD_ID) ?: return Result.failure()
        // Models live in the repository's memory only: work that outlived them (a restarted
        // process) fails, and resuming the row from the queue stores the model again
        val model = downloaderRepository.getModel(id) ?: run {
            downloadDao.updateStatus(id, DownloadStatus.Failed)
            return Result.failure()
        }
        // Offline: WorkManager runs the work again later and the row keeps its status
        if (!internetController.isOnline()) return Result.retry()

        val downloader = downloaderService.getDownloader(model.url)
        coroutineScope {
            // The progress flow keeps only its latest value, so the pause between updates
            // skips the ones in between
            val progressJob = launch {
                downloader.progress().collect { progress ->
                    if (progress.downStatus == DownloadStatus.Progress) {
                        downloadDao.updateProgress(id, progress.downSize, progress.totalSize)
                        if (model.showNotification) {
                            notificationHelper.showProgress(id.toLong(), model.fileName, progress.downSize, progress.totalSize)
                        }
                        delay(PROGRESS_INTERVAL_MS)
                    }
                }
            }
            try {
                downloader.download(
                    model.url, model.fileName, model.destinationDirectory, "", model.headers,
                    settingsRepository.allowDownloadInCellularData, !model.showNotification
                )
            } finally {
                progressJob.cancel()
            }
        }

        val end = downloader.progress().value
        Log.d("DownloadingWorker", "download $id ended ${end.downStatus} ${end.exc?.message ?: ""}")
        return if (end.downStatus == DownloadStatus.Success) {
            downloadDao.updateProgress(id, end.downSize, end.totalSize)
            downloadDao.updateStatus(id, DownloadStatus.Success)
            if (model.showNotification) notificationHelper.showCompleted(id.toLong(), model.fileName)
            Result.success()
        } else {
            downloadDao.updateStatus(id, DownloadStatus.Failed)
            notificationHelper.cancelProgress(id.toLong())
            Result.failure()
        }
    }

    companion object {
        const val KEY_DOWNLOAD_ID = "downloadId"
        private const val PROGRESS_INTERVAL_MS = 500L

        /**
         * One unique work per download id; enqueuing the id again replaces the earlier work.
         */
        fun enqueueWork(context: Context, id: String) {
            val request = OneTimeWorkRequestBuilder<DownloadingWorker>()
                .setInputData(workDataOf(KEY_DOWNLOAD_ID to id))
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(id, ExistingWorkPolicy.REPLACE, request)
        }

        fun cancelWork(context: Context, id: String) {
            WorkManager.getInstance(context).cancelUniqueWork(id)
        }
    }
}
