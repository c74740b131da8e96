package com.teldeto.alldownloadvideos.data.parsing

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cynero.url_parser.impls.main_sites.daily_motion.DailyMotionLinkScrapper
import com.teldeto.alldownloadvideos.AppRunner
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.FromMain
import com.teldeto.alldownloadvideos.ui.activities.MainActivity
import com.teldeto.alldownloadvideos.ui.activities.web_views.BrowserWindow
import com.teldeto.alldownloadvideos.ui.adapters.VideoInfoAdapter
import com.teldeto.alldownloadvideos.ui.fragments.HomeFragment
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWebView

// From the main screen: links typed on Home open in the browser (whose page events the test plays, as
// WebView loads nothing here); the validator's sites, a sniffed HLS master and Dailymotion's player
// API end in the found-videos sheet, and a link no scrapper takes in no sheet. Pages on 127.0.0.1 (the
// validator matches substrings, so "/www.xnxx.com/video-1" routes like the site).
@RunWith(RobolectricTestRunner::class)
class FoundVideosSheetTest {
    private val server = MockWebServer()
    private val requests = CopyOnWriteArrayList<String>()
    private val defaultProxy = ProxySelector.getDefault()
    private fun local(path: String) = "http://127.0.0.1:${server.port}$path"
    private val hls = listOf("720p", "1080p", "128kbps")

