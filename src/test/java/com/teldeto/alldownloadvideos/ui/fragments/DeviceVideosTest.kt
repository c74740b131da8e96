package com.teldeto.alldownloadvideos.ui.fragments

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.teldeto.alldownloadvideos.AppRunner
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.FromMain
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

// The Downloads tab's device-videos page (page 3) from the app's start: the videos the system's
// media index holds, and the search bar that filters them.
@RunWith(RobolectricTestRunner::class)
class DeviceVideosTest {
    /** The phone's media index: one table for the video rows the app queries. */
    class MediaIndex : ContentProvider() {
        /**
         * Created lazily on first use as an in-memory database; the columns are the MediaStore
         * video columns that addVideo fills.
         */
        private val db by lazy {
            SQLiteDatabase.create(null).apply {
                execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _display_name TEXT, _size INTEGER, " +
                    "bucket_display_name TEXT, _data TEXT, date_added INTEGER, duration INTEGER)")
            }
        }
        override fun onCreate() = true
        /**
         * Passes projection, selection, arguments and sort order straight to SQLite, so any filter
         * and order the app asks for is applied by the table; the URI is not looked at.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, order: String?) =
            db.query("video", p, s, a, null, null, order)
        /**
         * Returns the given URI with the new row's id appended, as the media store does for
         * inserts.
         */
        override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, db.insert("video", null, values))
        override fun getType(uri: Uri): String? = null
        /**
         * Updates change nothing and report zero rows.
         */
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = db.delete("video", s, a)
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun phone() {
        // Each test registers a fresh provider instance, so its lazy table starts empty and no
        // rows carry over between tests.
        Robolectric.setupContentProvider(MediaIndex::class.java, MediaStore.AUTHORITY)
        // As on a phone, the public folders lie inside the external storage that FileProvider shares
        // (it keeps its roots for the process, so each test's new folders are read again).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).parentFile!!.toPath())
        AppRunner.forgetProviderRoots()
    }

    @After fun closeApp() = AppRunner.closeAll()

    private fun addVideo(name: String, added: Long): File {
        // The file lies in the public Movies folder inside the external storage set in phone(),
        // holding 100 bytes to match the SIZE column.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), name)
            .apply { parentFile!!.mkdirs(); writeBytes(ByteArray(100)) }
        app.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, name); put(MediaStore.Video.Media.SIZE, 100)
            put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, "Movies"); put(MediaStore.Video.Media.DATA, file.path)
            // DATE_ADDED decides the order: with 1_000 and 2_000 the later video is listed first;
            // DURATION is in milliseconds, so 65_000 is 1:05.
            put(MediaStore.Video.Media.DATE_ADDED, added); put(MediaStore.Video.Media.DURATION, 65_000)
        })
        return file
    }

    private fun devicePage(): Pair<DownloadsMainFragment, View> {
        // FromMain opens the app at the Downloads tab; page index 3 is the device-videos page.
        val (main, tab) = FromMain.downloadsTab()
        return tab to FromMain.downloadsPage(main, tab, 3)
    }

    /** The media index is read on the IO threads: lets them work while the main looper runs on. */
    private fun waitFor(check: () -> Boolean) {
        // Up to 500 rounds of 20 ms, about 10 s; on timeout it returns without failing and leaves
        // the following assertion to fail.
        repeat(500) { if (check()) return; Thread.sleep(20); ShadowLooper.idleMainLooper() }
    }

    /**
     * Lays the list out at 1000 by 5000 px so each row is bound as a child, then gathers every
     * shown text of each child and keeps those ending in .mp4, giving the titles in row order.
     */
    private fun titles(list: RecyclerView) = list.apply {
        // Room for every row, as on a tall screen.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 5000)
    }.let { 0 until list.childCount }.flatMap { AppRunner.visibleTexts(list.getChildAt(it)) }.filter { it.endsWith(".mp4") }

    @Test
    fun deviceVideosAreListedNewestFirstAndTheSearchTextFiltersThem() {
        addVideo("beach trip.mp4", 1_000)
        addVideo("birthday.mp4", 2_000)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        val (tab, page) = devicePage()
        val list = page.findViewById<RecyclerView>(R.id.itemList)!!
        waitFor { list.adapter!!.itemCount == 2 }
        // birthday was added at 2_000 and beach trip at 1_000, so newest first gives this order.
        assertEquals(listOf("birthday.mp4", "beach trip.mp4"), titles(list))

        // The search icon opens the bar; the typed text narrows the page to matching titles, in any case.
        tab.binding.imageOne.performClick()
        // Beach matches beach trip.mp4 although the case differs.
        tab.requireView().findViewById<EditText>(R.id.searchInput)!!.setText("Beach")
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("beach trip.mp4"), titles(list))
        // A shorter text searches all the videos again, not only those the last text left.
        tab.binding.searchInput.setText("B")
        waitFor { list.adapter!!.itemCount == 2 }
        assertEquals(2, titles(list).size)
        // Empty text shows both videos again.
        tab.binding.searchInput.setText("")
        waitFor { list.adapter!!.itemCount == 2 }
        assertEquals(2, titles(list).size)
    }

    @Test
    fun sharingAVideoThatLiesInMoviesSharesItAndKeepsIt() {
        val video = addVideo("clip.mp4", 1_000)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        val (tab, page) = devicePage()
        val list = page.findViewById<RecyclerView>(R.id.itemList)!!
        waitFor { list.adapter!!.itemCount == 1 }
        titles(list)
        // moreButton opens the options dialog; its list is laid out by hand so that its first row
        // exists as a child and can be clicked.
        list.getChildAt(0).findViewById<View>(R.id.moreButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        val options = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(2131362857)!!
        options.measure(0, 0); options.layout(0, 0, 1000, 1000)
        options.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        // Sharing starts a chooser activity, and the file still holding 100 bytes shows that
        // sharing left it in place.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(tab.requireActivity()).nextStartedActivity.action)
        assertEquals(100L, video.length())
    }

    @Test
    fun withoutTheVideoPermissionThePageShowsThePermissionPanel() {
        addVideo("clip.mp4", 1_000)
        val (_, page) = devicePage()
        // With no media permission granted, the panel in footerLayout shows and the list stays
        // empty though the index holds a video.
        assertTrue(page.findViewById<View>(R.id.footerLayout)!!.isShown)
        assertEquals(0, page.findViewById<RecyclerView>(R.id.itemList)!!.adapter!!.itemCount)
    }

    @Test
    fun withAccessToSelectedVideosOnlyThePageListsThem() {
        addVideo("picked.mp4", 1_000)
        // Only the user-selected media permission is granted, and the page still lists the indexed
        // video.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        val list = devicePage().second.findViewById<RecyclerView>(R.id.itemList)!!
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("picked.mp4"), titles(list))
    }
}
