/*
 * Opens the main screen through FromMain, switches the bottom navigation to Shorts, and checks the
 * pager built from feeds that LocalFeeds serves: a gag posts page followed by a fun-video list.
 * Each test starts a fresh LocalFeeds over the mutable paths map. The server reads that map on
 * every request, so a test may change a body before opening the tab. until gives background work
 * 60 rounds of 50 ms, about 3 s, settling the activity in each round, and asserts the condition at
 * the end.
 */
package com.teldeto.alldownloadvideos.ui.shorts

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.teldeto.alldownloadvideos.AppRunner
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.data.myFunVideo.model.MyFunVideoModel
import com.teldeto.alldownloadvideos.ui.FromMain
import com.teldeto.alldownloadvideos.ui.fragments.ShortsMainFragment
import com.teldeto.alldownloadvideos.ui.fragments.ShortsPlayerFragment
import com.teldeto.alldownloadvideos.utils.AppState
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

// The Shorts tab (tab 2) from the program's start, its feeds answered by a local server.
@RunWith(RobolectricTestRunner::class)
class ShortsTabTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var feeds: LocalFeeds

    /**
     * Two posts: Cat, with a video URL and an image460sv entry, and p2, with no URL and no images,
     * which the first test expects to be dropped.
     */
    private val gagPage = """{"data":{"posts":[
            {"id":"","title":"Cat","url":"VIDEO","images":{"image460sv":{"width":460}},"creator":{"username":"bob"}},
            {"id":"p2","title":"No video","images":{}}]}}""".replace("VIDEO", "http://127.0.0.1:PORT/v/cat.mp4")
    /**
     * /api/videos answers two fun videos. Their modifiedUrl is expected to end in
     * /videos/<filename>, not to use the url field.
     */
    private val paths = mutableMapOf("/api/posts" to gagPage,
        "/api/videos" to """[{"filename":"f1.mp4","id":1,"url":"u1"},{"filename":"f2.mp4","id":2,"url":"u2"}]""")

    @Before fun start() { feeds = LocalFeeds(paths).start() }

    @After fun stop() { AppRunner.closeAll(); feeds.stop() }

    private fun shortsTab(activity: FragmentActivity): ShortsMainFragment {
        activity.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.navigation_shorts
        AppRunner.settle(activity, 1)
        return activity.supportFragmentManager.fragments.filterIsInstance<ShortsMainFragment>().single()
    }

    private fun until(activity: FragmentActivity, done: () -> Boolean) {
        repeat(60) { if (done()) return; Thread.sleep(50); AppRunner.settle(activity, 1) }
        assertTrue(done())
    }

    private fun pages(shorts: ShortsMainFragment) = shorts.childFragmentManager.fragments.filterIsInstance<ShortsPlayerFragment>()

    @Test
    fun shortsOfTheFeedArePagedAndPlayInTheSharedPlayer() {
        val main = FromMain.open()
        val shorts = shortsTab(main)
        until(main) { pages(shorts).isNotEmpty() }
        // The post without a 460sv video is dropped; an ad page follows the first short.
        assertEquals(listOf("Cat", "#ADDD"), shorts.shotsPagerAdapter.items.map { (it as? com.teldeto.alldownloadvideos.data.gag.models.Post)?.title ?: it })
        val page = pages(shorts).first()
        assertEquals("Cat", page.binding!!.captionTwo.text.toString())
        assertEquals("bob", page.binding!!.captionOne.text.toString())

        // The shared player plays the short.
        val player = AppState.logTag!!.player!!
        assertEquals(Uri.parse(feeds.url("/v/cat.mp4")), player.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(player.playWhenReady)
    }

    @Test
    fun aShortIsSavedUnderItsNameAndSharedThroughTheFileProvider() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        // As on a phone, Downloads lies inside the external storage FileProvider shares (its roots are kept per process).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
        AppRunner.forgetProviderRoots()
        val main = FromMain.open()
        val shorts = shortsTab(main)
        until(main) { pages(shorts).isNotEmpty() }
        // Taken before the tap, because the saved file name carries a millisecond timestamp that
        // must be at least this value.
        val before = System.currentTimeMillis()
        pages(shorts).first().binding!!.imageTwo.performClick()
        // The save runs on a background thread; the chooser is the next screen started.
        val chooser = (1..60).firstNotNullOfOrNull { Thread.sleep(50); AppRunner.settle(main, 1) }!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.teldeto.alldownloadvideos.provider", uri.authority)
        // The gag short lands as 9gag_<millis> in Downloads/AllVideoDownloader, the bytes the server sent.
        val file = File(AppState.currentTitle, uri.lastPathSegment!!)
        assertTrue(file.name.startsWith("9gag_") && file.name.substring(5).toLong() >= before)
        assertArrayEquals(feeds.video, file.readBytes())
        // Reading through the content resolver checks that the provider serves the same bytes as
        // the file.
        assertArrayEquals(feeds.video, app.contentResolver.openInputStream(uri)!!.readBytes())
    }

    @Test
    fun offlineTheNoInternetPanelShowsAndRetryLoadsTheFeed() {
        // Opened with no connection, the tab shows the unavailable text and creates no pages.
        val main = FromMain.open(connected = false)
        val shorts = shortsTab(main)
        assertTrue(AppRunner.visibleTexts(shorts.binding.root).contains(app.getString(R.string.internet_unavailable)))
        assertTrue(pages(shorts).isEmpty())

        FromMain.online()
        // Once online, nextButton retries the load.
        shorts.binding.nextButton.performClick()
        until(main) { pages(shorts).isNotEmpty() }
        assertFalse(shorts.binding.rightPanel.isShown)
    }

    @Test
    fun afterTheGagPageTheFeedGoesOnWithFunVideos() {
        // A second gag post, Dog, is inserted before p2, so the gag page holds two shorts.
        paths["/api/posts"] = gagPage.replace("""{"id":"p2",""", """{"id":"","title":"Dog","url":"http://127.0.0.1:PORT/v/dog.mp4"},{"id":"p2",""")
        val main = FromMain.open()
        val shorts = shortsTab(main)
        until(main) { pages(shorts).isNotEmpty() }
        // The last gag page asks for more; the gag source hands over to the fun videos.
        shorts.binding.pager.currentItem = shorts.shotsPagerAdapter.items.lastIndex
        until(main) { shorts.shotsPagerAdapter.items.any { it is MyFunVideoModel } }
        assertTrue(feeds.requested("/api/videos"))
        val items = shorts.shotsPagerAdapter.items
        val fun1 = items.first { it is MyFunVideoModel } as MyFunVideoModel
        assertEquals(listOf("https://cdn.myvideo.fun/videos/f1.mp4", "https://cdn.myvideo.fun/videos/f2.mp4"),
            items.filterIsInstance<MyFunVideoModel>().map { it.modifiedUrl })
        shorts.binding.pager.currentItem = items.indexOf(fun1)
        // Paging to the first fun video, then waiting until its player page has been created for
        // that URL.
        until(main) { pages(shorts).any { it.videoUrl == fun1.modifiedUrl } }
        assertTrue(pages(shorts).first { it.videoUrl == fun1.modifiedUrl }.hasModifiedUrl)
    }
}
