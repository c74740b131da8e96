package com.teldeto.alldownloadvideos.utils.work

import android.content.Context
import android.net.Uri
import androidx.media3.datasource.cache.CacheDataSource
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import cache.PreCacheWriter
import datasource.CacheDataSpec
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import media.MediaDurationFetcher
import java.util.Collections

class ShortsPreCachingService(
    appContext: Context,
    params: WorkerParameters,
    val cacheDataSourceFactory: CacheDataSource.Factory
) : CoroutineWorker(appContext, params) {

    /**
     * Each URL gets its own child coroutine, and coroutineScope keeps doWork running until all of
     * them finish.
     */
    override suspend fun doWork(): ListenableWorker.Result = coroutineScope {
        try {
            val videoUrls = inputData.b()
            // A null list launches nothing and still returns success.
            videoUrls?.map { url ->
                launch {
                    // Errors for one URL are swallowed so the other downloads continue and the
                    // worker is not failed.
                    try {
                        val dataSourceFactory = cacheDataSourceFactory.createDataSource()
                        // Only the first 500 KB of each video is cached.
                        val dataSpec = CacheDataSpec(Uri.parse(url), 0L, 1, null, Collections.EMPTY_MAP, 0L, 512000L, null, 0)
                        val cacheWriter = PreCacheWriter(dataSourceFactory, dataSpec, MediaDurationFetcher(4))
                        cacheWriter.cache()
                    } catch (e: Exception) {
                    } catch (e: OutOfMemoryError) {
                    }
                }
            }?.joinAll()
            // Success is returned even if every URL failed to cache.
            ListenableWorker.Result.Success()
        } catch (e: Exception) {
            ListenableWorker.Result.Failure()
        } catch (e: OutOfMemoryError) {
            ListenableWorker.Result.Failure()
        }
    }
}
