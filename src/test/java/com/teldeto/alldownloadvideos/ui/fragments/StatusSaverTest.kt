package com.teldeto.alldownloadvideos.ui.fragments

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.teldeto.alldownloadvideos.AppRunner
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.FromMain
import com.teldeto.alldownloadvideos.utils.AppState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/** The system's external-storage documents provider, over the files of the emulated storage. */
class StorageDocuments : ContentProvider() {
    /**
     * Maps a document id of the form root:path to a file under the emulated external storage by
     * dropping everything up to the first colon. For example, "root:Android/media/x" maps to
     * <storage>/Android/media/x. An id with no colon is used whole.
     */
    private fun file(uri: Uri) =
        File(Environment.getExternalStorageDirectory(), DocumentsContract.getDocumentId(uri).substringAfter(':'))

    /**
     * Answers only two query shapes. A uri whose last segment is "children" lists the directory as
     * child ids. Any other uri returns one row holding the file's name and last-modified time.
     * Projection, selection and sort order are ignored.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        if (uri.lastPathSegment == "children") MatrixCursor(arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID)).apply {
            val parent = DocumentsContract.getDocumentId(uri)
            // listFiles returns null for a missing path or one that is not a directory, which
            // leaves the cursor empty. Each child id is the parent id plus "/" and the name, so
            // file() maps it back to the child. Hidden files such as .nomedia are listed too.
            file(uri).listFiles()?.forEach { addRow(arrayOf("$parent/${it.name}")) }
        } else MatrixCursor(arrayOf("_display_name", "last_modified")).apply {
            file(uri).let { addRow(arrayOf(it.name, it.lastModified())) }
        }

    /**
     * Opens the file read-only whatever mode is requested.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)

    /**
     * Type lookup, insert, delete and update do nothing: they return null or 0.
     */
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class StatusSaverTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val storage get() = Environment.getExternalStorageDirectory()

    /**
     * Writes each name as a file whose text is "status <name>", and sets the i-th file's
     * lastModified to 1000*(i+1) ms, so later names are newer. In the first folder, d.jpg (5000)
     * is the newest and .nomedia (1000) the oldest.
     */
    private fun statuses(folder: String, vararg names: String) =
        File(storage, "Android/media/$folder/Media/.Statuses").apply { mkdirs() }
            .also { dir -> names.forEachIndexed { i, n -> File(dir, n).apply { writeText("status $n") }.setLastModified(1_000L * (i + 1)) } }