    private fun player(title: String, video: String) =
        "<script>html5player.setVideoTitle('$title');html5player.setVideoHLS('${local(video)}');</script>"
    private fun metadata(title: String) = """{"id":"x","title":"$title","first_frames":{${listOf(60, 120, 180, 240, 360, 480, 720, 1080).joinToString(",") { "\"$it\":\"${local("/f$it.jpg")}\"" }}},
        "qualities":{"auto":[{"type":"application/x-mpegURL","url":"${local("/hls/master.m3u8")}"}]}}"""
    private val pages by lazy { mapOf(
        "/hls/master.m3u8" to "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=2800000,RESOLUTION=1280x720\n720/index.m3u8\n" +
            "#EXT-X-STREAM-INF:BANDWIDTH=5000000,RESOLUTION=1920x1080\n${local("/cdn/1080.m3u8")}\n#EXT-X-STREAM-INF:BANDWIDTH=128000\naudio/index.m3u8",
        "/www.xnxx.com/video-1/a" to player("Night drive", "/hls/master.m3u8"),
        "/www.xvideos.com/video2/b" to player("Rain", "/xv.mp4"),
        "/xnxx.health/video-3" to player("Sun", "/xh.mp4"),
        "/xhamster.desi/videos/4" to "<title>Preloaded</title><link rel=\"preload\" as=\"video\" href=\"/xd.mp4\">",
        "/www.brazzers.com/video/5" to "<title>Tagged</title><video src=\"/bz.mp4\" poster=\"/p.jpg\"></video>",
        "/inxxx.com/v/6" to "<title>Sourced</title><video><source src=\"/ix.mp4\"></video>",
        "/www.pornhub.com/view_video.php?viewkey=7" to "<title>Defs</title><script>{\"mediaDefinitions\":[" +
            "{\"videoUrl\":\"${local("/ph720.m3u8")}\",\"quality\":\"720\"},{\"videoUrl\":\"${local("/ph480.m3u8")}\",\"quality\":\"480\"}]}</script>",
        // Dailymotion: the video page's id is read from the player API, which the browser also sniffs.
        "/player/metadata/video/x8abc" to metadata("Goal \\\\u00e9 replay"),
        "/www.dailymotion.com/player/metadata/video/x9def" to metadata("Match"),
    ) }

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                if (request.method != "CONNECT") requests += request.method + " " + path
                (pages[path] ?: pages[path.substringBefore('?')])?.let { return MockResponse().setHeader("Content-Type", "text/html").setBody(it) }
                return if (path.endsWith(".mp4") && request.method == "HEAD") MockResponse().setHeader("Content-Length", 3 shl 20)
                else MockResponse().setResponseCode(404)
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        DailyMotionLinkScrapper.metadataHost = local("")
        // Anything asked of another host (suggestions, thumbnails) reaches the local server, never out.
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI) = listOf(if (uri.host == "127.0.0.1") Proxy.NO_PROXY
                else Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", server.port)))
            override fun connectFailed(uri: URI?, sa: SocketAddress?, e: IOException?) {}
        })
    }

    @After
    fun stop() {
        AppRunner.closeAll()
        DailyMotionLinkScrapper.metadataHost = "https://www.dailymotion.com"
        ProxySelector.setDefault(defaultProxy)
        server.shutdown()
    }

    private fun <T : Any> waitFor(what: String, last: () -> Any? = { null }, done: () -> T?): T {
        repeat(200) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            done()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out waiting for $what (${last()}); requests: $requests")
    }

    private fun home(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    /** Types the link on Home (or, once open, in the browser's own field) and plays the page's load. */
    private fun open(main: MainActivity, link: String): WebView {
        val browser = home(main).childFragmentManager.fragments.filterIsInstance<BrowserWindow>().lastOrNull()
        if (browser == null) {
            main.findViewById<EditText>(R.id.dropdownField)!!.setText(link)
            main.findViewById<View>(R.id.leftLayout)!!.performClick()
        } else {
            browser.binding.dropdownField.setText(link)
            browser.binding.bannerImage.performClick()
        }
        val webView = waitFor("the browser") {
            home(main).childFragmentManager.fragments.filterIsInstance<BrowserWindow>().lastOrNull()?.binding?.webView
                ?.takeIf { shadowOf(it).lastLoadedUrl == link }
        }
        shadowOf(webView).webViewClient.doUpdateVisitedHistory(webView, link, false)
        return webView
    }

    private fun sniff(webView: WebView, url: String, page: String) =
        shadowOf(webView).webViewClient.shouldInterceptRequest(webView, FromMain.webRequest(url, page))

    private fun shownSheet() = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .firstNotNullOfOrNull { it.findViewById<RecyclerView>(R.id.foundVideosRecyclerView) }

    /** The title and the rows' quality names the sheet shows; the list is laid out as the screen would. */
    private fun sheet(): Pair<String, List<String>>? {
        val list = shownSheet() ?: return null
        list.rootView.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
        }
        return list.rootView.findViewById<TextView>(R.id.titleText)!!.text.toString() to
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.thirdText)!!.text.toString() }
    }

    /** Taps the browser's download button once it shows and waits for the sheet to list [expected]. */
    private fun downloadButtonSheet(main: MainActivity, expected: Pair<String?, List<String>>): RecyclerView {
        val button = waitFor("the download button") {
            home(main).childFragmentManager.fragments.filterIsInstance<BrowserWindow>().last().binding.coverImage.takeIf { it.isShown }
        }
        button.performClick()
        waitFor("the sheet showing $expected", { sheet() }) {
            sheet()?.takeIf { it.second == expected.second && (expected.first ?: it.first) == it.first }
        }
        return shownSheet()!!.also { it.rootView.findViewById<View>(R.id.closeSheetButton)!!.performClick() }
    }

    @Test
    fun eachSiteTheValidatorRoutesListsItsQualitiesInTheSheet() {
        val main = FromMain.open()
        val sites = listOf<Pair<String, Pair<String?, List<String>>>>(
            "/www.xnxx.com/video-1/a" to ("Night drive" to hls), // the player's HLS master, expanded
            "/www.xvideos.com/video2/b" to ("Rain" to listOf("HD")),
            "/xnxx.health/video-3" to ("Sun" to listOf("HD")),
            "/xhamster.desi/videos/4" to ("Preloaded" to listOf("HD")),
            "/www.brazzers.com/video/5" to ("Tagged" to listOf("HD")),
            "/inxxx.com/v/6" to ("Sourced" to listOf("HD")),
            "/www.pornhub.com/view_video.php?viewkey=7" to ("Defs" to listOf("720p", "480p")),
            // The escape the page left in the title is dropped.
            "/www.dailymotion.com/video/x8abc" to ("Goal  replay" to hls),
        )
        for ((path, expected) in sites) {
            val list = downloadButtonSheet(main, expected.also { open(main, local(path)) })
            if (path.contains("xnxx.com")) assertEquals(listOf("/hls/720/index.m3u8", "/cdn/1080.m3u8", "/hls/audio/index.m3u8").map(::local),
                (list.adapter as VideoInfoAdapter).currentList.map { it.url })
        }
        assertTrue(requests.contains("GET /f1080.jpg")) // the largest frame shows as the thumbnail
        // Files were sized by HEAD, playlists never.
        assertEquals(listOf("/xv.mp4", "/xh.mp4", "/xd.mp4", "/bz.mp4", "/ix.mp4"), requests.filter { it.startsWith("HEAD") }.map { it.substringAfter(' ') })
    }

    /** WebView loads nothing here; this one reports the title a loaded page would have. */
    @Implements(WebView::class)
    class TitledWebView : ShadowWebView() {
        @Implementation
        override fun getTitle(): String = pageTitle
        companion object { var pageTitle = "" }
    }

    // The browser's sheet is named after the page (a video found by its sniffer), or after what the site's API names.
    @Test
    @Config(shadows = [TitledWebView::class])
    fun aSniffedMasterPlaylistAndDailymotionsPlayerApiListTheirQualities() {
        TitledWebView.pageTitle = "Robin nest"
        val main = FromMain.open()
        val page = local("/watch/robin-nest.html")
        sniff(open(main, page), local("/hls/master.m3u8"), page)
        downloadButtonSheet(main, "Robin nest" to hls)

        // Dailymotion's home page asks the player API for the video it plays.
        val home = local("/www.dailymotion.com/")
        sniff(open(main, home), local("/www.dailymotion.com/player/metadata/video/x9def"), home)
        downloadButtonSheet(main, "Match" to hls)
    }

    // A video link on a site no scrapper takes: the wait panel closes, no sheet opens, nothing is fetched.
    @Test
    fun aLinkNoScrapperTakesEndsWithoutASheet() {
        val main = FromMain.open()
        main.findViewById<EditText>(R.id.dropdownField)!!.setText(local("/fb.watch/a"))
        main.findViewById<View>(R.id.leftLayout)!!.performClick()
        val panel = ShadowDialog.getLatestDialog()!!
        assertEquals(main.getString(R.string.please_wait), AppRunner.visibleTexts(panel.window!!.decorView).first())
        waitFor("the panel to close") { (!panel.isShowing).takeIf { it } }
        AppRunner.settle(main, 1)
        assertEquals(null, shownSheet())
        assertFalse(home(main).childFragmentManager.fragments.any { it is BrowserWindow })
        assertEquals(emptyList<String>(), requests)
    }
}
