package com.teldeto.alldownloadvideos

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.cynero.core.services.downloader.DownloaderService
import com.teldeto.alldownloadvideos.data.downloaderr.data.worker.DownloadingWorker
import settings.SettingsRepository
import notifications.NotificationHelper
import progress.DownloadDao
import repositories.DownloaderRepository
import internet.InternetController

/**
 * One instance, holding these shared dependencies, builds every worker WorkManager requests.
 */
class CustomWorkerFactory(
    private val downloadDao: DownloadDao,
    private val videoInfoRepository: DownloaderRepository,
    private val internetController: InternetController,
    private val settingsRepository: SettingsRepository,
    private val downloaderService: DownloaderService,
    private val notificationHelper: NotificationHelper
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Returns a DownloadingWorker for every workerClassName and never null, so the default
        // factory's reflective fallback is never used.
        return DownloadingWorker(
            appContext,
            workerParameters,
            downloadDao,
            videoInfoRepository,
            internetController,
            settingsRepository,
            downloaderService,
            notificationHelper
        )
    }
}
