package com.cynero.url_parser

import com.cynero.url_parser.commons.impl.FetchLinksFromHTML5Player
import com.cynero.url_parser.commons.impl.FetchLinksFromPreloadTag
import com.cynero.url_parser.commons.impl.get_in_device_api.DeviceApiDownloader
import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The site-independent extractors, each reading a page served on 127.0.0.1.
@RunWith(RobolectricTestRunner::class)
class GenericExtractorsTest {
    private val server = MockWebServer()
    private val pages = mapOf(
        "/player" to "<script>html5player.setVideoTitle('Clip');html5player.setThumbUrl('http://127.0.0.1/t.jpg');" +
                "html5player.setVideoHLS('http://127.0.0.1/hls.m3u8');</script>",
        "/preload" to "<head><title>Preloaded</title><link rel=\"preload\" as=\"style\" href=\"/a.css\">" +
                "<link rel=\"preload\" as=\"video\" href=\"/v.mp4\"></head>",
        "/video" to "<title>Tagged</title><video poster=\"/p.jpg\"><source src=\"/s.mp4\" type=\"video/mp4\"></video>",
        "/plain" to "<p>no video here</p>",
    )

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                pages[request.path]?.let { MockResponse().setHeader("Content-Type", "text/html").setBody(it) } ?: MockResponse().setResponseCode(404)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun stop() = server.shutdown()

    private fun url(path: String) = server.url(path).toString()

    @Test
    fun pagesWithAPlayerScriptPreloadLinkOrVideoTagYieldTheirVideo() = runBlocking {
        val html5 = FetchLinksFromHTML5Player().scrapeLink(url("/player")).getOrThrow()!!
        assertEquals("Clip", html5.title)
        assertEquals("http://127.0.0.1/t.jpg", html5.thumbnail)
        assertEquals(listOf("http://127.0.0.1/hls.m3u8" to "HD"), html5.qualities.map { it.url to it.name })

        val preload = FetchLinksFromPreloadTag().scrapeLink(url("/preload")).getOrThrow()!!
        assertEquals("Preloaded", preload.title)
        assertEquals(listOf(url("/v.mp4")), preload.qualities.map { it.url })

        val tagged = DeviceApiDownloader().scrapeLink(url("/video")).getOrThrow()!!
        assertEquals("Tagged", tagged.title)
        assertEquals(url("/p.jpg"), tagged.thumbnail)
        assertEquals(listOf(url("/s.mp4")), tagged.qualities.map { it.url })
    }

    // A page without video: the player and preload readers find nothing (success(null)), the
    // device reader fails so a site scrapper racing it can win; a missing page fails all three.
    @Test
    fun pagesWithoutVideoAndMissingPages() = runBlocking {
        assertNull(FetchLinksFromHTML5Player().scrapeLink(url("/plain")).getOrThrow())
        assertNull(FetchLinksFromPreloadTag().scrapeLink(url("/plain")).getOrThrow())
        assertTrue(DeviceApiDownloader().scrapeLink(url("/plain")).isFailure)

        assertTrue(FetchLinksFromHTML5Player().scrapeLink(url("/gone")).isFailure)
        assertTrue(FetchLinksFromPreloadTag().scrapeLink(url("/gone")).isFailure)
        assertEquals("HttpError", DeviceApiDownloader().scrapeLink(url("/gone")).exceptionOrNull()?.message)
    }
}
