package com.teldeto.alldownloadvideos.data.parsing

import com.cynero.url_parser.impls.main_sites.insta.impl.graphql.InstaGraphqlClient
import java.net.InetAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.MediaType
import model.VideoModel
import model.VideoQuality
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parser.IParseFileAndUrl
import urlparser.UrlValidator

// What the browser and the link screens find ends in FoundVideosRepository; playlists, pages and
// files are served on 127.0.0.1.
@RunWith(RobolectricTestRunner::class)
class FoundVideosTest {
    private val server = MockWebServer()
    /**
     * Written from the server's dispatch threads and read by the test thread, so additions take a
     * lock on the list itself.
     */
    private val requests = mutableListOf<RecordedRequest>()
    /**
     * The parser built here is the one the repository uses when a lone playlist would be expanded.
     */
    private val parser = M3u8ParserImpl(UrlValidator(InstaGraphqlClient()))
    private val repository = FoundVideosRepository(parser)

    @Before
    fun start() {
        // Routes by path only; any other path, such as /watch/42, gets a 404 but is still recorded
        // before the reply.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                synchronized(requests) { requests += request }
                // The master playlist lists three variants: one with a relative URI, one with an
                // absolute URI back to this server, and an audio-only one with no resolution. The
                // file at /a.mp4 is 1234 zero bytes, so a correctly sized file reports 1234.
                return when (request.path) {
                    "/hls/master.m3u8" -> MockResponse().setBody(
                        """#EXTM3U
                        #EXT-X-STREAM-INF:BANDWIDTH=2800000,CODECS="avc1.4d401f,mp4a.40.2",RESOLUTION=1280x720
                        720/index.m3u8
                        #EXT-X-STREAM-INF:BANDWIDTH=5000000,RESOLUTION=1920x1080
                        ${server.url("/cdn/1080.m3u8")}
                        #EXT-X-STREAM-INF:BANDWIDTH=128000
                        audio/index.m3u8""".trimIndent()
                    )
                    "/a.mp4" -> MockResponse().setBody(Buffer().write(ByteArray(1234)))
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        // Port 0 lets the system pick a free port, so the URLs from server.url differ between runs
        // and must never be hard-coded.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun stop() = server.shutdown()

    /**
     * The assertions read state right after this returns, so they depend on invoke finishing its
     * work within runBlocking.
     */
    private fun process(model: VideoModel, apiLink: String? = null) = runBlocking {
        with(ProcessVideoModelCoroutine(repository, model, apiLink)) { invoke() }
    }

    @Test
    fun filesAreSizedByHeadWithTheirHeaders() {
        val file = server.url("/a.mp4").toString()
        val playlist = server.url("/hls/master.m3u8").toString()
        // Only the file quality carries a header map; the playlist quality has none.
        val model = VideoModel(qualities = listOf(VideoQuality("HD", file, mapOf("Referer" to "https://site/")), VideoQuality("SD", playlist)))
        process(model)
        val found = repository.videosState.value.single()
        assertEquals(model.id, found.id)
        // 1234 is the body length of /a.mp4. The playlist stays null because it is never
        // requested.
        assertEquals(listOf(1234L, null), found.qualities.map { it.size })
        // Two qualities are no lone playlist, so nothing is expanded; only the file is asked for.
        val head = requests.single()
        assertEquals("HEAD", head.method)
        assertEquals("/a.mp4", head.path)
        // The quality's header map travels with the HEAD request.
        assertEquals("https://site/", head.getHeader("Referer"))
    }

    @Test
    fun anApiLinkNoScrapperTakesLeavesTheEntryAsItCame() = runBlocking {
        val page = server.url("/watch/42").toString()
        // The entry stays as it came, and nothing is sized (what the user sees: FoundVideosSheetTest).
        val model = VideoModel(qualities = listOf(VideoQuality("HD", server.url("/a.mp4").toString())))
        process(model, apiLink = page)
        // Compared against the model exactly as passed in, so no size or selection may have been
        // filled in.
        assertEquals(listOf(model), repository.videosState.value)
        assertEquals(0, requests.size)
    }

    @Test
    fun eachNewVideoReplacesTheListAndOneQualityIsSelected() = runBlocking {
        val first = VideoModel(title = "first")
        process(first)
        process(VideoModel(title = "second"))
        // The second call replaces the first entry; it does not append to the list.
        assertEquals(listOf("second"), repository.videosState.value.map { it.title })

        val hd = VideoQuality("HD", "https://cdn/hd.mp4", type = MediaType.Video)
        val sd = VideoQuality("SD", "https://cdn/sd.mp4", type = MediaType.Video)
        val video = VideoModel(qualities = listOf(hd, sd))
        // Sets the list directly, with no processing and no network.
        repository.updateState(listOf(video))
        // The listed flow selects the first quality while none is selected.
        repository.getFoundedVideos().first()
        // Collecting one value from the flow is enough to apply the default selection to the
        // stored state.
        assertEquals(listOf(true, false), repository.videosState.value.single().qualities.map { it.selected })
        repository.updateQuality(video.id, sd)
        assertEquals(listOf(false, true), repository.videosState.value.single().qualities.map { it.selected })
        // Url and name must both match.
        repository.updateQuality(video.id, sd.copy(name = "HD"))
        // The renamed copy matches SD's url but not its name, so it selects nothing. HD is false
        // too, because the earlier call had already moved the selection to SD.
        assertEquals(listOf(false, false), repository.videosState.value.single().qualities.map { it.selected })
        // An unknown id changes nothing.
        repository.updateVideo2("gone", first)
        assertEquals(listOf(video.id), repository.videosState.value.map { it.id })
    }

    @Test
    fun theJsBridgeReportsAPostLinkForAnXVideo() {
        val reports = mutableListOf<List<Any?>>()
        val bridge = JsBridgeRepositoryImpl()
        bridge.repository = object : IParseFileAndUrl {
            override fun sendReport(value: String, mediaType: MediaType, urlOne: String?, urlTwo: String?) {
                reports += listOf(value, mediaType, urlOne, urlTwo)
            }
        }
        // The second link has "live" where the first has a numeric id.
        bridge.runITwitter("https://x.com/nasa/status/123/video/1")
        bridge.runITwitter("https://x.com/nasa/status/live/video")
        // Each report is value, media type, urlOne and urlTwo. urlTwo is the post link with the
        // trailing /video/1 removed.
        assertEquals(listOf("twitter", MediaType.Video, null, "https://x.com/nasa/status/123"), reports[0])
        // The non-numeric "live" segment is kept in the post link.
        assertEquals("https://x.com/nasa/status/live", reports[1][3])
    }
}
