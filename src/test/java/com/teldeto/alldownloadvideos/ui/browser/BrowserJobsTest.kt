/*
 * Drives Home and the built-in browser through the running app. Each test writes later-run
 * preferences, opens the main screen, then types or taps its way to a BrowserWindow and plays the
 * loading page by calling the shadow WebView's client directly. A local MockWebServer serves pages
 * and fake video files, and a replaced default ProxySelector sends every other host to it, so
 * serve must run before the app opens and close must restore both afterwards. Results are read
 * from the WebView's last loaded URL, from shown views and dialogs, and from the app's SQLite file
 * opened straight from disk. idle and waitFor pump the main looper between steps because writes,
 * requests and screen changes finish on other threads.
 */
package com.teldeto.alldownloadvideos.ui.browser

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.teldeto.alldownloadvideos.AppRunner
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.FromMain
import com.teldeto.alldownloadvideos.ui.activities.MainActivity
import com.teldeto.alldownloadvideos.ui.activities.web_views.BrowserWindow
import com.teldeto.alldownloadvideos.ui.fragments.HomeFragment
import com.teldeto.alldownloadvideos.ui.fragments.SocialFragment
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldeto.alldownloadvideos.ui.activities.BrowserHistoryActivity
import com.teldeto.alldownloadvideos.ui.activities.OpenedTabsActivity
import com.teldeto.alldownloadvideos.ui.activities.ReplacingActivity
import com.teldeto.alldownloadvideos.ui.activities.SocialMediaActivity
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.DataState
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldeto.alldownloadvideos.ui.adapters.OpenedTabsAdapter
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.concurrent.TimeUnit

// Home and the built-in browser from the program's start: WebView loads nothing under Robolectric,
// so the tests call the browser's own WebViewClient as a loading page would.
@RunWith(RobolectricTestRunner::class)
class BrowserJobsTest {
    /**
     * One server per test instance; it is started on a free port in serve and shut down in close,
     * so served() only gives a usable address between those two.
     */
    private val server = MockWebServer()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Captured when the test instance is built, before serve replaces the JVM-wide selector, so
     * close can put the earlier one back for the tests that follow.
     */
    private val defaultProxy = ProxySelector.getDefault()
    private fun served(path: String) = "http://127.0.0.1:${server.port}$path"

