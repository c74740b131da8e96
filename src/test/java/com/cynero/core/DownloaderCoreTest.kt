package com.cynero.core

import com.cynero.core.m3u8.HlsDownloader
import com.cynero.core.m3u8_parser.parsers.M3u8ChunksPickerImpl
import com.cynero.core.services.downloader.CustomDownloaderImpl
import com.cynero.core.services.downloader.DownloaderServiceImpl
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import status.DownloadStatus
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloaderCoreTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val server = MockWebServer()
    /**
     * Byte i holds i % 251, e.g. index 5000 holds 5000 % 251 = 231 before toByte.
     */
    private val file = ByteArray(20_000) { (it % 251).toByte() }
    /**
     * Segment n has 3,000 + n bytes starting at value n, so the sizes are 3,000, 3,001 and 3,002,
     * and the joined file is 9,003 bytes.
     */
    private val segments = List(3) { n -> ByteArray(3_000 + n) { (it + n).toByte() } }
    private val requests = mutableListOf<RecordedRequest>()

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // HEAD requests are kept too, so tests that read headers pick the first GET
                // explicitly.
                requests.add(request)
                val path = request.path!!
                return when {
                    // Links that begin with "/" name a path on the playlist's host.
                    path == "/hls/rooted/master.m3u8" -> MockResponse().setBody("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=1\n/hls/low/index.m3u8\n")
                    path == "/hls/rooted/index.m3u8" -> MockResponse().setBody(
                        "#EXTM3U\n" + segments.indices.joinToString("") { "#EXTINF:9.5,\n/hls/low/seg$it.ts\n" } + "#EXT-X-ENDLIST\n"
                    )
                    path == "/hls/master.m3u8" -> MockResponse().setBody(
                        "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360\nlow/index.m3u8\n" +
                            "#EXT-X-STREAM-INF:BANDWIDTH=2000000,RESOLUTION=1280x720\nhigh/index.m3u8\n"
                    )
                    // Any other path ending in /index.m3u8 gets three 9.5-second segments with
                    // relative links, so the low and high variants each resolve seg0 to seg2
                    // beside their own playlist.
                    path.endsWith("/index.m3u8") -> MockResponse().setBody(
                        "#EXTM3U\n#EXT-X-TARGETDURATION:10\n" +
                            segments.indices.joinToString("") { "#EXTINF:9.5,\nseg$it.ts\n" } + "#EXT-X-ENDLIST\n"
                    )
                    // Only low segments are served; character 12 of "/hls/low/segN.ts" is the
                    // digit N, e.g. "/hls/low/seg2.ts" gives segment 2.
                    path.startsWith("/hls/low/seg") ->
                        MockResponse().setBody(Buffer().write(segments[path.substring(12, 13).toInt()]))
                    path == "/file.bin" && request.method == "HEAD" ->
                        MockResponse().setHeader("Accept-Ranges", "bytes").setHeader("Content-Length", file.size)
                    // Only the open-ended form "bytes=N-" is parsed, answered with 206 and bytes N
                    // to the end; e.g. "bytes=5000-" returns the last 15,000.
                    path == "/file.bin" -> request.getHeader("Range")?.let { range ->
                        val from = range.removePrefix("bytes=").removeSuffix("-").toInt()
                        MockResponse().setResponseCode(206).setBody(Buffer().write(file, from, file.size - from))
                    } ?: MockResponse().setBody(Buffer().write(file))
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        // Port 0 lets the system pick a free port; url() builds links against it.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun stop() = server.shutdown()

    private fun url(path: String) = server.url(path).toString()

    /**
     * Runs one download to completion on the downloader chosen for the link and returns that
     * downloader so tests can read its final progress; the header map includes a null value.
     */
    private fun download(link: String, name: String) = runBlocking {
        val downloader = DownloaderServiceImpl(RuntimeEnvironment.getApplication()).getDownloader(link)
        downloader.download(link, name, folder.root.path, "test-agent", mapOf("Referer" to "r", "X" to null), true, false)
        downloader
    }

    @Test
    fun masterPlaylistGivesFirstStreamsChunks_mediaPlaylistGivesItsOwn() = runBlocking {
        val picker = M3u8ChunksPickerImpl()
        // The master lists low (800000) before high (2000000), and the chunks expected come from
        // low, the first stream.
        val fromMaster = picker.getChunks(url("/hls/master.m3u8"), mapOf("Referer" to "r"))
        assertEquals(segments.indices.map { url("/hls/low/seg$it.ts") }, fromMaster.map { it.link })

        val fromMedia = picker.getChunks(url("/hls/high/index.m3u8"), emptyMap())
        assertEquals(segments.indices.map { url("/hls/high/seg$it.ts") }, fromMedia.map { it.link })
        assertEquals(listOf(9.5, 9.5, 9.5), fromMedia.map { it.duration })

        val lowChunks = segments.indices.map { url("/hls/low/seg$it.ts") }
        // Both the rooted master, through /hls/low/index.m3u8, and the rooted media playlist end
        // at /hls/low segment links.
        assertEquals(lowChunks, picker.getChunks(url("/hls/rooted/master.m3u8"), emptyMap()).map { it.link })
        assertEquals(lowChunks, picker.getChunks(url("/hls/rooted/index.m3u8"), emptyMap()).map { it.link })
    }

    @Test
    fun httpErrorFailsBothDownloaders() {
        // One .m3u8 link and one plain link both reach the 404 branch; each must end Failed with
        // the status in its exception message.
        for (link in listOf(url("/missing/index.m3u8"), url("/missing.bin"))) {
            val progress = download(link, "out.mp4").progress().value
            assertEquals(DownloadStatus.Failed, progress.downStatus)
            assertEquals("HTTP Error: 404", progress.exc?.message)
        }
        assertFalse(File(folder.root, "out.mp4").exists())
    }

    @Test
    fun directFileIsSizedByHeadAndDownloadedWhole() {
        val downloader = download(url("/file.bin"), "file.mp4")
        assertTrue(downloader is CustomDownloaderImpl)
        assertArrayEquals(file, File(folder.root, "file.mp4").readBytes())
        val progress = downloader.progress().value
        assertEquals(DownloadStatus.Success, progress.downStatus)
        assertEquals(file.size.toLong(), progress.totalSize)
        assertEquals("test-agent", requests.first { it.method == "GET" }.getHeader("User-Agent"))
    }

    @Test
    fun partialDirectFileIsContinuedWithRange() {
        // Seeds a 5,000-byte partial copy where partial data is kept, so the download must send
        // Range bytes=5000-, complete the file, and remove that folder.
        val partial = File(RuntimeEnvironment.getApplication().filesDir, java.util.UUID.nameUUIDFromBytes(url("/file.bin").toByteArray()).toString())
        File(partial.apply { mkdirs() }, "file.mp4").writeBytes(file.copyOf(5_000))
        download(url("/file.bin"), "file.mp4")
        assertEquals("bytes=5000-", requests.first { it.method == "GET" }.getHeader("Range"))
        assertArrayEquals(file, File(folder.root, "file.mp4").readBytes())
        assertFalse(partial.exists())
    }

    @Test
    fun hlsMasterPlaylistEndsAsOneJoinedFile() {
        val link = url("/hls/master.m3u8")
        val downloader = download(link, "video.mp4")
        assertTrue(downloader is HlsDownloader)
        assertEquals(DownloadStatus.Success, downloader.progress().value.downStatus)
        assertArrayEquals(segments.reduce { a, b -> a + b }, File(folder.root, "video.mp4").readBytes())
        val tempDir = File(RuntimeEnvironment.getApplication().filesDir, java.util.UUID.nameUUIDFromBytes(link.toByteArray()).toString())
        assertFalse(tempDir.exists())
    }
}
