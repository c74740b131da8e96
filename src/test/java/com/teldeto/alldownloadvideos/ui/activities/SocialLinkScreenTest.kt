package com.teldeto.alldownloadvideos.ui.activities

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.close
import com.airbnb.lottie.LottieAnimationView
import com.cynero.url_parser.impls.main_sites.insta.impl.graphql.InstaGraphqlClient
import com.cynero.url_parser.impls.main_sites.twitter.TwitterDownloader
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.teldeto.alldownloadvideos.AppRunner
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.FromMain
import com.teldeto.alldownloadvideos.ui.fragments.SocialFragment
import java.net.InetAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

// Job 2 from the main screen: a site tile opens the link screen, a pasted link is read by the site's
// scrapper from 127.0.0.1 (pages by their pasted address, the X and Instagram APIs by their
// downloaders' default address), the sheet lists the qualities and the download enters the queue.
@RunWith(RobolectricTestRunner::class)
class SocialLinkScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private fun local(path: String) = "http://127.0.0.1:${server.port}$path"

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // A missing path becomes "" and falls through to the 404.
                val path = request.path.orEmpty()
                val body = when {
                    // A share link only redirects to the post.
                    path == "/www.facebook.com/share/abc/" -> return MockResponse().setResponseCode(302).setHeader("Location", "/www.facebook.com/reel/1")
                    path == "/www.facebook.com/reel/1" -> """<html><head><meta property="og:title" content="Beach"></head>
                        <script>{"browser_native_hd_url":"${local("/fb-hd.mp4").replace("/", "\\/")}",
                        "browser_native_sd_url":"${local("/fb-sd.mp4").replace("/", "\\/")}"}</script></html>"""
                    // Height 1024 gives the "1024p" row from playAddr; downloadAddr is the row the
                    // test expects as "Watermark".
                    path == "/www.tiktok.com/@a/video/2" -> """<script id="__UNIVERSAL_DATA_FOR_REHYDRATION__">
                        {"__DEFAULT_SCOPE__":{"webapp.video-detail":{"itemInfo":{"itemStruct":{"desc":"Dance",
                        "video":{"height":1024,"playAddr":"${local("/tt.mp4")}","downloadAddr":"${local("/tt-wm.mp4")}"}}}}}}</script>"""
                    // Matched by prefix, so whatever follows /graphql/query/ still matches; height
                    // 1280 gives the "1280p" row.
                    path.startsWith("/graphql/query/") -> """{"data":{"xdt_shortcode_media":{"is_video":true,
                        "video_url":"${local("/reel.mp4")}","dimensions":{"height":1280},
                        "edge_media_to_caption":{"edges":[{"node":{"text":"Reel"}}]}}}}"""
                    // Two tweets with one video each, at heights 720 and 480, for the x.com and
                    // twitter.com links.
                    path == "/nasa/status/123" -> """{"tweet":{"text":"Launch","media":{"videos":[{"url":"${local("/x.mp4")}","height":720}]}}}"""
                    path == "/nasa/status/124" -> """{"tweet":{"text":"Landing","media":{"videos":[{"url":"${local("/tw.mp4")}","height":480}]}}}"""
                    // Any .mp4 path returns 2048 zero bytes; the early return skips the text body
                    // below.
                    path.endsWith(".mp4") -> return MockResponse().setBody(Buffer().write(ByteArray(2048)))
                    else -> return MockResponse().setResponseCode(404)
                }
                return MockResponse().setBody(body)
            }
        }
        // Port 0 lets the system pick a free port, which server.port then reports to local().
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        // Both settings are static, so stop() must put them back or the next test would call a
        // server that has shut down.
        InstaGraphqlClient.defaultEndpoint = local("/graphql/query/")
        TwitterDownloader.defaultApiHost = local("")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The app's own WorkManager configuration, fresh for each test
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, (app as Configuration.Provider).workManagerConfiguration))
    }

    @After
    fun stop() {
        AppRunner.closeAll()
        WorkManagerImpl.getInstance(app).close()
        // Restores the clients' usual addresses for later tests in the same JVM.
        InstaGraphqlClient.defaultEndpoint = "https://www.instagram.com/graphql/query/"
        TwitterDownloader.defaultApiHost = "https://api.fxtwitter.com"
        server.shutdown()
    }

    /** The main screen as a later run opens it, online as the tiles require. */
    private fun openMain(): MainActivity = FromMain.open()

    /**
     * Depth-first, parents before children: it returns the first shown view that passes test.
     * Views under a hidden parent are not shown either, so they never match.
     */
    private fun find(view: View, test: (View) -> Boolean): View? {
        if (view.isShown && test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    /** Taps the tile showing [text] and returns the screen it opens. */
    private fun tapTile(activity: Activity, text: String, root: () -> View = { activity.window.decorView }): SocialMediaActivity {
        AppRunner.settle(activity, 1)
        var tile = find(root()) { it is TextView && it.text.toString() == text }!!
        // Climbs from the label to the first ancestor that has a click listener, which is the tile
        // itself.
        while (!tile.hasOnClickListeners()) tile = tile.parent as View
        tile.performClick()
        // AppRunner.start creates the screen from the intent the tap started.
        return AppRunner.start(AppRunner.settle(activity, 3)!!) as SocialMediaActivity
    }

    /** Runs the main looper until [done] holds; the parser and the clipboard work on other threads. */
    private fun <T : Any> waitFor(what: String, done: () -> T?): T {
        // Allows up to 200 rounds of 100 ms of looper time plus a 50 ms sleep, about 30 s, before
        // failing with what it waited for.
        repeat(200) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            done()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out waiting for $what")
    }

    private fun pasteAndSearch(screen: SocialMediaActivity, clip: String) {
        app.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("link", clip))
        // micImage pastes the clipboard into queryInput, off the main thread, hence the wait for
        // the text.
        screen.findViewById<View>(R.id.micImage)!!.performClick()
        waitFor("paste") { screen.findViewById<TextView>(R.id.queryInput)!!.text.takeIf { it.isNotEmpty() } }
        screen.findViewById<View>(R.id.searchCard)!!.performClick()
    }

    /** Pastes the link, waits for the sheet, picks the first quality and downloads it; the qualities' names. */
    private fun download(screen: SocialMediaActivity, link: String, fileUrl: String): List<String> {
        pasteAndSearch(screen, link)
        val list = waitFor("the sheet") {
            // Only dialogs still showing count, and only once their quality list has items.
            ShadowDialog.getShownDialogs().filter { it.isShowing }
                .firstNotNullOfOrNull { it.findViewById<RecyclerView>(R.id.foundVideosRecyclerView) }
                ?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        // The sheet's window gets no layout pass here, so the list is laid out as the screen would.
        list.rootView.run {
            // Exactly 1080 wide and at most 1920 high; layout then uses the height the measure
            // gave.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
        }
        // Each row's texts are joined with spaces; the assertion below keeps only the last word.
        val names = (0 until list.childCount).map { AppRunner.visibleTexts(list.getChildAt(it)).joinToString(" ") }
        list.getChildAt(0).performClick()
        list.rootView.findViewById<View>(R.id.downloadButton)!!.performClick()
        // The download counts as queued once the repository holds an entry for exactly this file
        // URL.
        waitFor("a download of $fileUrl") { screen.inProgressRepository.getProgress().value.firstOrNull { it.url == fileUrl } }
        return names
    }

    @Test
    fun eachSiteTileOpensItsScreenAndAPastedLinkStartsADownload() {
        val main = openMain()
        // Facebook and TikTok links are fetched at their pasted address on the server. The
        // Instagram and X links keep their real form, because their downloaders call the
        // redirected default addresses instead.
        val sites = listOf(
            Triple(R.string.text_fb, local("/www.facebook.com/reel/1"), local("/fb-hd.mp4")),
            Triple(R.string.text_fb, local("/www.facebook.com/share/abc/"), local("/fb-hd.mp4")),
            Triple(R.string.text_insta, "https://www.instagram.com/p/C8abc/", local("/reel.mp4")),
            Triple(R.string.tiktok, local("/www.tiktok.com/@a/video/2"), local("/tt.mp4")),
            Triple(R.string.text_twitter, "https://x.com/nasa/status/123?s=20", local("/x.mp4")),
            Triple(R.string.text_twitter, "https://twitter.com/nasa/status/124", local("/tw.mp4")),
        )
        val qualities = sites.map { (tile, link, file) ->
            val screen = tapTile(main, app.getString(tile))
            // Each site gets a fresh screen from the main screen, finished after its download.
            download(screen, link, file).also { screen.finish() }
        }
        // Each row shows the quality the site named (and the resolution the sheet reads from it).
        assertEquals(
            listOf(listOf("HD", "SD"), listOf("HD", "SD"), listOf("1280p"), listOf("1024p", "Watermark"), listOf("720p"), listOf("480p")),
            qualities.map { rows -> rows.map { it.substringAfterLast(" ") } },
        )
    }

    // The Social tab's own tiles (not Home's tiles of the same name) reach the screen through HomeFragment.handleSocialClick.
    @Test
    fun socialTabTilesSetUpTheScreenForTheirSite() {
        val main = openMain()
        for ((tile, title) in listOf(R.string.str_fb to R.string.facebook, R.string.str_tiktok to R.string.tiktok)) {
            // Reselected on every round, so each tile is searched for on the Social tab.
            main.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.navigation_social
            val screen = tapTile(main, app.getString(tile)) { main.supportFragmentManager.fragments.filterIsInstance<SocialFragment>().single().requireView() }
            // The title shows which site the screen was set up for: str_fb must give the facebook
            // title.
            assertEquals(app.getString(title), screen.findViewById<TextView>(R.id.searchFormTitleText)!!.text.toString())
            screen.finish()
        }
    }

    @Test
    fun aForeignLinkOrAnEmptyFieldEndsInTheScreensMessage() {
        val screen = tapTile(openMain(), app.getString(R.string.text_twitter))
        pasteAndSearch(screen, "https://www.instagram.com/p/C8abc/")
        AppRunner.settle(screen, 1)
        // The message names the screen's own site prompt.
        assertEquals("Invalid link for Paste your Twitter video link", ShadowToast.getTextOfLatestToast())
        // clearImage empties the field, so the search that follows runs with no link.
        screen.findViewById<View>(R.id.clearImage)!!.performClick()
        screen.findViewById<View>(R.id.searchCard)!!.performClick()
        assertEquals(app.getString(R.string.provide_video_link), ShadowToast.getTextOfLatestToast())
        // Neither case sent a request to the server.
        assertEquals(0, server.requestCount)
    }

    // While a download is pending the animation plays; its tap opens the queue on the Downloads tab,
    // and back leaves through the (unfilled) interstitial.
    @Test
    fun pendingAnimationOpensTheQueueAndBackLeaves() {
        val screen = tapTile(openMain(), app.getString(R.string.text_fb))
        // The queued download keeps the loading animation on screen.
        download(screen, local("/www.facebook.com/reel/1"), local("/fb-hd.mp4"))
        val animation = screen.findViewById<LottieAnimationView>(R.id.loadingAnimation)!!
        animation.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The animation starts MainActivity with position 3.
        assertEquals(3, next.getIntExtra("position", -1))
        screen.onBackPressedDispatcher.onBackPressed()
        // Back closes the screen, after going through the interstitial.
        AppRunner.settle(screen, 2)
        assertTrue(screen.isFinishing)
    }
}