    @Before fun serve() {
        // Answers by how the path ends: .mp4 gets a 2048-byte body typed video/mp4, .html gets a
        // page embedding clip.mp4, and anything else, such as /logo.png, gets a 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                request.path!!.endsWith(".mp4") -> MockResponse().setHeader("Content-Type", "video/mp4").setBody(Buffer().write(ByteArray(2048)))
                request.path!!.endsWith(".html") -> MockResponse().setBody("<html><video src='clip.mp4'></video></html>")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        // Requests for other hosts (search suggestions, favicons) go to the local server, never out.
        ProxySelector.setDefault(object : ProxySelector() {
            // Only the server's own host goes direct; every other host, HTTPS included, goes
            // through the server as an HTTP proxy, so HTTPS hosts show up there as CONNECT
            // requests, which the suggestion test reads back.
            override fun select(uri: URI) = listOf(if (uri.host == "127.0.0.1") Proxy.NO_PROXY
                else Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", server.port)))
            // An empty body: a failed proxy connection is left to the caller's own error handling.
            override fun connectFailed(uri: URI?, sa: SocketAddress?, e: IOException?) {}
        })
    }

    @After fun close() {
        // The app is closed first, before the selector is restored and the server stopped.
        AppRunner.closeAll()
        ProxySelector.setDefault(defaultProxy)
        server.shutdown()
    }

    /** A later run: the main screen with Home showing. */
    private fun laterRunPrefs() = app.getSharedPreferences("ALL_DOWNLOADER_PREF", Context.MODE_PRIVATE).edit()
        .putString("localeLanguageCode", "en").putBoolean("isHelpDone", true)
        .putBoolean("isFirstSession", false).putBoolean("isFirstTimeBlankLink", false).commit()

    private fun openMain(): MainActivity {
        // commit writes the preferences synchronously, so they are in place before the main screen
        // opens.
        laterRunPrefs()
        return FromMain.open()
    }

    /**
     * single() fails the test if Home is missing or present more than once.
     */
    private fun home(main: FragmentActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    /**
     * last() takes the newest window when Home's child manager holds several, as after the
     * incognito button opens a second tab.
     */
    private fun browser(main: FragmentActivity) =
        home(main).childFragmentManager.fragments.filterIsInstance<BrowserWindow>().last()

    /** Lets background writes land. */
    private fun idle(activity: Activity, rounds: Int = 8) = repeat(rounds) {
        // Each round sleeps 50 ms for worker threads, then runs the queued main-looper tasks and
        // settles the activity; the default 8 rounds give about 400 ms of real time.
        Thread.sleep(50); ShadowLooper.idleMainLooper(); AppRunner.settle(activity, 0)
    }

    private fun rows(sql: String): List<List<String>> =
        SQLiteDatabase.openDatabase(app.getDatabasePath("downloader_db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, null).use { c ->
                generateSequence { if (c.moveToNext()) (0 until c.columnCount).map { c.getString(it) ?: "" } else null }.toList()
            }
        }

    /**
     * Puts the text into Home's field and clicks the layout beside it to submit it; after idling,
     * the newest browser window's WebView is returned for the caller to inspect.
     */
    private fun typeAndOpen(main: MainActivity, text: String): WebView {
        main.findViewById<EditText>(R.id.dropdownField)!!.setText(text)
        main.findViewById<View>(R.id.leftLayout)!!.performClick()
        idle(main)
        return browser(main).binding.webView
    }

    @Test
    fun typedLinkOpensInTheBrowserAndLandsInHistoryAndTheCurrentTab() {
        val main = openMain()
        val page = served("/watch/page.html")
        val webView = typeAndOpen(main, page)
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.isShown)

        // Calling doUpdateVisitedHistory as a finished navigation would is the step after which
        // the history and open-tab rows are checked.
        shadowOf(webView).webViewClient.doUpdateVisitedHistory(webView, page, false)
        idle(main)
        assertEquals(listOf(listOf("127.0.0.1", page)), rows("SELECT host, url FROM tbl_history"))
        assertEquals(listOf(listOf("127.0.0.1", page, "0")), rows("SELECT host, web_url, isIncognitoTab FROM tbl_opened_tabs_queue"))
    }

    // A www. address opens with a scheme. Back closes that window; the next link (pasted text whose only link,
    // on the short-link host, is plain http) opens in the one window left.
    @Test
    fun wwwAddressGetsASchemeAndBackLeavesOneWindowForTheNextLink() {
        val main = openMain()
        assertEquals("https://www.example.com/watch", shadowOf(typeAndOpen(main, "www.example.com/watch")).lastLoadedUrl)
        // Back pops the first window, so the second link has to reuse the one window left, which
        // the fragment count below checks.
        main.onBackPressedDispatcher.onBackPressed()
        idle(main)
        val link = served("/sck.io/clip")
        // The typed text is a sentence with a link in it; only the link, plain http, is loaded.
        assertEquals(link, shadowOf(typeAndOpen(main, "Watch $link")).lastLoadedUrl)
        assertEquals(1, home(main).childFragmentManager.fragments.size)
    }

    private fun request(url: String, referer: String) = FromMain.webRequest(url, referer)

    /** Waits (clock and real time) until the condition holds. */
    private fun waitFor(activity: Activity, what: String, cond: () -> Boolean) {
        // Up to 200 rounds of one idle round plus 50 ms, about 20 s in all, then the test fails
        // naming the condition it waited for.
        repeat(200) { if (cond()) return; idle(activity, 1); Thread.sleep(50) }
        error("never: $what")
    }

    @Test
    fun sniffedVideoRequestRaisesTheDownloadButtonWhichOpensTheFoundVideosSheet() {
        val main = openMain()
        val page = served("/watch/page.html")
        val webView = typeAndOpen(main, page)
        val client = shadowOf(webView).webViewClient
        client.doUpdateVisitedHistory(webView, page, false)
        idle(main)
        val button = browser(main).binding.coverImage
        // A picture the page loads is no video: no button.
        client.shouldInterceptRequest(webView, request(served("/logo.png"), page))
        // The picture request is answered by the server with a 404 and must leave the download
        // button hidden.
        idle(main)
        assertFalse(button.isShown)

        client.shouldInterceptRequest(webView, request(served("/watch/clip.mp4"), page))
        // The button appears only some time after the .mp4 request, hence waitFor rather than a
        // fixed idle.
        waitFor(main, "download button") { button.isShown }
        button.performClick()
        idle(main)
        // The found-videos list opens as a BottomSheetDialog; the cast fails the test if some
        // other kind of dialog came up last.
        assertTrue((ShadowDialog.getLatestDialog() as BottomSheetDialog).isShowing)
    }

    @Test
    fun searchTextBecomesTheChosenEnginesUrlAndAsksForSuggestions() {
        // Engine position 1 is stored before the main screen opens; the expected URL below shows
        // which search address that position gives.
        app.getSharedPreferences("ALL_DOWNLOADER_PREF", Context.MODE_PRIVATE).edit().putInt("searchEnginePos", 1).commit()
        val main = openMain()
        val webView = typeAndOpen(main, "funny cats")
        // The typed text is no link, so it goes into the engine's query parameter as typed, spaces
        // included.
        assertEquals("https://www.bing.com/videos/search?q=funny cats", shadowOf(webView).lastLoadedUrl)
        // Typing the text asked the suggestion service (here reaching the local server as proxy).
        val asked = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.map { it.requestLine }.toList()
        // takeRequest waits up to a second for each request and the sequence stops at the first
        // gap; the collected request lines are the failure message, so a miss shows what was asked
        // instead.
        assertTrue(asked.toString(), asked.any { it.startsWith("CONNECT suggestqueries.google.com") })
    }

    // The suggestion service's answer (the query, then its suggestions) lists one; a tap on it opens its search.
    @Test
    fun tappedSuggestionOpensItsSearchInTheBrowser() {
        val main = openMain()
        // Setting the view model's state directly stands in for the service's reply: element 0 is
        // the query, element 1 the list of suggestions, here one entry.
        home(main).suggestionsViewModel.state.value = DataState.SuccessState(arrayListOf<Any>("funny", arrayListOf("funny cats")))
        idle(main)
        val field = main.findViewById<AutoCompleteTextView>(R.id.dropdownField)!!
        // The dropdown adapter holds the suggestion strings, so position 0 is the single entry.
        assertEquals("funny cats", field.adapter.getItem(0))
        field.onItemClickListener.onItemClick(null, null, 0, 0L) // what the list hands on a tap
        idle(main)
        // This test stores no searchEnginePos, and the tapped suggestion opens as a video search
        // on the address below.
        assertEquals("https://www.google.com/search?tbm=vid&q=funny cats", shadowOf(browser(main).binding.webView).lastLoadedUrl)
    }

    @Test
    fun incognitoButtonOpensThePageInANewIncognitoTabAndTabsReopenFromTheTabsScreen() {
        val main = openMain()
        val page = served("/watch/page.html")
        var webView = typeAndOpen(main, page)
        shadowOf(webView).webViewClient.doUpdateVisitedHistory(webView, page, false)
        idle(main)

        main.findViewById<View>(R.id.detailIconImage)!!.performClick()
        // detailIconImage opens the incognito tab; runCatching treats a missing window or binding
        // as not yet, until a WebView other than the first one is in place.
        waitFor(main, "incognito browser") { runCatching { browser(main).binding.webView !== webView }.getOrDefault(false) }
        webView = browser(main).binding.webView
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        // Incognito pages stay out of the history.
        val other = served("/other.html")
        shadowOf(webView).webViewClient.doUpdateVisitedHistory(webView, other, false)
        idle(main)
        // Only the normal visit reached tbl_history; the incognito tab's later visit does not
        // appear.
        assertEquals(listOf(listOf(page)), rows("SELECT url FROM tbl_history"))
        // Two tab rows in id order: the normal tab with its page and 0, then the incognito tab
        // with the page it last visited and 1.
        assertEquals(listOf(listOf(page, "0"), listOf(other, "1")), rows("SELECT web_url, isIncognitoTab FROM tbl_opened_tabs_queue ORDER BY id"))

        // Close the browser, open the tabs screen and pick the first (normal) tab.
        main.findViewById<View>(R.id.detailCloseImage)!!.performClick()
        idle(main)
        assertTrue(main.findViewById<View>(R.id.imageThree)!!.isShown) // Home marks the incognito tab
        // imageSeven asks for the tabs screen; the intent that settle returns is started by hand
        // through AppRunner.launch.
        main.findViewById<View>(R.id.imageSeven)!!.performClick()
        val tabsIntent = AppRunner.settle(main, 1)!!
        val tabs = AppRunner.launch(tabsIntent).get() as OpenedTabsActivity
        idle(tabs)
        // Both tabs are listed; pick the normal one.
        val grid = tabs.findViewById<RecyclerView>(R.id.itemList)!!
        val cards = (grid.adapter as OpenedTabsAdapter).currentList
        assertEquals(2, cards.size)
        grid.findViewHolderForAdapterPosition(cards.indexOfFirst { it.host == "127.0.0.1" })!!.itemView.performClick()
        assertTrue(tabs.isFinishing)
        // The tab screen's result code and intent are handed to the main screen by hand, as the
        // platform would on return.
        shadowOf(main).receiveResult(tabsIntent, shadowOf(tabs).resultCode, shadowOf(tabs).resultIntent)
        // runCatching again covers the moments when Home has no browser window yet.
        waitFor(main, "reopened tab") { runCatching { shadowOf(browser(main).binding.webView).lastLoadedUrl == page }.getOrDefault(false) }
        assertEquals(0, AppState.openedTabDao!!.isIncognitoTab)
    }

    @Test
    fun tabsScreenAddsANewTabAndClosesAll() {
        val main = openMain()
        idle(main)
        main.findViewById<View>(R.id.imageSeven)!!.performClick()
        val tabs = AppRunner.launch(AppRunner.settle(main, 1)!!).get() as OpenedTabsActivity
        idle(tabs)
        // Clicking delete_icon_btn on a fresh tabs screen leaves two tab rows and finishes the
        // screen.
        tabs.findViewById<View>(R.id.delete_icon_btn)!!.performClick()
        waitFor(tabs, "new tab") { tabs.isFinishing }
        assertEquals(2, rows("SELECT id FROM tbl_opened_tabs_queue").size)

        val again = AppRunner.launch(Intent(main, OpenedTabsActivity::class.java)).get() as OpenedTabsActivity
        idle(again)
        // icon opens a sheet of actions, whose close-all entry is then found by its text rather
        // than by id.
        again.findViewById<View>(R.id.icon)!!.performClick()
        idle(again)
        val sheet = ShadowDialog.getLatestDialog()
        val closeAll = again.getString(R.string.close_all_tabs)
        clickText(sheet.window!!.decorView, closeAll)
        waitFor(again, "closed") { again.isFinishing }
        // After close all, exactly one tab row is left in the table.
        assertEquals(1, rows("SELECT id FROM tbl_opened_tabs_queue").size)
    }

    /**
     * Depth-first search for a TextView whose text equals the given string; the click goes to its
     * nearest ancestor with a click listener, or to the text view itself if none has one. Returns
     * performClick's result for the first match, so it is false when nothing matched or the
     * matched view and its ancestors had no listener.
     */
    private fun clickText(root: View, text: String): Boolean {
        if (root is TextView && root.text.toString() == text) {
            var v: View? = root
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            return (v ?: root).performClick()
        }
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) if (clickText(root.getChildAt(i), text)) return true
        return false
    }

