package com.teldeto.alldownloadvideos.ui.shorts

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.teldeto.alldownloadvideos.AppRunner
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.FromMain
import com.teldeto.alldownloadvideos.ui.fragments.ShortsMainFragment
import com.teldeto.alldownloadvideos.ui.fragments.ShortsPlayerFragment
import com.teldeto.alldownloadvideos.utils.AppState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The Shorts tab (tab 2) from the program's start, its feeds answered by a local server.
@RunWith(RobolectricTestRunner::class)
class ShortsTabTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var feeds: LocalFeeds

    @Before fun start() {
        feeds = LocalFeeds(mapOf("/api/posts" to """{"data":{"posts":[
            {"id":"","title":"Cat","url":"VIDEO","images":{"image460sv":{"width":460}},"creator":{"username":"bob"}},
            {"id":"p2","title":"No video","images":{}}]}}""".replace("VIDEO", "http://127.0.0.1:PORT/v/cat.mp4"))).start()
    }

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
}
