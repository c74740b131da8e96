package com.teldeto.alldownloadvideos.utils.work

import android.content.Context
import android.os.Looper
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.close
import androidx.work.workDataOf
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShortsPreCachingServiceTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val cache = SimpleCache(File(context.cacheDir, "media"), NoOpCacheEvictor(), StandaloneDatabaseProvider(context))

    @After
    fun stop() {
        WorkManagerImpl.getInstance(context).close()
        cache.release()
        server.shutdown()
    }

    @Test
    fun firstHalfMegabyteOfEachShortIsCached() {
        server.enqueue(MockResponse().setBody(Buffer().write(ByteArray(600_000) { it.toByte() })))
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        val url = "http://127.0.0.1:${server.port}/short.mp4"
        val factory = CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
        WorkManagerImpl.setDelegate(
            WorkManagerImpl(context, Configuration.Builder().setWorkerFactory(object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                    ShortsPreCachingService(appContext, workerParameters, factory)
            }).build())
        )

        // As ShortsMainFragment.scheduleShortsPreCaching enqueues it
        val request = OneTimeWorkRequestBuilder<ShortsPreCachingService>()
            .setInputData(workDataOf("KEY_PRE_FETCH_SHORTS_VIDEO_URLS" to arrayOf(url)))
            .build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)
        val end = System.currentTimeMillis() + 15_000
        while (workManager.getWorkInfoById(request.id).get()?.state != WorkInfo.State.SUCCEEDED) {
            if (System.currentTimeMillis() > end) fail("work did not finish")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(512_000L, cache.getCachedBytes(url, 0, 600_000))
    }
}