    @Test
    fun historyListsTodaysPagesReopensOneAndClearsAll() {
        val main = openMain()
        // The query string ?a=b makes the test check that the full URL, query included, is stored
        // and listed.
        val page = served("/watch/page.html?a=b")
        val webView = typeAndOpen(main, page)
        shadowOf(webView).webViewClient.doUpdateVisitedHistory(webView, page, false)
        idle(main)

        val history = AppRunner.launch(Intent(main, BrowserHistoryActivity::class.java)).get()
        idle(history)
        val list = history.findViewById<RecyclerView>(R.id.list)!!
        // Two items: the Today header and the one visited page, listed with its host.
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(AppRunner.visibleTexts(list).containsAll(listOf("Today", "127.0.0.1", page)))

        // Position 1 is the page row under the header; its click asks for a ReplacingActivity,
        // started here by hand.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val reopened = AppRunner.launch(AppRunner.settle(history, 1)!!).get() as ReplacingActivity
        idle(reopened)
        // The reopened screen holds exactly one browser window, which loads the same page.
        val again = reopened.supportFragmentManager.fragments.filterIsInstance<BrowserWindow>().single()
        assertEquals(page, shadowOf(again.binding.webView).lastLoadedUrl)

        val second = AppRunner.launch(Intent(main, BrowserHistoryActivity::class.java)).get()
        idle(second)
        // historyDel asks for confirmation; the dialog's delete text is clicked to clear the list.
        second.findViewById<View>(R.id.historyDel)!!.performClick()
        idle(second)
        (ShadowDialog.getLatestDialog() as android.app.Dialog).let { d ->
            assertTrue(clickText(d.window!!.decorView, second.getString(R.string.delete)))
        }
        // The list empties only once the delete has run; the table is then checked to be empty
        // too.
        waitFor(second, "cleared") { second.findViewById<RecyclerView>(R.id.list)!!.adapter!!.itemCount == 0 }
        assertEquals(emptyList<List<String>>(), rows("SELECT url FROM tbl_history"))
    }

