/*
 * Exercises the Room database through its DAOs on a real SQLite file. It covers history rows
 * (lookups, the change flow, LIKE suggestions), opened tabs through TabsViewModel's suspend
 * helpers, in-progress downloads, and an upgrade from a hand-built version 6 file. Each test opens
 * the database with open(), which also stores it in db so the After step closes it. Queries run on
 * the test thread, which allowMainThreadQueries permits. Flows are read either with first inside
 * runBlocking or by collecting on Dispatchers.IO into a channel.
 */
package com.teldeto.alldownloadvideos.data.db

import android.content.Context
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.teldeto.alldownloadvideos.data.db.history.HistoryTable
import com.teldeto.alldownloadvideos.data.db.opened_tabs.AddTabSuspendFunction
import com.teldeto.alldownloadvideos.data.db.opened_tabs.DeleteIncognitoTabsSuspendFunction
import com.teldeto.alldownloadvideos.data.db.opened_tabs.DeleteNewTabsSuspendFunction
import com.teldeto.alldownloadvideos.data.db.opened_tabs.DeleteRowTabSuspendFunction
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsTable
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsViewModel
import com.teldeto.alldownloadvideos.data.downloaderr.entities.InProgressVideoDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDataBaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Stays null until open() runs, which is why close() uses a safe call.
     */
    private var db: AppDataBase? = null

    /** The app's builder (AppComponent2): file "downloader_db" with the whole migration chain. */
    private fun open(name: String = "downloader_db"): AppDataBase = Room.databaseBuilder(context, AppDataBase::class.java, name)
        .allowMainThreadQueries()
        .addMigrations(AppDataBase.MIGRATION_1_2, AppDataBase.MIGRATION_2_3, AppDataBase.MIGRATION_3_4,
            AppDataBase.MIGRATION_4_5, AppDataBase.MIGRATION_5_6, AppDataBase.MIGRATION_6_7, AppDataBase.MIGRATION_7_8)
        .build().also { db = it }

    @After
    fun close() {
        // Every test opens the same file name again, so each connection is released before the
        // next test builds its own.
        db?.close()
    }

    @Test
    fun historyInsertFindUpdateDeleteClear() {
        val dao = open().historyDao()
        // The id is left at its default so Room assigns one. insert returns that row id, and the
        // ids grow with each insert.
        val first = dao.insert(HistoryTable(host = "a.com", url = "https://a.com/", dateTime = 10))
        val second = dao.insert(HistoryTable(host = "b.com", url = "https://b.com/", dateTime = 20))
        assertTrue(first > 0 && second > first)
        // Reusing an existing id must throw, which shows history inserts do not replace on
        // conflict.
        assertThrows(Exception::class.java) { dao.insert(HistoryTable(first, "c.com", "https://c.com/", 30)) }

        assertEquals(HistoryTable(first, "a.com", "https://a.com/", 10), dao.findByUrl("https://a.com/"))
        assertNull(dao.findByUrl("https://none/"))
        // The new time comes first and the row id second.
        dao.updateDateTime(99, first)
        assertEquals(99L, dao.findById(first)!!.dateTime)

        dao.deleteById(second)
        assertNull(dao.findById(second))
        dao.clearAll()
        assertNull(dao.findById(first))
    }

    @Test
    fun historyFlowEmitsNewestFirstAfterEachChange() = runBlocking {
        val dao = open().historyDao()
        // UNLIMITED capacity means send never suspends the collector, so no emission is dropped
        // while the test thread inserts.
        val seen = Channel<List<HistoryTable>>(Channel.UNLIMITED)
        // Collecting on IO keeps the flow running while runBlocking's own thread does the inserts
        // and receives.
        val job = launch(Dispatchers.IO) { dao.observeChanges().collect { seen.send(it) } }
        withTimeout(5000) {
            // A Room flow emits the current table as soon as it is collected, and the table is
            // empty here.
            assertEquals(emptyList<HistoryTable>(), seen.receive())
            dao.insert(HistoryTable(host = "a.com", url = "u1", dateTime = 1))
            dao.insert(HistoryTable(host = "b.com", url = "u2", dateTime = 2))
            var rows = seen.receive()
            // Room may emit once per insert or fold both inserts into one emission, so the test
            // keeps reading until both rows are present.
            while (rows.size < 2) rows = seen.receive()
            // The row with dateTime 2 comes before the one with 1, so the newest is first.
            assertEquals(listOf("u2", "u1"), rows.map { it.url })
        }
        job.cancel()
    }

    @Test
    fun historySuggestionsAreUrlsMatchingThePatternUpToTheLimit() = runBlocking {
        val dao = open().historyDao()
        listOf("https://you.com/a", "https://me.com/you", "https://you.com/b").forEach {
            dao.insert(HistoryTable(host = "h", url = it, dateTime = 1))
        }
        assertEquals(setOf("https://you.com/a", "https://you.com/b"), dao.getSuggestions("https://you%", 10).first().toSet())
        assertEquals(1, dao.getSuggestions("https://you%", 1).first().size)
    }

    @Test
    fun tabsAddNewIncognitoAndDelete() = runBlocking {
        val dao = open().openedTabsDao()
        val vm = TabsViewModel(dao, Dispatchers.Unconfined)
        // Id 0 lets Room assign one. The fourth argument is the incognito flag and the last is the
        // time the tabs are sorted by.
        fun tab(url: String, incognito: Int, time: Long) = TabsTable(0, "h", url, incognito, "", "", time)
        // Each add returns the new row id, which the later deletes use to name the tab to keep or
        // remove.
        val kept = AddTabSuspendFunction(vm, tab("kept", 0, 1))()
        val other = AddTabSuspendFunction(vm, tab("other", 0, 3))()
        AddTabSuspendFunction(vm, tab("private", 1, 2))()
        // Sorted by time, newest first: 3 ("other"), 2 ("private"), 1 ("kept").
        assertEquals(listOf("other", "private", "kept"), dao.getTabsSorted().map { it.webUrl })

        // "New tab" keeps the given tab and every incognito tab.
        DeleteNewTabsSuspendFunction(vm, kept)()
        assertEquals(setOf("kept", "private"), dao.getAllTabs().map { it.webUrl }.toSet())
        assertTrue(dao.getAllTabs().none { it.id == other })

        // Closing the incognito tabs keeps the regular ones.
        DeleteIncognitoTabsSuspendFunction(vm)()
        assertEquals(listOf("kept"), dao.getAllTabs().map { it.webUrl })
        // The row passed here carries only kept's id with every other field blank, yet kept is
        // removed, so the delete matches on id.
        DeleteRowTabSuspendFunction(vm, TabsTable(kept, "", "", 0, "", "", 0))()
        assertEquals(0, dao.getAllTabs().size)
    }

    @Test
    fun inProgressVideoUpsertStatusProgressDelete() = runBlocking {
        val dao = open().inProgressVideoDao()
        // The header map is part of the compared value, so it must come back from storage equal to
        // what went in.
        val video = InProgressVideoDB(42, "https://v/1.mp4", "t.jpg", "1.mp4", "/dl", "video/mp4",
            mapOf("Referer" to "https://v/"), true, false, "Progress", 0, 1000)
        dao.insertVideo(video)
        assertEquals(video, dao.getInProgressVideo(42))

        // Inserting the same id again replaces the row instead of throwing, unlike history, and
        // the list then holds just the updated copy.
        dao.insertVideo(video.copy(status = "Paused", downloadedSize = 500))
        assertEquals(listOf(video.copy(status = "Paused", downloadedSize = 500)), dao.getVideoList())
        assertNull(dao.getInProgressVideo(7))

        // The id is passed as a String here, although rows are looked up by number elsewhere.
        dao.deleteVideo("42")
        assertEquals(0, dao.getAllInProgressVideos().size)
    }

    @Test
    fun version6FileMigratesToCurrentSchemaKeepingHistory() {
        // A version 6 install: the tables of MIGRATION_1_2 and MIGRATION_2_3, plus one history row.
        val callback = object : SupportSQLiteOpenHelper.Callback(6) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                AppDataBase.MIGRATION_1_2.migrate(db)
                AppDataBase.MIGRATION_2_3.migrate(db)
                db.execSQL("INSERT INTO tbl_history (id, host, url, dateTime) VALUES (?, ?, ?, ?)", arrayOf<Any>(5, "a.com", "u", 7))
            }

            // Left empty because this helper only ever creates the file at version 6; the upgrade
            // is Room's job.
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        val config = SupportSQLiteOpenHelper.Configuration.builder(context).name("v6_install_db").callback(callback).build()
        // Reading writableDatabase creates the file and runs onCreate. Closing then frees the file
        // for Room to open.
        FrameworkSQLiteOpenHelperFactory().create(config).apply { writableDatabase; close() }

        // A file of its own: the app's start holds the current "downloader_db" open.
        val migrated = open("v6_install_db")
        // Room finds version 6 in the file and runs MIGRATION_6_7 and MIGRATION_7_8. The history
        // row must survive with all four values.
        assertEquals(HistoryTable(5, "a.com", "u", 7), migrated.historyDao().findById(5))
        // The in-progress table must accept and return a row after the upgrade.
        runBlocking { migrated.inProgressVideoDao().insertVideo(InProgressVideoDB(1, "u", "", "", "", "", emptyMap(), false, true, "Idle", 0, 0)) }
        assertEquals(1, migrated.inProgressVideoDao().getAllInProgressVideos().size)
    }
}