    private fun install(pkg: String) =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg })

    /**
     * Takes a persistable read and write grant on AppState.MEDIA_TREE_DOCUMENT_URI_FROM_TREE. The
     * test that skips this call expects a prompt instead.
     */
    private fun grantFolder() = app.contentResolver.takePersistableUriPermission(AppState.MEDIA_TREE_DOCUMENT_URI_FROM_TREE,
        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

    // The download folder the app names (AppState.currentTitle).
    private val saved get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "AllVideoDownloader")

    @Before fun folders() {
        // Registered under the external-storage documents authority, so uris built for that
        // authority resolve to StorageDocuments.
        Robolectric.setupContentProvider(StorageDocuments::class.java, "com.android.externalstorage.documents")
        // The first folder holds one video, two images, one audio file and .nomedia. The second
        // folder holds a single video.
        statuses("com.whatsapp/WhatsApp", ".nomedia", "a.mp4", "b.jpg", "c.opus", "d.jpg")
        statuses("com.whatsapp.w4b/WhatsApp Business", "e.mp4")
        install("com.whatsapp"); install("com.whatsapp.w4b")
    }

    @After fun close() = AppRunner.closeAll()

    // Up to 20 s of real time: the loaders and copies run on background threads, slower on a busy machine
    private fun waitFor(what: String, done: () -> Boolean) {
        // Gives up after 20,000 ms of wall time with an error that names what was awaited. Each
        // round runs the main-looper tasks due within 100 ms, checks the condition, then sleeps 30
        // ms.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(30)
        }
        error("timed out waiting for $what")
    }

    private fun find(view: View, test: (View) -> Boolean): View? {
        // Depth-first search that returns the first shown view passing the test. A hidden parent's
        // children are still visited, but they never match, since isShown is false for them as
        // well.
        if (view.isShown && test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    private fun tap(activity: Activity, text: String) {
        var tile = find(activity.window.decorView) { it is TextView && it.text.toString() == text }!!
        // Climbs from the matched label to its nearest ancestor that has a click listener, since
        // that ancestor is the view that takes the tap.
        while (!tile.hasOnClickListeners()) tile = tile.parent as View
        tile.performClick()
    }

    /**
     * The status screens are child fragments of the single HomeFragment. single() fails if Home is
     * missing or present twice.
     */
    private fun statuses(main: FragmentActivity) = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>()
        .single().childFragmentManager.fragments.filterIsInstance<WhatsAppStatusFragment>()

    /** The status screen that [action] opens on Home. */
    private fun opened(main: FragmentActivity, action: () -> Unit): WhatsAppStatusFragment {
        // Counts the status screens before the action, so the wait ends only once a new one has
        // been added. The newest screen is the last in the list.
        val before = statuses(main).size
        action()
        waitFor("the status screen") { statuses(main).size > before }
        AppRunner.settle(main, 1)
        return statuses(main).last()
    }

    /** The list of the status page at [page] (videos, images, audio) once its load is done. */
    private fun page(status: WhatsAppStatusFragment, page: Int): RecyclerView {
        // Switches page without smooth scrolling. The page fragment is found by the "f" + item id
        // tag that FragmentStateAdapter gives it. It counts as loaded once its list has an adapter
        // and the progress bar beside the list is hidden.
        status.requireView().findViewById<ViewPager2>(R.id.view_pager)!!.setCurrentItem(page, false)
        var list: RecyclerView? = null
        waitFor("page $page") {
            list = status.childFragmentManager.findFragmentByTag("f$page")?.view?.findViewById(R.id.recyclerView)
            list?.let { it.adapter != null && !(it.parent as View).findViewById<View>(R.id.progressBar)!!.isShown } == true
        }
        AppRunner.settle(status.requireActivity(), 1)
        return list!!
    }

    // A list's rows come after its load ends (the adapter diffs on a background thread): waited for
    private fun titles(list: View): List<String> {
        // A timeout here is swallowed by runCatching, so a list whose rows never appear yields its
        // current texts, possibly none, instead of failing.
        runCatching { waitFor("rows") { AppRunner.visibleTexts(list).isNotEmpty() } }
        return AppRunner.visibleTexts(list)
    }

    /**
     * Reads the drawable resource the save icon was created from. In these tests,
     * ic_download_completed marks a status already present in the download folder and download
     * marks one not yet saved.
     */
    private fun savedIcon(row: View) = shadowOf(row.findViewById<ImageView>(R.id.ivDownload1)!!.drawable).createdFromResId

    /** The Social tab's WA Tools row, scrolled into view, and its WhatsApp Business tile. */
    private fun businessTile(main: FragmentActivity) {
        // Selects Social through the bottom navigation and scrolls its list to position 2, so the
        // tile row is attached before tap searches for its text.
        main.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.navigation_social
        AppRunner.settle(main, 1)
        main.supportFragmentManager.fragments.filterIsInstance<SocialFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.scrollToPosition(2)
        AppRunner.settle(main, 1)
        tap(main, app.getString(R.string.str_wa_b))
    }

    private fun save(row: View) = row.findViewById<View>(R.id.ivDownload1)!!.performClick()

    @Test
    fun homeTileListsWhatsAppStatusesByTypeAndSavesOneUnderItsName() {
        grantFolder()
        // WA_d.jpg is placed in the folder beforehand, so d.jpg must show as saved while b.jpg
        // does not.
        saved.mkdirs(); File(saved, "WA_d.jpg").writeText("saved before")
        val main = FromMain.open()
        val status = opened(main) { tap(main, app.getString(R.string.text_whatsapp)) }
        // Page 2 lists only c.opus: .nomedia and files of the other kinds are left off it.
        assertEquals(listOf("c.opus"), titles(page(status, 2)))
        val images = page(status, 1)
        // Images are listed newest first: d.jpg (5000 ms) before b.jpg (3000 ms).
        assertEquals(listOf("d.jpg", "b.jpg"), titles(images))
        assertEquals(R.drawable.ic_download_completed, savedIcon(images.getChildAt(0)))
        assertEquals(R.drawable.download, savedIcon(images.getChildAt(1)))

        val videos = page(status, 0)
        assertEquals(listOf("a.mp4"), titles(videos))
        // Saving is expected to write WA_<name> into the download folder with the status's bytes.
        // The icon and the file are each waited for, because the copy runs off the main thread.
        save(videos.getChildAt(0))
        waitFor("the copy") { savedIcon(videos.getChildAt(0)) == R.drawable.ic_download_completed }
        waitFor("the copy's bytes") { File(saved, "WA_a.mp4").let { it.exists() && it.readText() == "status a.mp4" } }
    }

    @Test
    fun socialTabBusinessTileListsItsStatusesAndSavesThemWithItsPrefix() {
        grantFolder()
        val main = FromMain.open()
        // The Business tile is reached from the Social tab, and its copies carry the B_WA_ prefix.
        val videos = page(opened(main) { businessTile(main) }, 0)
        assertEquals(listOf("e.mp4"), titles(videos))
        // A copy that fails (the status is gone) says so and leaves no file behind, so a later tap still saves.
        val status = File(storage, "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/e.mp4")
        // The source is deleted after the listing, so the next copy attempt has nothing to read.
        status.delete()
        save(videos.getChildAt(0))
        waitFor("the error") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.error_msg) }
        assertFalse(File(saved, "B_WA_e.mp4").exists())
        assertEquals(R.drawable.download, savedIcon(videos.getChildAt(0)))
        // With the source restored, the second tap is expected to write the copy.
        status.writeText("status e.mp4")
        save(videos.getChildAt(0))
        waitFor("the copy") { File(saved, "B_WA_e.mp4").let { it.exists() && it.readText() == "status e.mp4" } }

        // A tap opens the status (no path here, only its document uri) in the viewer the system picks.
        val view = FromMain.started(main) { videos.getChildAt(0).performClick() }
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("com.android.externalstorage.documents", view.data!!.authority)
        assertTrue(DocumentsContract.getDocumentId(view.data).endsWith(".Statuses/e.mp4"))
    }

    @Test
    fun withoutTheFolderGrantTheTileAsksFirst() {
        // No grant is taken here, so tapping the tile shows a dialog and adds no status screen
        // until the dialog's OK text is pressed.
        val main = FromMain.open()
        tap(main, app.getString(R.string.text_whatsapp))
        AppRunner.settle(main, 1)
        assertEquals(emptyList<Any>(), statuses(main))
        val status = opened(main) { ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogOkText)!!.performClick() }
        assertEquals(listOf("a.mp4"), titles(page(status, 0)))
    }

    @Test
    fun theScreensButtonsRefreshTheListAndOpenWhatsApp() {
        grantFolder()
        // A launcher activity is registered for com.whatsapp, so the screen's open button has an
        // activity to resolve to.
        val launcher = ComponentName("com.whatsapp", "com.whatsapp.Main")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(launcher)
            addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val main = FromMain.open()
        val status = opened(main) { tap(main, app.getString(R.string.text_whatsapp)) }
        val videos = page(status, 0)
        // f.mp4 is written after the first load, so its lastModified is the current time. That is
        // newer than every seeded file (1000 to 5000 ms), so after the refresh it must head the
        // list.
        File(storage, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses/f.mp4").writeText("new")
        status.requireView().findViewById<View>(R.id.icon_three)!!.performClick()
        waitFor("the new status") { titles(videos) == listOf("f.mp4", "a.mp4") }

        // action_button is expected to start the registered launcher activity of the package whose
        // statuses are shown.
        val opened = FromMain.started(main) { status.requireView().findViewById<View>(R.id.action_button)!!.performClick() }
        assertEquals(launcher, opened.component)
    }

    @Test
    fun aMissingAppOrAnEmptyFolderShowsTheScreensMessage() {
        grantFolder()
        // Uninstalling the first package and removing the second package's folder sets up one
        // message screen for each case.
        shadowOf(app.packageManager).deletePackage("com.whatsapp")
        File(storage, "Android/media/com.whatsapp.w4b").deleteRecursively()
        val main = FromMain.open()
        val missing = opened(main) { tap(main, app.getString(R.string.text_whatsapp)) }
        assertTrue(AppRunner.visibleTexts(missing.requireView()).contains(app.getString(R.string.please_install_whatsapp)))
        // No page fragment is created when the app is not installed.
        assertEquals(null, missing.childFragmentManager.findFragmentByTag("f0"))

        val empty = opened(main) { businessTile(main) }
        // With its folder gone, the list's parent shows only the restart_app text. The install
        // message for the second package stays hidden, because that package is still installed.
        assertEquals(listOf(app.getString(R.string.restart_app)), titles(page(empty, 0).parent as View))
        assertFalse(AppRunner.visibleTexts(empty.requireView()).contains(app.getString(R.string.please_install_w4b)))
    }
}