    // A tile keyed by its site's address: the social screen hands the address back, Home's browser opens it.
    @Test
    fun homeAndSocialTilesOfOtherSitesOpenTheSiteInTheBrowser() {
        val main = openMain()
        idle(main)
        val tiles = main.findViewById<RecyclerView>(R.id.recyclerList)!!
        // Position 7 of Home's tile list is a site tile; its click goes through the social screen,
        // which the helper below drives.
        tiles.findViewHolderForAdapterPosition(7)!!.itemView.performClick()
        opensInTheBrowser(main, "https://www.dailymotion.com/")
        // With the first site still open in the browser, which Home swaps for the next one.
        socialTile(main, R.string.str_yahoo)
        opensInTheBrowser(main, "https://www.yahoo.com/")
    }

    private fun opensInTheBrowser(main: MainActivity, site: String) {
        // settle(main, 2) returns the intent the tile click started, which must name
        // SocialMediaActivity; that screen is already finishing after launch and its result is
        // handed back to the main screen.
        val request = AppRunner.settle(main, 2)!!
        assertEquals(SocialMediaActivity::class.java.name, request.component!!.className)
        val social = AppRunner.launch(request).get()
        assertTrue(social.isFinishing)
        shadowOf(main).receiveResult(request, shadowOf(social).resultCode, shadowOf(social).resultIntent)
        AppRunner.settle(main, 1)
        // The site counts as opened once Home's newest browser window has loaded exactly that
        // address.
        waitFor(main, site) { runCatching { shadowOf(browser(main).binding.webView).lastLoadedUrl == site }.getOrDefault(false) }
    }

