package com.teldeto.alldownloadvideos.ui.activities

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teldeto.alldownloadvideos.AppRunner
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.fragments.DeviceVideosTest
import com.teldeto.alldownloadvideos.utils.AppState
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WaSliceTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After fun close() = AppRunner.closeAll()

    // Robolectric keeps the app's external files apart from its external storage; a phone has them on one
    // volume, which the app's FileProvider (external-path ".") shares from.
    // FileProvider keeps the roots it first read for the whole JVM: a new run reads them again, as a new process would.
    @Before fun oneVolume() {
        // Climbs four levels from the app's files directory, as in
        // <storage>/Android/data/<package>/files, up to the storage root.
        ShadowEnvironment.setExternalStorageDirectory(app.getExternalFilesDir(null)!!.parentFile!!.parentFile!!.parentFile!!.toPath())
        AppRunner.forgetProviderRoots()
    }

    /**
     * Allows up to 100 rounds of 100 ms looper time plus a 30 ms sleep, then fails with the count
     * the list reached.
     */
    private fun rows(list: RecyclerView, count: Int): RecyclerView {
        repeat(100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (list.childCount == count) return list
            Thread.sleep(30)
        }
        error("the list holds ${list.childCount} rows, not $count")
    }

    @Test
    fun allVideosListsTheDeviceVideosAndHandsTheChosenOneToTheSliceScreen() {
        // The file really exists, so its length, 5 bytes for "video", goes into SIZE.
        val clip = File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4").apply { parentFile!!.mkdirs(); writeText("video") }
        // Registers the test's provider under the MediaStore authority, so both the insert below
        // and the screen's query reach it.
        Robolectric.setupContentProvider(DeviceVideosTest.MediaIndex::class.java, MediaStore.AUTHORITY)
        app.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, clip.name); put(MediaStore.Video.Media.SIZE, clip.length())
            put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, "Movies"); put(MediaStore.Video.Media.DATA, clip.path)
            // A duration of 95 000 ms is 95 s, which the row shows as "01:35 | ".
            put(MediaStore.Video.Media.DATE_ADDED, 1_700_000_000L); put(MediaStore.Video.Media.DURATION, 95_000L)
        })
        // Granted before launch, so the screen can read the videos as soon as it starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        val videos = AppRunner.launch(Intent(app, AllVideosActivity::class.java)).get()
        val list = rows(videos.findViewById(R.id.videos)!!, 1)
        assertTrue(AppRunner.visibleTexts(list).containsAll(listOf("clip.mp4", "01:35 | ")))

        list.getChildAt(0).performClick()
        val slice = AppRunner.start(AppRunner.settle(videos, 1)!!)
        assertTrue(slice is WaSliceActivity)
        // The slice screen shows the chosen video's name.
        assertEquals("clip.mp4", slice.findViewById<android.widget.TextView>(R.id.messageText)!!.text.toString())
    }

    @Test
    fun sliceDetailListsThePartsInItsFolderAndPlaysOne() {
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        val parts = File("${app.getExternalFilesDir(null)}/SHARE_TO_WA").apply { mkdirs() }
        // Written out of name order; the test expects the second row to be part2.mp4.
        listOf("part2.mp4", "part1.mp4").forEach { File(parts, it).writeText(it) }
        val detail = AppRunner.launch(Intent(app, WaSliceDetailActivity::class.java)).get()
        val list = rows(detail.findViewById(R.id.recyclerView)!!, 2)
        // The header formats s_Videos with the count of files, 2.
        assertTrue(AppRunner.visibleTexts(detail.window.decorView).contains(app.getString(R.string.s_Videos, 2)))

        list.getChildAt(1).findViewById<View>(R.id.imageThree)!!.performClick()
        val player = AppRunner.settle(detail, 1)!!
        assertEquals(ExoPlayerActivity::class.java.name, player.component!!.className)
        // The parts play as data_type 12.
        assertEquals(12, player.getIntExtra("data_type", 0))
        // Playing adds exactly the played file to AppState.history.
        assertEquals(listOf(File(parts, "part2.mp4").path), AppState.history.map { it.path })
    }
}

