/*
 * Drives the Downloads tab under Robolectric. Each test writes real files into a per-type folder
 * under the public Downloads directory, opens the tab on a given page through FromMain, and waits
 * for the background load to fill the page's RecyclerView before asserting. Loading happens off
 * the main thread, so waitFor alternates short real sleeps with draining the main looper. The
 * option helper goes from a row's more button to the latest dialog and then to an entry of that
 * dialog's options list. After every test AppRunner.closeAll is called.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.teldeto.alldownloadvideos.AppRunner
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.activities.ExoPlayerActivity
import com.teldeto.alldownloadvideos.ui.FromMain
import com.teldeto.alldownloadvideos.ui.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

// The Downloads tab from the app's start: downloaded files in the downloader's folder,
// the options sheet (share, delete) and the player.
@RunWith(RobolectricTestRunner::class)
class DownloadsTabTest {
    @After fun closeApp() = AppRunner.closeAll()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Creates the sub-folder and its parents if they are missing, then returns it, so tests can
     * write files before the tab reads them. The type is the sub-folder for one media kind, such
     * as "Video" or "Image".
     */
    private fun folder(type: String) = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "All Video Downloader/$type"
    ).apply { mkdirs() }

    /** A later run (as StartRoutesTest stores it) to the main screen, then the Downloads tab on [page]. */
    private fun openDownloads(page: Int): Pair<MainActivity, View> {
        // FromMain.downloadsTab yields the main activity and the tab's view. downloadsPage selects
        // the requested page of that tab and returns the page's view.
        val (main, tab) = FromMain.downloadsTab()
        return main to FromMain.downloadsPage(main, tab, page)
    }

    /** Loading runs on the IO threads: lets them work while the main looper runs on. */
    private fun waitFor(check: () -> Boolean) {
        // Polls at most 500 times with 20 ms sleeps, about 10 s in all, and returns as soon as
        // check holds. It never fails on timeout, so the assertions that follow are what report a
        // load that never finished.
        repeat(500) { if (check()) return; Thread.sleep(20); ShadowLooper.idleMainLooper() }
    }

    private fun list(page: View) = page.findViewById<RecyclerView>(R.id.recyclerList)!!

    /**
     * Reads only the rows that are currently laid out, in child order, so the texts follow display
     * order from top to bottom.
     */
    private fun rowTexts(list: RecyclerView) = (0 until list.childCount).flatMap { AppRunner.visibleTexts(list.getChildAt(it)) }

    /** Opens the options sheet of the row at [row] and taps its entry [entry] (0 share, 1 private, 2 delete). */
    private fun option(main: Activity, list: RecyclerView, row: Int, entry: Int) {
        // The main looper is idled after the click so the sheet's dialog exists before
        // getLatestDialog fetches it.
        list.getChildAt(row).findViewById<View>(R.id.moreButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        val sheet = ShadowDialog.getLatestDialog()
        val options = sheet.findViewById<RecyclerView>(2131362857)!!
        // The options list is measured and laid out by hand at 1000x1000 so that it creates its
        // child views; without this, getChildAt(entry) would find no child to click.
        options.measure(0, 0); options.layout(0, 0, 1000, 1000)
        options.getChildAt(entry).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun downloadedVideosAreListedNewestFirstAndOpenInThePlayer() {
        // The two files differ in lastModified (1,000,000 ms and 2,000,000 ms), so the expected
        // order new.mp4 then old.mp4 comes from the timestamps.
        val old = File(folder("Video"), "old.mp4").apply { writeBytes(ByteArray(10)); setLastModified(1_000_000) }
        File(folder("Video"), "new.mp4").apply { writeBytes(ByteArray(20)); setLastModified(2_000_000) }
        val (main, page) = openDownloads(1)
        val list = list(page)
        waitFor { list.childCount == 2 }
        assertTrue(list.isShown)
        assertEquals(listOf("new.mp4", "old.mp4"), rowTexts(list).filter { it.endsWith(".mp4") })

        // Row 1 is old.mp4. The player is expected to receive both files as items and to start on
        // the tapped one.
        list.getChildAt(1).performClick()
        val started = AppRunner.settle(main, 2)!!
        assertEquals(ExoPlayerActivity::class.java.name, started.component!!.className)
        assertEquals(1, started.getIntExtra("data_type", 0))
        val player = AppRunner.launch(started).get() as ExoPlayerActivity
        AppRunner.settle(player, 1)
        val exo = player.exoPlayerHelper!!.player!!
        // Both downloads become media items, and the current item is old.mp4, the row tapped at
        // index 1.
        assertEquals(2, exo.mediaItemCount)
        assertEquals(Uri.fromFile(old), exo.currentMediaItem!!.localConfiguration!!.uri)
    }

    @Test
    fun shareSendsAProviderUriOfTheCopyAndDeleteRemovesTheFile() {
        val video = File(folder("Video"), "clip.mp4").apply { writeBytes(ByteArray(10)) }
        val (main, page) = openDownloads(1)
        val list = list(page)
        waitFor { list.childCount == 1 }

        // As on a phone, the public folders lie inside the external storage that FileProvider shares.
        ShadowEnvironment.setExternalStorageDirectory(video.parentFile!!.parentFile!!.parentFile!!.parentFile!!.toPath())
        // Entry 0 is share. Sharing is expected to copy the file into the public Movies directory
        // and to send a content uri of that copy under the app's ".provider" authority.
        option(main, list, 0, 0)
        // nextStartedActivity takes the first intent started from main, so that intent must be the
        // chooser itself.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        assertEquals(app.packageName + ".provider", uri.authority)
        assertTrue(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "clip.mp4").exists())

        // Entry 2 opens a confirm dialog instead of deleting at once.
        option(main, list, 0, 2)
        // The confirm dialog's button that repeats its "Warning" title deletes.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialogOkText)!!.performClick()
        // Deletion and reload run off the main thread. The list is polled until it has no rows,
        // and only then are the file and the adapter count checked.
        waitFor { list.childCount == 0 }
        assertFalse(video.exists())
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun anEmptyFolderShowsTheEmptyPanel() {
        // Only the empty Image folder is created, and page 2 is opened over it.
        folder("Image")
        val (_, page) = openDownloads(2)
        // The folder is read on an IO thread.
        waitFor { page.findViewById<View>(R.id.scrollView)!!.isShown }
        // waitFor does not fail on timeout, so the panel check is asserted again here.
        assertTrue(page.findViewById<View>(R.id.scrollView)!!.isShown)
        assertFalse(list(page).isShown)
    }
}
