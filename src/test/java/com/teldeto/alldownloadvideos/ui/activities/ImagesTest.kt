/*
 * Puts small files on disk and then reaches them only through taps, the way a user would.
 * downloaded() and the private-folder setup write 10-byte files, while FromMain opens the
 * Downloads tab and one of its pages. waitFor polls until the asynchronous list fills. Each tap's
 * result is read from the intent that AppRunner.settle reports; the test either inspects that
 * intent or launches it to go on to the next screen. In the private-folder test the PIN is stored
 * beforehand, so the lock screen only asks for it and never runs the setup.
 */
package com.teldeto.alldownloadvideos.ui.activities

import android.content.Context
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.teldeto.alldownloadvideos.AppRunner
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.FromMain
import com.teldeto.alldownloadvideos.ui.fragments.DownloadsMainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

// Images and the list mode of the Downloads tab, and the image viewer as the private folder opens it.
@RunWith(RobolectricTestRunner::class)
class ImagesTest {
    @Before fun forgetProviderRoots() = AppRunner.forgetProviderRoots()

    @After fun closeApp() = AppRunner.closeAll()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The type folder decides which page lists the file: "Image" files show on page 2 and "Video"
     * files on page 1. The 10 bytes keep the file from being empty.
     */
    private fun downloaded(type: String, name: String) = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "All Video Downloader/$type/$name"
    ).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(10)) }

    /**
     * The !! fails the test when the page has no recyclerList.
     */
    private fun page(main: MainActivity, tab: DownloadsMainFragment, index: Int): RecyclerView =
        FromMain.downloadsPage(main, tab, index).findViewById(R.id.recyclerList)!!

    /**
     * Allows up to 250 rounds of a 20 ms sleep plus a main-looper idle, about 5 s in all. It
     * returns early once check holds and returns silently on timeout, so the assertion that
     * follows reports the failure.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(250) { if (check()) return; Thread.sleep(20); ShadowLooper.idleMainLooper() }
    }

    @Test
    fun aDownloadedImageOpensInThePlayerAsTheCodeRoutesIt() {
        val image = downloaded("Image", "photo.jpg")
        val (main, tab) = FromMain.downloadsTab()
        val list = page(main, tab, 2)
        waitFor { list.childCount == 1 }
        list.getChildAt(0).performClick()
        val started = AppRunner.settle(main, 2)!!
        assertEquals(ExoPlayerActivity::class.java.name, started.component!!.className)
        // An image travels as data_type 3; the list-mode video below expects 1.
        assertEquals(3, started.getIntExtra("data_type", 0))
        // videoId holds a path, so only its last segment is compared with the file written.
        assertEquals(image.name, File(started.getStringExtra("videoId")!!).name)
    }

    @Test
    fun inListModeTheRowIconPlaysTheVideo() {
        downloaded("Video", "clip.mp4")
        // Stored before the tab opens, so its pages are built in list mode.
        FromMain.prefs.edit().putBoolean("isGridDownload", false).commit()
        val (main, tab) = FromMain.downloadsTab()
        val list = page(main, tab, 1)
        waitFor { list.childCount == 1 }
        // In list mode the tap goes to the row's icon, not the row.
        list.getChildAt(0).findViewById<View>(R.id.icon)!!.performClick()
        val started = AppRunner.settle(main, 2)!!
        assertEquals(ExoPlayerActivity::class.java.name, started.component!!.className)
        assertEquals(1, started.getIntExtra("data_type", 0))
    }

    /**
     * The keypad digit n has the id keys[n]. For example, typing "1234" taps genderRow, birthRow,
     * countryRow and cityRow.
     */
    private val keys = listOf(R.id.privacyRow, R.id.genderRow, R.id.birthRow, R.id.countryRow, R.id.cityRow,
        R.id.addressRow, R.id.zipRow, R.id.languageRow, R.id.timezoneRow, R.id.notificationRow)

    @Test
    fun thePrivateFolderOpensTheTappedImageInTheViewerWhichPagesThroughThem() {
        // A stored PIN of 1234 makes imageThree open the lock screen instead of the setup.
        app.getSharedPreferences("ALL_DOWNLOADER_PREF", Context.MODE_PRIVATE).edit().putBoolean("isKeySetForPrivate", true)
            .putString("privateFolderKey", "1234").putString("securityQuestion", "blue").commit()
        // Two images in the app's own Images folder; the folder screen lists them on tab 1.
        listOf("a.jpg", "b.jpg").forEach { File(app.getExternalFilesDir(null), "Images/$it").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(10)) } }
        val (main, tab) = FromMain.downloadsTab()
        tab.binding.imageThree.performClick()
        // The lock screen is launched from the intent imageThree started.
        val set = AppRunner.launch(AppRunner.settle(main, 1)!!).get()
        AppRunner.settle(set, 1)
        "1234".forEach { set.findViewById<View>(keys[it - '0'])!!.performClick() }
        // The right PIN starts the folder screen.
        val folder = AppRunner.launch(AppRunner.settle(set, 1)!!).get()
        folder.findViewById<TabLayout>(R.id.mainTabsTabLayout)!!.getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        val items = folder.findViewById<RecyclerView>(R.id.item_list)!!
        // The adapter count is checked, not childCount, because the list has had no layout pass
        // yet.
        waitFor { items.adapter!!.itemCount == 2 }
        // Room for both rows, as on a tall screen.
        items.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        items.layout(0, 0, 1000, 5000)
        // The name shown on the second row; the viewer must open on this same image.
        val tapped = AppRunner.visibleTexts(items.getChildAt(1)).single { it.endsWith(".jpg") }
        items.getChildAt(1).performClick()

        val viewer = AppRunner.launch(AppRunner.settle(folder, 1)!!).get() as SwipeableImagesActivity
        val counter = viewer.findViewById<TextView>(R.id.counterText)!!
        // The pager's current position picks the photo whose title must match the tapped row.
        assertEquals(tapped, viewer.photosList[viewer.binding.pager.currentItem].title)
        // The counter reads position plus one over the total: position 1 of 2 images shows "2/2".
        assertEquals("2/2", counter.text.toString())
        // Opened on the last image: there is no next one.
        assertFalse(viewer.findViewById<View>(R.id.nextButton)!!.isShown)
        viewer.findViewById<View>(R.id.prevButton)!!.performClick()
        // Going back from position 1 lands on 0, the first image, so "prev" hides there.
        assertEquals(0, viewer.binding.pager.currentItem)
        assertEquals("1/2", counter.text.toString())
        assertFalse(viewer.findViewById<View>(R.id.prevButton)!!.isShown)
        viewer.findViewById<View>(R.id.nextButton)!!.performClick()
        assertEquals(1, viewer.binding.pager.currentItem)
        assertEquals("2/2", counter.text.toString())
        assertTrue(viewer.findViewById<View>(R.id.prevButton)!!.isShown)
        // Share and delete belong to WhatsApp statuses; for private images the viewer hides them.
        assertFalse(viewer.findViewById<View>(R.id.shareButton)!!.isShown)
        assertFalse(viewer.findViewById<View>(R.id.deleteButton)!!.isShown)
    }
}
