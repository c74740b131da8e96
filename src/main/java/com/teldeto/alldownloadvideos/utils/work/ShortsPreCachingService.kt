/*
 * A coroutine worker that warms a media cache with the opening bytes of each video named in its
 * input data. It launches one child coroutine per URL, and each child streams that byte range into
 * the cache with CacheWriter. joinAll then waits for every child before the worker returns.
 * Failures for one URL, including OutOfMemoryError, are swallowed inside that child, so they do
 * not stop the others. Failure is returned only for errors thrown outside those per-URL blocks.
 */
package com.teldeto.alldownloadvideos.utils.work

import android.content.Context
import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class ShortsPreCachingService(
    appContext: Context,
    params: WorkerParameters,
    val cacheDataSourceFactory: CacheDataSource.Factory
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): ListenableWorker.Result = coroutineScope {
        try {
            val videoUrls = inputData.getStringArray("KEY_PRE_FETCH_SHORTS_VIDEO_URLS")
            // If the input array is absent, the null-safe chain skips all work and the worker
            // still returns Success.
            videoUrls?.map { url ->
                launch {
                    try {
                        val dataSourceFactory = cacheDataSourceFactory.createDataSource()
                        // Only the first 500 KB of each video is cached.
                        val dataSpec = DataSpec(Uri.parse(url), 0L, 512000L)
                        val cacheWriter = CacheWriter(dataSourceFactory, dataSpec, null, null)
                        // cache() is a blocking call, so each launched child holds a thread of the
                        // worker's dispatcher until its range is written or fails.
                        cacheWriter.cache()
                    } catch (e: Exception) {
                    } catch (e: OutOfMemoryError) {
                    }
                }
            }?.joinAll()
            ListenableWorker.Result.Success()
        } catch (e: Exception) {
            ListenableWorker.Result.Failure()
        } catch (e: OutOfMemoryError) {
            ListenableWorker.Result.Failure()
        }
    }
}