    private fun socialTile(main: MainActivity, text: Int) {
        // Switching the bottom bar shows the social fragment, whose list is then laid out by hand.
        main.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.navigation_social
        idle(main)
        // The list laid out at full height, as if scrolled down to the tile.
        val list = main.supportFragmentManager.fragments.filterIsInstance<SocialFragment>().single().binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        // The tile is found by its label from the app's resources; assertTrue fails if no tile
        // with that label took the click.
        assertTrue(clickText(list, main.getString(text)))
        idle(main)
    }

    @Test
    fun whatsAppWebTileOpensTheSiteInTheBrowser() {
        val main = openMain()
        socialTile(main, R.string.str_wa)
        // The browser is expected to open the tile's site with a lang=en query added.
        waitFor(main, "WhatsApp Web") {
            runCatching { shadowOf(browser(main).binding.webView).lastLoadedUrl == "https://web.whatsapp.com/?lang=en" }.getOrDefault(false)
        }
    }

    // The dialog checks the name, then the address, and sends the site as a crash report.
    @Test
    fun suggestedWebsiteIsReportedThroughTheCrashReporter() {
        val main = openMain()
        socialTile(main, R.string.str_suggest_site)
        val dialog = ShadowDialog.getLatestDialog()
        // Destructuring follows the id order: bodyInput holds the site's name, titleInput its
        // address.
        val (name, link) = listOf(R.id.bodyInput, R.id.titleInput).map { dialog.findViewById<EditText>(it)!! }
        val send = dialog.findViewById<View>(R.id.dialogOkText)!!
        // An empty send fails on the name first, so the address check is reached only once a name
        // is given.
        send.performClick()
        assertEquals(main.getString(R.string.please_enter_a_description_mand), name.error)
        name.setText("Clips")
        link.setText("clips")
        send.performClick()
        // clips, with no scheme or domain, fails the address check and the dialog stays open.
        assertEquals(main.getString(R.string.please_enter_valid_url_url), link.error)
        link.setText("https://clips.example/")
        send.performClick()
        assertFalse(dialog.isShowing)
        // The report is logged as an exception under the crash reporter's tag; its message joins
        // the Website-Name_ and Website-URL_ parts with two spaces.
        assertEquals(listOf("Website-Name_Clips  Website-URL_https://clips.example/"),
            ShadowLog.getLogsForTag("FirebaseCrashlytics").mapNotNull { it.throwable?.message?.takeIf { m -> m.startsWith("Website") } })
    }

    @Test
    fun linkSharedIntoTheAppAppearsInTheHomeField() {
        laterRunPrefs()
        val link = served("/shared.html")
        // A text/plain ACTION_SEND aimed at MainActivity, the way a share from another app
        // arrives.
        val controller = AppRunner.launch(Intent(Intent.ACTION_SEND).setClassName(app, MainActivity::class.java.name)
            .setType("text/plain").putExtra(Intent.EXTRA_TEXT, link))
        val main = controller.get()
        idle(main)
        // The field is read only after the window gains focus and the app settles again.
        controller.windowFocusChanged(true)
        AppRunner.settle(main, 1)
        idle(main)
        assertEquals(link, main.findViewById<EditText>(R.id.dropdownField)!!.text.toString())
    }
}
