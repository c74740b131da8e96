/*
 * Drives the app's main screen against a loopback MockWebServer that serves two video pages, one
 * media file and errors for everything else, while recording each request. Each test opens Main,
 * gets a found-videos sheet either by pasting a link or through the in-app browser, and taps
 * Download. It then follows the row on the Downloads tab's queue page until the file lands in the
 * public Downloads folder. Setup gives the app network, notification permission, finished
 * onboarding and a fresh WorkManager. Teardown closes screens before WorkManager and the server.
 */
package com.teldeto.alldownloadvideos

import android.Manifest
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.close
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldeto.alldownloadvideos.ui.FromMain
import com.teldeto.alldownloadvideos.ui.activities.web_views.BrowserWindow
import com.teldeto.alldownloadvideos.ui.adapters.VideoInfoAdapter
import com.teldeto.alldownloadvideos.ui.fragments.HomeFragment
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

// From the main screen as the app opens it: a pasted video link is parsed by the app's parser (a
// Facebook-style page served on 127.0.0.1; the validator matches substrings), the found-videos sheet
// lists it, its Download button starts the queue, and the Downloads tab's queue page drives it.
@RunWith(RobolectricTestRunner::class)
class DownloadFromStartTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    /**
     * Byte i is i mod 251, so a file assembled at the wrong offsets fails the byte comparison.
     */
    private val sd = ByteArray(40_000) { (it % 251).toByte() }
    /**
     * When true, the media body is sent 2,000 bytes every 100 ms, so the 40,000 bytes take about
     * two seconds. That leaves time to see progress, pause and cancel.
     */
    private var throttle = false
    /**
     * This is where the tests look for finished downloads; it matches files by name or by content.
     */
    private val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "All Video Downloader/Video")

    private fun url(path: String) = "http://127.0.0.1:${server.port}$path"

    /**
     * The JSON escapes slashes as "\/", as a JSON encoder may, so the parser has to unescape the
     * URLs. The og:image points at /thumb.png, which is only recorded, never served.
     */
    private fun page(hd: String, sd: String) = """<html><head><meta property="og:title" content="Goal: replay!">
        <meta property="og:image" content="${url("/thumb.png")}"></head><body><script>
        {"browser_native_hd_url":"${url(hd).replace("/", "\\/")}","browser_native_sd_url":"${url(sd).replace("/", "\\/")}"}
        </script></body></html>"""

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val path = request.path!!
                return when {
                    // The HD URL /hd.mp4 has no case below, so only SD can download.
                    path.endsWith("/videos/1") -> MockResponse().setBody(page("/hd.mp4", "/sd.mp4"))
                    // Both qualities point at /gone.mp4, which gets a 500, so this download fails.
                    path.endsWith("/videos/2") -> MockResponse().setBody(page("/gone.mp4", "/gone.mp4"))
                    // A HEAD request gets only the length, 40000, and no body.
                    path == "/sd.mp4" && request.method == "HEAD" -> MockResponse().setHeader("Content-Length", sd.size)
                    path == "/sd.mp4" -> {
                        // A header "bytes=12000-" gives from = 12000, so the reply is a 206 with
                        // the last 28,000 bytes. With no Range header the full body comes back
                        // with a 200.
                        val from = request.getHeader("Range")?.removePrefix("bytes=")?.removeSuffix("-")?.toInt() ?: 0
                        MockResponse().setResponseCode(if (from > 0) 206 else 200).setBody(Buffer().write(sd, from, sd.size - from))
                            .apply { if (throttle) throttleBody(2_000, 100, TimeUnit.MILLISECONDS) }
                    }
                    else -> MockResponse().setResponseCode(500)
                }
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network the INTERNET capability, so the app's connectivity check finds
        // a connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // WorkManager as the app configures it, fresh for each test
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, (app as AppClass).workManagerConfiguration))
        // commit() writes synchronously, so the language, onboarding and session flags are stored
        // before the first activity reads them.
        app.getSharedPreferences("ALL_DOWNLOADER_PREF", Context.MODE_PRIVATE).edit().putString("localeLanguageCode", "en")
            .putBoolean("isHelpDone", true).putBoolean("isFirstSession", false).commit()
    }

    @After
    fun stop() {
        // Closes screens first; closeAll also clears FileProvider's cached roots.
        AppRunner.closeAll()
        WorkManagerImpl.getInstance(app).close()
        server.shutdown()
    }

    /**
     * Polls check on two clocks. Each round advances Robolectric's main looper by 100 ms and
     * sleeps 20 ms of real time, so server and worker threads progress. It fails after 20 real
     * seconds, listing every request as method plus path to show how far the flow got.
     */
    private fun await(what: String, activity: Activity, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!check()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what; requests: " + requests.map { it.method + it.path })
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        activity.window.decorView.requestLayout()
    }

    // Waits out the splash's background checks, which take longer on a busy machine.
    private fun openMain(): Activity = FromMain.open()

    // The views Home binds (its search bar is reached through the binding: the layout nests it in the ad frame)
    private fun home(main: Activity) =
        (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().binding!!

    /** Pastes the link on Home and waits for the found-videos sheet. */
    private fun pasteLink(main: Activity, path: String): BottomSheetDialog {
        home(main).dropdownField.setText(url(path))
        home(main).leftLayout.performClick()
        // Two rows are expected, because page 1 lists an HD and an SD URL.
        return sheet(main, 2)
    }

    /** The found-videos sheet once it lists [rows] qualities. */
    private fun sheet(main: Activity, rows: Int): BottomSheetDialog {
        // The sheet is assigned inside the check, and await only returns once the check passes, so
        // it is set by then.
        lateinit var sheet: BottomSheetDialog
        // Takes the last shown bottom sheet that holds the found-videos list and waits until the
        // list has exactly the given number of child views.
        await("found-videos sheet", main) {
            (ShadowDialog.getShownDialogs().lastOrNull { it is BottomSheetDialog && it.isShowing && it.findViewById<View>(R.id.foundVideosRecyclerView) != null } as BottomSheetDialog?)
                ?.also { sheet = it }?.findViewById<RecyclerView>(R.id.foundVideosRecyclerView)?.childCount == rows
        }
        return sheet
    }

    /**
     * This is null until Home has added a BrowserWindow; the newest one is used.
     */
    private fun browser(main: Activity) = (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<HomeFragment>()
        .single().childFragmentManager.fragments.filterIsInstance<BrowserWindow>().lastOrNull()

    /**
     * Types the media link on Home; once the browser loads it, plays what its WebView reports (WebView loads
     * nothing here): the address, then the request for the media itself. The download button opens the sheet.
     */
    private fun browserSheet(main: Activity, link: String): BottomSheetDialog {
        home(main).dropdownField.setText(link)
        home(main).leftLayout.performClick()
        // The shadow WebView records loadUrl calls, so a matching last URL shows that the browser
        // was opened with this link.
        await("the browser loading $link", main) { browser(main)?.binding?.webView?.let { shadowOf(it).lastLoadedUrl } == link }
        val browser = browser(main)!!.binding
        val client = shadowOf(browser.webView).webViewClient
        // Replays the visit and then the main-frame request on the app's own client, which is how
        // the browser learns of the media.
        client.doUpdateVisitedHistory(browser.webView, link, false)
        client.shouldInterceptRequest(browser.webView, FromMain.webRequest(link, link, mainFrame = true))
        await("the download button", main) { browser.coverImage.isShown }
        browser.coverImage.performClick()
        // A direct media link yields exactly one row.
        return sheet(main, 1)
    }

    /** Picks the second quality and taps Download; without a pick the sheet starts nothing. */
    private fun download(sheet: BottomSheetDialog) {
        // Index 1 is the second quality, "480p" on page 1.
        rows(sheet.findViewById(R.id.foundVideosRecyclerView)!!)[1].performClick()
        sheet.findViewById<View>(R.id.downloadButton)!!.performClick()
    }

    /**
     * Only the row views the RecyclerView has laid out are included.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun openQueue(main: Activity): RecyclerView {
        // The Downloads tab shows pager page 3. The wait also needs the queue list to exist with
        // an adapter.
        main.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.navigation_downloads
        lateinit var list: RecyclerView
        await("queue page", main) {
            main.findViewById<ViewPager2>(R.id.pager)!!.currentItem == 3 &&
                main.findViewById<RecyclerView>(R.id.itemList)?.also { list = it }?.adapter != null
        }
        return list
    }

    private fun queueRow(main: Activity, list: RecyclerView, what: String, check: (View) -> Boolean): View {
        // Exactly one row must be shown, so a leftover or duplicate download keeps this waiting
        // until timeout.
        await(what, main) { list.childCount == 1 && list.isShown && check(list.getChildAt(0)) }
        return list.getChildAt(0)
    }

    /**
     * Fails with a NullPointerException if the row lacks the id.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun aPastedLinkListsItsQualitiesAndThePickedOneDownloadsWithPauseAndResumeInTheQueue() {
        // Throttling keeps the download running long enough to catch it at a percentage and pause
        // it.
        throttle = true
        val main = openMain()
        val sheet = pasteLink(main, "/www.facebook.com/videos/1")
        // The sheet shows og:title without its colon and exclamation mark.
        assertEquals("Goal replay", sheet.findViewById<TextView>(R.id.titleText)!!.text)
        val qualities = rows(sheet.findViewById(R.id.foundVideosRecyclerView)!!)
        // HD comes first, then SD.
        assertEquals(listOf("720p", "480p"), qualities.map { it.text(R.id.firstText) })
        assertTrue(requests.any { it.path == "/thumb.png" })
        // Pick SD and download it
        download(sheet)
        await("sheet closed", main) { !sheet.isShowing }

        val list = openQueue(main)
        // In progress, the title field shows a percentage and the duration field shows the file
        // name.
        var row = queueRow(main, list, "row in progress") { it.text(R.id.titleText).endsWith("%") && it.text(R.id.durationText).endsWith(".mp4") }
        val name = row.text(R.id.durationText)
        // The file is named by digits alone, followed by ".mp4".
        assertTrue(name, Regex("\\d+\\.mp4").matches(name))
        // The first tap on imageView pauses; the second resumes. A resume that sends a Range
        // header gets the remaining bytes as a 206.
        row.findViewById<View>(R.id.imageView)!!.performClick()
        row = queueRow(main, list, "paused row") { it.text(R.id.subtitleText) == "Resume To Download" }
        row.findViewById<View>(R.id.imageView)!!.performClick()
        // Done means the row has gone, hiding the list, and the file holds all 40,000 bytes.
        await("download done", main) { !list.isShown && File(folder, name).length() == sd.size.toLong() }
        // A byte-for-byte match also shows that the part fetched after the resume was joined at
        // the right offset.
        assertArrayEquals(sd, File(folder, name).readBytes())
        assertTrue(main.findViewById<View>(R.id.queuePanelLayout)?.isShown == true)
    }

    // A direct media link on Home opens in the browser, which finds the media as it loads; its sheet downloads it.
    @Test
    fun aDirectMediaLinkOnHomeReachesTheSheetThroughTheBrowserAndDownloads() {
        val main = openMain()
        // Left unthrottled, so the file completes quickly.
        val sheet = browserSheet(main, url("/sd.mp4"))
        val list = sheet.findViewById<RecyclerView>(R.id.foundVideosRecyclerView)!!
        assertEquals(url("/sd.mp4"), (list.adapter as VideoInfoAdapter).currentList.single().url)
        // The single row still has to be picked, or Download starts nothing.
        rows(list)[0].performClick()
        sheet.findViewById<View>(R.id.downloadButton)!!.performClick()
        // The file name is not known here, so the folder is scanned for a file with the expected
        // content.
        await("download done", main) { folder.listFiles().orEmpty().any { it.readBytes().contentEquals(sd) } }
    }

    @Test
    fun cancelInTheQueueRemovesTheRowAndAServerErrorShowsFailed() {
        // Throttled, so the cancel arrives before the file completes.
        throttle = true
        val main = openMain()
        download(pasteLink(main, "/www.facebook.com/videos/1"))
        val list = openQueue(main)
        val row = queueRow(main, list, "row in progress") { it.text(R.id.titleText).endsWith("%") }
        val name = row.text(R.id.durationText)
        // avatarImage is the row's cancel control; the list hides when no row is left, and the
        // partial file must be deleted.
        row.findViewById<View>(R.id.avatarImage)!!.performClick()
        await("row removed", main) { !list.isShown }
        assertTrue(!File(folder, name).exists())

        // Returns to Home so the next link can be pasted.
        main.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.navigation_home
        // Page 2's media answers 500, so the queue reports a failure.
        download(pasteLink(main, "/www.facebook.com/videos/2"))
        openQueue(main)
        // Reuses the list found earlier, relying on the queue page keeping the same RecyclerView.
        queueRow(main, list, "failed row") { it.text(R.id.subtitleText) == "Failed To Download" }
    }
}
