package com.cynero.url_parser

import com.cynero.url_parser.impls.main_sites.insta.impl.graphql.InstaGraphqlClient
import com.cynero.url_parser.impls.main_sites.twitter.TwitterDownloader
import com.cynero.url_parser.sdk.UrlParserSdk
import com.cynero.url_parser.sdk.usecases.UrlParserProductionUseCase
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
import urlparser.UrlValidator

// The link -> validator -> scrapper race -> response chain behind the social link screen and the
// browser's API sites. The sites' paths are served on 127.0.0.1; the validator matches substrings,
// so a local address holding "dailymotion.com/player/metadata/video/" routes like the real one.
@RunWith(RobolectricTestRunner::class)
class UrlParserSdkTest {
    private val server = MockWebServer()
    private val requests = mutableListOf<RecordedRequest>()

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                synchronized(requests) { requests += request }
                val path = request.path.orEmpty()
                val body = when {
                    path.startsWith("/graphql/query/") && path.contains("C8abc") -> """{"data":{"xdt_shortcode_media":
                        {"is_video":true,"video_url":"http://127.0.0.1/reel.mp4","display_url":"http://127.0.0.1/reel.jpg",
                        "dimensions":{"height":1280},"edge_media_to_caption":{"edges":[{"node":{"text":"My reel"}}]}}}}"""
                    path.startsWith("/graphql/query/") -> """{"data":{"xdt_shortcode_media":null}}"""
                    else -> return MockResponse().setResponseCode(404)
                }
                return MockResponse().setBody(body)
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun validatorRoutesEachSiteToItsScrappersAndUnknownLinksToNone() {
        val validator = UrlValidator(InstaGraphqlClient())
        fun label(url: String) = validator.validate(mapOf("url" to url)).label
        assertEquals("Instagram", label("https://www.instagram.com/reel/C8abc/"))
        assertEquals("Twitter", label("https://x.com/nasa/status/123"))
        assertEquals("DailymotionMain", label("https://www.dailymotion.com/video/x8abc"))
        assertEquals("Facebook", label("https://www.facebook.com/watch/?v=1"))
        assertEquals("FacebookShareLink", label("https://www.facebook.com/share/abc/"))
        // An x.com link that is no post, and a site nothing handles, get the empty response.
        val none = validator.validate(mapOf("url" to "https://x.com/nasa"))
        assertTrue(none.scrapper.isEmpty())
        assertEquals("", none.label)
        assertTrue(validator.validate(mapOf("url" to "https://example.org/a.mp4")).scrapper.isEmpty())
    }

    // A reel races four readers; only the GraphQL one is answered, and its answer wins.
    @Test
    fun instagramReelComesFromTheGraphqlQuery() = runBlocking {
        val useCase = UrlParserProductionUseCase(UrlValidator(InstaGraphqlClient(server.url("/graphql/query/").toString())))
        val model = useCase.scrapeLink(server.url("/www.instagram.com/reel/C8abc/").toString()).model!!
        assertEquals("My reel", model.title)
        assertEquals(listOf("http://127.0.0.1/reel.mp4" to "1280p"), model.qualities.map { it.url to it.name })
        val query = synchronized(requests) { requests.first { it.path!!.startsWith("/graphql/query/") } }
        assertEquals(InstaGraphqlClient.WEB_APP_ID, query.getHeader("X-IG-App-ID"))
    }

    // A supported link whose post is gone: the site answers 404 or without media, every scrapper
    // fails, and the response says supported but carries no video.
    @Test
    fun supportedLinkWithoutAPostGivesNoModel() = runBlocking {
        val dailymotion = UrlParserSdk().scrapeLink(server.url("/www.dailymotion.com/player/metadata/video/x0gone").toString())
        assertTrue(dailymotion.isSupported)
        assertNull(dailymotion.model)

        val useCase = UrlParserProductionUseCase(UrlValidator(InstaGraphqlClient(server.url("/graphql/query/").toString())))
        val insta = useCase.scrapeLink(server.url("/www.instagram.com/p/X0gone/").toString())
        assertTrue(insta.isSupported)
        assertNull(insta.model)
        assertTrue(TwitterDownloader(server.url("/").toString().trimEnd('/')).scrapeLink("https://x.com/nasa/status/9").isFailure)
    }
}
