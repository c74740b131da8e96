/*
 * Launches MainActivity with the extras a hot-video notification carries and checks that they
 * reach the shorts feed unchanged. The test first stores three preference values, then lets the
 * main screen start its next activity. It launches that activity from the very intent the main
 * screen built, and finally reads the arguments of the single ShortsMainFragment it shows.
 */
package com.teldeto.alldownloadvideos.ui.activities

import android.content.Intent
import com.teldeto.alldownloadvideos.AppRunner
import com.teldeto.alldownloadvideos.ui.FromMain
import com.teldeto.alldownloadvideos.ui.fragments.ShortsMainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The hot-video notification's tap: the main screen hands the video to TrendVideoPlayerActivity,
// which plays it in the shorts feed.
@RunWith(RobolectricTestRunner::class)
class HotVideoPlayerTest {
    @After fun closeApp() = AppRunner.closeAll()

    @Test
    fun theNotificationsVideoOpensInTheTrendPlayer() {
        // commit() writes synchronously, unlike apply(), so the values are in place before
        // MainActivity reads its preferences.
        FromMain.prefs.edit().putString("localeLanguageCode", "en").putBoolean("isHelpDone", true)
            .putBoolean("isFirstSession", false).commit()
        // The intent the push service puts behind the notification.
        val tap = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setAction(Intent.ACTION_MAIN)
            .putExtra("IS_FROM_NOTIFICATION", true).putExtra("isFromHotVideos", true).putExtra("videoUrl", "id=42")
        val main = AppRunner.launch(tap).get()
        // The intent the main screen started; the !! fails the test when nothing was started.
        val started = AppRunner.settle(main, 1)!!
        assertEquals(TrendVideoPlayerActivity::class.java.name, started.component!!.className)

        // Launching the started intent itself keeps every extra the main screen put on it.
        val player = AppRunner.launch(started).get() as TrendVideoPlayerActivity
        AppRunner.settle(player, 1)
        // single() fails when the player holds no ShortsMainFragment or more than one.
        val shorts = player.supportFragmentManager.fragments.filterIsInstance<ShortsMainFragment>().single()
        assertTrue(shorts.requireArguments().getBoolean("isFromHotVideos"))
        assertEquals("id=42", shorts.requireArguments().getString("videoUrl"))
    }
}
