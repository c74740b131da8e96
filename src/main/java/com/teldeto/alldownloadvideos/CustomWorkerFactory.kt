/*
 * Builds WorkManager workers by class name and hands each one the injected dependencies its
 * constructor needs; AppClass installs this factory through workManagerConfiguration. Returning
 * null for any other name lets WorkManager use its default creation.
 */
package com.teldeto.alldownloadvideos

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.media3.datasource.cache.CacheDataSource
import com.teldeto.alldownloadvideos.utils.work.ShortsPreCachingService
import com.cynero.core.services.downloader.DownloaderService
import com.teldeto.alldownloadvideos.data.downloaderr.data.worker.DownloadingWorker
import settings.SettingsRepository
import notifications.NotificationHelper
import progress.DownloadDao
import repositories.DownloaderRepository
import internet.InternetController

/**
 * The dependencies live as long as the factory, while each createWorker call builds a new worker
 * instance.
 */
class CustomWorkerFactory(
    private val downloadDao: DownloadDao,
    private val videoInfoRepository: DownloaderRepository,
    private val internetController: InternetController,
    private val settingsRepository: SettingsRepository,
    private val downloaderService: DownloaderService,
    private val notificationHelper: NotificationHelper,
    private val cacheDataSourceFactory: CacheDataSource.Factory
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // The shorts pre-caching worker or a DownloadingWorker for their own class names, null for any other.
        if (workerClassName == ShortsPreCachingService::class.java.name) return ShortsPreCachingService(appContext, workerParameters, cacheDataSourceFactory)
        if (workerClassName != DownloadingWorker::class.java.name) return null
        // DownloadingWorker gets every dependency except cacheDataSourceFactory, which only the
        // shorts worker uses.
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
