/*
 * Runs real downloads against a MockWebServer that serves a 48,000-byte file, with HEAD and Range
 * support, and a three-segment HLS playlist. WorkManager is replaced by a fresh instance whose
 * worker factory gets the same progress manager and repository that the test reads from. Each test
 * starts a download through the repository, then polls the progress rows that DownloaderSdk
 * exposes, the work state, the notifications and the files on disk. The throttle flag slows
 * response bodies so that pause and cancel land while bytes are still arriving.
 */
package com.teldeto.alldownloadvideos.data.downloaderr

import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.Looper
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.close
import com.cynero.core.services.downloader.DownloaderServiceImpl
import com.teldeto.alldownloadvideos.CustomWorkerFactory
import com.teldeto.alldownloadvideos.data.db.AppDataBase
import com.teldeto.alldownloadvideos.data.downloaderr.data.downloder.DownloadDaoImpl
import com.teldeto.alldownloadvideos.data.downloaderr.data.repository.DownloaderRepositoryImpl
import com.teldeto.alldownloadvideos.data.downloaderr.data.repository.InprogressRepositoryImpl
import com.teldeto.alldownloadvideos.data.downloaderr.domain.managers.progress_manager.InProgressVideoUi
import helpers.ContextHelper
import internet.InternetController
import kotlinx.coroutines.runBlocking
import media.MediaKind
import notifications.NotificationHelper
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import sdk.DownloaderSdk
import sdk.FilesSdk
import settings.SettingsRepository
import status.DownloadStatus
import java.io.File
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * The download queue as AppComponent2 wires it: repository -> WorkManager -> CustomWorkerFactory ->
 * DownloadingWorker -> core downloaders, read back the way QueueFragment reads it.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadQueueTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * The server's thread writes to this list while the test thread reads it, hence a
     * copy-on-write list.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    /**
     * The value depends on position, so a byte written at the wrong offset fails the array
     * comparison.
     */
    private val file = ByteArray(48_000) { (it % 253).toByte() }
    /**
     * Each segment's pattern also depends on n, so segments joined in the wrong order fail the
     * comparison.
     */
    private val segments = List(3) { n -> ByteArray(12_000) { (it * 7 + n).toByte() } }
    /**
     * Set at the start of a test, before startDownload, and read by the dispatcher for every
     * response it builds.
     */
    private var throttle = false

    /**
     * An in-memory database starts empty for each test instance and goes away with it.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDataBase::class.java).build()
    private val inprogressRepository = InprogressRepositoryImpl(db.inProgressVideoDao())
    private val progressManager = DownloadDaoImpl(inprogressRepository)
    private val notificationHelper = NotificationHelper(context, ContextHelper(context))
    private val repository = DownloaderRepositoryImpl(context, progressManager, inprogressRepository, notificationHelper)
    /**
     * Built on the same progressManager and repository as the worker factory, so the rows read
     * here are the ones the workers update.
     */
    private val downloaderSdk = DownloaderSdk(progressManager, repository)

    // The folder startDownloading names for a video
    private val folder = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "All Video Downloader/Video"
    ).also { FilesSdk(context).downloadDirectoryHolder.directoryRepository.createDirectory(it) }

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                val path = request.path!!
                val response = when {
                    // The playlist names seg0.ts to seg2.ts relative to /hls/, and ENDLIST marks
                    // it complete rather than live. It returns early, so throttling never slows
                    // it.
                    path == "/hls/index.m3u8" -> return MockResponse().setBody(
                        "#EXTM3U\n#EXT-X-TARGETDURATION:10\n" +
                            segments.indices.joinToString("") { "#EXTINF:9.5,\nseg$it.ts\n" } + "#EXT-X-ENDLIST\n"
                    )
                    // path[8] is the character after "/hls/seg", the segment's digit. For example,
                    // "/hls/seg2.ts" serves segments[2].
                    path.startsWith("/hls/seg") -> MockResponse().setBody(Buffer().write(segments[path[8] - '0']))
                    // HEAD gives the size and announces byte ranges with no body. It returns
                    // early, so throttling never applies to it.
                    path == "/file.mp4" && request.method == "HEAD" ->
                        return MockResponse().setHeader("Accept-Ranges", "bytes").setHeader("Content-Length", file.size)
                    // "bytes=N-" gives a 206 with the bytes from N to the end; for example,
                    // bytes=20000- returns 28,000 bytes. Without a Range header the whole file
                    // comes back.
                    path == "/file.mp4" -> request.getHeader("Range")?.let { range ->
                        val from = range.removePrefix("bytes=").removeSuffix("-").toInt()
                        MockResponse().setResponseCode(206).setBody(Buffer().write(file, from, file.size - from))
                    } ?: MockResponse().setBody(Buffer().write(file))
                    else -> return MockResponse().setResponseCode(500)
                }
                // At 4,000 bytes per 100 ms the 48,000-byte file takes about 1.2 s, which leaves
                // time to pause or cancel midway.
                return if (throttle) response.throttleBody(4_000, 100, TimeUnit.MILLISECONDS) else response
            }
        }
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        // Online, as the worker checks before downloading
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network the internet capability so the worker's online check passes.
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        )
        // As WorkManager.initialize does, with a fresh instance for each test
        WorkManagerImpl.setDelegate(
            WorkManagerImpl(context, Configuration.Builder().setWorkerFactory(
                CustomWorkerFactory(
                    progressManager, repository, InternetController(context), SettingsRepository(),
                    DownloaderServiceImpl(context), notificationHelper, androidx.media3.datasource.cache.CacheDataSource.Factory()
                )
            ).build())
        )
    }

    @After
    fun stop() {
        // Closing the replaced instance stops its executors and its database before the next test
        // installs a new one.
        WorkManagerImpl.getInstance(context).close()
        server.shutdown()
    }

    private fun url(path: String) = "http://127.0.0.1:${server.port}$path"

    /**
     * Blocks on the suspend call and returns the download's id. That id also names the unique work
     * and the notifications the tests check.
     */
    private fun startDownload(path: String, fileName: String): Long = runBlocking {
        repository.startDownloading(
            url(path), fileName, folder.absolutePath, MediaKind.Video.value(), "",
            mapOf("Referer" to "https://site.test/"), true, true
        ).also { Thread.sleep(2) }
    }

    /** The row as QueueFragment reads it. */
    private fun row(id: Long): InProgressVideoUi? =
        downloaderSdk.currentProgressContentsAsFlow().value.firstOrNull { it.id == id.toString() }

    /**
     * Work is enqueued as unique work named after the id. The last entry is the newest run, so a
     * resumed download reports its new work.
     */
    private fun workState(id: Long) =
        WorkManager.getInstance(context).getWorkInfosForUniqueWork(id.toString()).get().lastOrNull()?.state

    /**
     * Idles the main looper between checks so posted updates land. After 15 s it fails, showing
     * the request count and the current rows to reveal how far the download got.
     */
    private fun await(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what ${requests.size} ${downloaderSdk.currentProgressContentsAsFlow().value}")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java))

    @Test
    fun directFileAndHlsPlaylistEndAsWholeFilesWithSuccessRows() {
        val direct = startDownload("/file.mp4", "direct.mp4")
        val hls = startDownload("/hls/index.m3u8", "hls.mp4")
        // The row already shows Progress right after the call, before any bytes are fetched.
        assertEquals(DownloadStatus.Progress, row(direct)!!.status)

        await("both downloads") { row(direct)?.status == DownloadStatus.Success && row(hls)?.status == DownloadStatus.Success }
        assertArrayEquals(file, File(folder, "direct.mp4").readBytes())
        // The HLS result must be the three segments joined in playlist order.
        assertArrayEquals(segments.reduce { a, b -> a + b }, File(folder, "hls.mp4").readBytes())
        for (id in listOf(direct, hls)) {
            assertEquals(1f, row(id)!!.progress)
            // Once the work has succeeded, the notification at the id is gone and another one sits
            // at id + 1.
            await("work done") { workState(id) == WorkInfo.State.SUCCEEDED }
            assertNull(notifications.getNotification(id.toInt()))
            assertNotNull(notifications.getNotification(id.toInt() + 1))
        }
        // Headers given to startDownloading are sent with the segment requests too, not only with
        // the playlist.
        assertEquals("https://site.test/", requests.first { it.path == "/hls/seg0.ts" }.getHeader("Referer"))
        // The queue writes its state back to the table
        await("stored status") { runBlocking { inprogressRepository.getInProgressVideo(direct)?.status } == "Success" }
    }

    @Test
    fun pausedDownloadResumesFromItsPartialFile() {
        throttle = true
        val id = startDownload("/file.mp4", "paused.mp4")
        // Waits for some bytes to arrive so the pause interrupts a download that is running.
        await("some progress") { (row(id)?.downloadedSize ?: 0) > 0 }

        runBlocking { repository.pauseDownloading(id) }
        assertEquals(DownloadStatus.Paused, row(id)!!.status)
        await("work stopped") { workState(id) == WorkInfo.State.CANCELLED }
        // The cancelled worker may still finish the buffer it is writing: wait until the file settles
        var last = -1L
        // The partial file waits in the folder named after the URL's UUID
        val partialFile = File(context.filesDir, UUID.nameUUIDFromBytes(url("/file.mp4").toByteArray()).toString() + "/paused.mp4")
        // Reads the length every 200 ms and stops once two readings in a row are equal.
        await("partial file settled") { partialFile.length().let { (it == last).also { _ -> last = it; Thread.sleep(200) } } }
        val partial = partialFile.length()
        // Some of the bytes but not all, and nothing yet in the public folder: the file stays in
        // app storage until it is complete.
        assertTrue(partial in 1 until file.size)
        assertFalse(File(folder, "paused.mp4").exists())

        runBlocking { repository.resumeDownloading(id) }
        assertEquals(DownloadStatus.Progress, row(id)!!.status)
        await("resumed download") { row(id)?.status == DownloadStatus.Success }
        assertArrayEquals(file, File(folder, "paused.mp4").readBytes())
        // The resume asked for the rest of the file with a Range header instead of starting again.
        assertTrue(requests.any { it.method == "GET" && it.getHeader("Range") != null })
    }

    @Test
    fun cancelRemovesRowWorkAndSegmentFolder() {
        throttle = true
        // Other folders beside the segments must not stop the search for them
        listOf("a", "b", "c").forEach { File(context.filesDir, it).mkdirs() }
        val url = url("/hls/index.m3u8")
        val id = startDownload("/hls/index.m3u8", "cancelled.mp4")
        // The segments' folder is named the same way, from the playlist URL's bytes, so the test
        // can find it without asking the repository.
        val segmentsDir = File(context.filesDir, UUID.nameUUIDFromBytes(url.toByteArray()).toString())
        await("first segment") { File(segmentsDir, "0.ts").exists() }

        // One call must remove the shown row and the stored row, stop the work, delete the segment
        // folder and clear the progress notification.
        runBlocking { repository.deleteDownloading(id) }
        assertNull(row(id))
        assertNull(runBlocking { inprogressRepository.getInProgressVideo(id) })
        await("work stopped") { workState(id) == WorkInfo.State.CANCELLED }
        await("segments removed") { !segmentsDir.exists() }
        assertNull(notifications.getNotification(id.toInt()))
        assertFalse(File(folder, "cancelled.mp4").exists())
    }

    @Test
    fun serverErrorEndsFailed() {
        // The dispatcher answers this path with a 500 for both HEAD and GET, so the download
        // cannot start.
        val id = startDownload("/gone.mp4", "failed.mp4")
        await("failure") { row(id)?.status == DownloadStatus.Failed }
        await("work failed") { workState(id) == WorkInfo.State.FAILED }
        assertFalse(File(folder, "failed.mp4").exists())
        assertNull(notifications.getNotification(id.toInt()))
    }
}
