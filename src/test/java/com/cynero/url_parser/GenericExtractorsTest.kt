/*
 * Serves the `pages` map as HTML from a loopback MockWebServer, started fresh for each test, and
 * answers 404 for every other path. The test points three extractors at one page that exists and
 * one that does not, and checks the Result each returns.
 */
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
    /**
     * Only "/plain" has a body, so any other path, such as "/gone", falls through to the 404
     * response.
     */
    private val pages = mapOf("/plain" to "<p>no video here</p>")

    @Before
    fun start() {
        // The dispatcher is set before start(), so the very first request is already routed by it.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                pages[request.path]?.let { MockResponse().setHeader("Content-Type", "text/html").setBody(it) } ?: MockResponse().setResponseCode(404)
        }
        // Port 0 lets the system pick a free port, and url() reads that port back from the server.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun stop() = server.shutdown()

    private fun url(path: String) = server.url(path).toString()

    // A page without video: the player and preload readers find nothing (success(null)), the
    // device reader fails so a site scrapper racing it can win; a missing page fails all three.
    @Test
    fun pagesWithoutVideoAndMissingPages() = runBlocking {
        // getOrThrow rethrows a failed Result, so this line catches a failure as well as a
        // non-null link.
        assertNull(FetchLinksFromHTML5Player().scrapeLink(url("/plain")).getOrThrow())
        assertNull(FetchLinksFromPreloadTag().scrapeLink(url("/plain")).getOrThrow())
        assertTrue(DeviceApiDownloader().scrapeLink(url("/plain")).isFailure)

        assertTrue(FetchLinksFromHTML5Player().scrapeLink(url("/gone")).isFailure)
        assertTrue(FetchLinksFromPreloadTag().scrapeLink(url("/gone")).isFailure)
        // For a 404, the device reader's failure carries exactly the message "HttpError".
        assertEquals("HttpError", DeviceApiDownloader().scrapeLink(url("/gone")).exceptionOrNull()?.message)
    }
}
