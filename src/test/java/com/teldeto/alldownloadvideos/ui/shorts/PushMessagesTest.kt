/*
 * Delivers data messages straight to a FirebaseServiceOfMessaging built by Robolectric, then
 * inspects the notifications it posts. Before each test, the local server serves a GetUrl list of
 * three hot video URLs, Firebase is initialised from options set in code, and notification
 * permission is granted. A WorkManager built from the app's configuration is also set as the
 * delegate. After each test, activities, the server and the Firebase instances are torn down. The
 * video test opens the notification's intent as a later run and polls until the shorts list and
 * the cache have both filled.
 */
package com.teldeto.alldownloadvideos.ui.shorts

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.teldeto.alldownloadvideos.AppComponent2
import com.teldeto.alldownloadvideos.AppRunner
import com.teldeto.alldownloadvideos.BaseApplication
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.data.trendVideos.model.TrendVideoModel
import com.teldeto.alldownloadvideos.ui.FromMain
import com.teldeto.alldownloadvideos.ui.activities.TrendVideoPlayerActivity
import com.teldeto.alldownloadvideos.ui.fragments.ShortsMainFragment
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.firebase.FirebaseServiceOfMessaging
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// FCM data messages as the messaging service receives them; the hot-video one opened from its notification.
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The URLs keep the PORT placeholder. LocalFeeds replaces it in the bodies it serves, and the
     * video test replaces it itself before comparing.
     */
    private val hot = (1..3).map { "http://127.0.0.1:PORT/v/hot$it.mp4" }
    private lateinit var feeds: LocalFeeds

    @Before fun start() {
        // The body is a JSON array holding one {"Url": ...} object per hot URL.
        feeds = LocalFeeds(mapOf("/ICONAPI/GetUrl" to hot.joinToString(",", "[", "]") { """{"Url":"$it"}""" })).start()
        // The app ships no google-services config: FirebaseApp as initializeApp sets it up from options.
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("shorts")
            .setApiKey("key").setGcmSenderId("1").build())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, (app as Configuration.Provider).workManagerConfiguration))
    }

    @After fun stop() { AppRunner.closeAll(); feeds.stop(); FirebaseApp.clearInstancesForTest() }

    private fun deliver(vararg data: Pair<String, String>) {
        // A fresh service is built for each message. handleIntent with the receive action reads
        // the data extras as the message, and the main looper is then drained so work posted to it
        // runs.
        val service = Robolectric.buildService(FirebaseServiceOfMessaging::class.java).create().get()
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(bundleOf(*data)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Inflates the notification's RemoteViews into a throwaway FrameLayout so its TextViews can be
     * read.
     */
    private fun Notification.text(id: Int) = contentView.apply(app, FrameLayout(app)).findViewById<TextView>(id)!!

    @Test
    fun appUrlMessagePromotesAnAppThatIsNotInstalled() {
        val store = "https://play.google.com/store/apps/details?id="
        // A message that promotes the app's own package posts nothing.
        deliver("app_url" to store + app.packageName, "title" to "Us")
        assertTrue(notifications.isEmpty())

        deliver("app_url" to store + "com.example.other", "title" to "Other", "short_desc" to "Try it")
        val promo = notifications.single()
        assertEquals("Other", promo.text(R.id.title).text.toString())
        assertEquals("Try it", promo.text(R.id.label).text.toString())
        assertEquals(View.GONE, promo.text(R.id.description).visibility)
        // The content intent is a PendingIntent, and its saved intent views the store URL carried
        // by the message.
        val open = shadowOf(promo.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(Uri.parse(store + "com.example.other"), open.data)
    }

    @Test
    fun videoUrlMessageOpensTheHotVideosWithItFirst() {
        val urls = hot.map { it.replace("PORT", "${feeds.server.port}") }
        // The message names the second hot URL, which must then come first in the list even though
        // the feed lists it second.
        deliver("video_url" to urls[1], "video_title" to "Hot")
        val notification = notifications.single()
        assertEquals("Hot", notification.text(R.id.videoTitle).text.toString())

        // Tapped as a later run: the main screen hands the video on to the player screen.
        FromMain.online()
        FromMain.prefs.edit().putString("localeLanguageCode", "en").putBoolean("isHelpDone", true)
            .putBoolean("isFirstSession", false).commit()
        val player = AppRunner.start(shadowOf(notification.contentIntent).savedIntent) as TrendVideoPlayerActivity
        fun shorts() = player.supportFragmentManager.fragments.filterIsInstance<ShortsMainFragment>().singleOrNull()
        fun shown() = shorts()?.shotsPagerAdapter?.items?.filterIsInstance<TrendVideoModel>()?.map { it.url } ?: emptyList()
        val cache = ((app as BaseApplication).generatedComponent() as AppComponent2).cacheDataSourceFactory.get().cache!!
        // The first 512,000 bytes of each URL must be cached from position 0. Each served video is
        // 600,000 bytes, so a full copy also passes.
        fun cached() = urls.all { cache.getCachedBytes(it, 0, 512_000) == 512_000L }
        // The worker runs on background threads: up to 30 s of real time on a busy machine
        val end = System.currentTimeMillis() + 30_000
        // Loops until three videos are listed and all are cached, or until 30 s have passed. The
        // assertions below then report whichever condition was not met.
        while ((shown().size < 3 || !cached()) && System.currentTimeMillis() < end) { Thread.sleep(50); AppRunner.settle(player, 1) }

        // Every hot video, the message's first, playing in the shared player.
        assertEquals(urls[1], shown().first())
        assertEquals(urls.toSet(), shown().toSet())
        assertEquals(Uri.parse(urls[1]), AppState.logTag!!.player!!.currentMediaItem!!.localConfiguration!!.uri)
        // The pre-caching worker, made by the app's worker factory, cached the first 500 KB of each.
        assertTrue(cached())
        // Some .exo cache file must exist somewhere under cacheDir.
        assertTrue(app.cacheDir.walk().any { it.name.endsWith(".exo") })
    }
}
