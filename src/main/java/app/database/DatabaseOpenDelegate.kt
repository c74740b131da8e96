package app.database

import androidx.room.b0
import androidx.room.util.l_2
import com.teldeto.alldownloadvideos.data.db.AppDataBase_Impl
import com.teldeto.alldownloadvideos.data.suggestions.viewmodels.CommonHelpers

/**
 * Creates, drops and checks the four app tables; VERSION and both hashes go to the superclass, and
 * the first hash is also the one written to room_master_table.
 */
class DatabaseOpenDelegate constructor(database: AppDataBase_Impl) :b0(VERSION, "c6262a1c467360197d6056d6dfe88d76", "8aefd1740cdde40f119edaab9add8f8b") {

    override fun a(connection: p4.a_2) {
        // AUTOINCREMENT means a sessionId freed by a deleted row is never handed out again, so ids
        // only grow.
        CommonHelpers.executeStatement(connection, "CREATE TABLE IF NOT EXISTS `tbl_in_progress_video` (`sessionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `unFormattedStartedTime` INTEGER NOT NULL, `thumbnail` TEXT NOT NULL, `headerKeys` TEXT NOT NULL, `headerValues` TEXT NOT NULL, `totalSize` TEXT NOT NULL, `totalDuration` TEXT NOT NULL, `unformattedSize` INTEGER NOT NULL, `unformattedDuration` INTEGER NOT NULL, `status` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `audioUrl` TEXT NOT NULL, `hostWebSiteUrl` TEXT NOT NULL, `hostWebSiteName` TEXT NOT NULL, `unFormatedDownloadedDuration` INTEGER NOT NULL, `downloadedSize` INTEGER NOT NULL, `currentProgress` REAL NOT NULL, `downloadTime` INTEGER NOT NULL, `bitrate` TEXT NOT NULL, `timeLeft` TEXT NOT NULL, `onlyAudioDownload` INTEGER NOT NULL)");
        CommonHelpers.executeStatement(connection, "CREATE TABLE IF NOT EXISTS `tbl_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `host` TEXT NOT NULL, `url` TEXT NOT NULL, `dateTime` INTEGER NOT NULL)");
        CommonHelpers.executeStatement(connection, "CREATE TABLE IF NOT EXISTS `tbl_opened_tabs_queue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `host` TEXT NOT NULL, `web_url` TEXT NOT NULL, `isIncognitoTab` INTEGER NOT NULL, `favicon` TEXT NOT NULL, `screenshot` TEXT NOT NULL, `time` INTEGER NOT NULL)");
        // downloadId is the primary key without AUTOINCREMENT, so inserting a row with an id
        // already present violates the key.
        CommonHelpers.executeStatement(connection, "CREATE TABLE IF NOT EXISTS `InProgressVideoDB` (`downloadId` INTEGER NOT NULL, `url` TEXT NOT NULL, `thumb` TEXT NOT NULL, `fileName` TEXT NOT NULL, `destinationDirectory` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `headers` TEXT NOT NULL, `showNotification` INTEGER NOT NULL, `supportChunks` INTEGER NOT NULL, `status` TEXT NOT NULL, `downloadedSize` INTEGER NOT NULL, `totalSize` INTEGER NOT NULL, PRIMARY KEY(`downloadId`))");
        // IF NOT EXISTS lets this run against a file that already has the tables; existing tables
        // are left as they are, not altered.
        CommonHelpers.executeStatement(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This value must stay equal to the first hash passed to the superclass. The fixed id 42
        // with OR REPLACE keeps a single row, overwritten on every run.
        CommonHelpers.executeStatement(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c6262a1c467360197d6056d6dfe88d76')");
    }

    override fun b(connection: p4.a_2) {
        // IF EXISTS lets this run when some tables are already gone; room_master_table is not
        // dropped, so its row survives.
        CommonHelpers.executeStatement(connection, "DROP TABLE IF EXISTS `tbl_in_progress_video`");
        CommonHelpers.executeStatement(connection, "DROP TABLE IF EXISTS `tbl_history`");
        CommonHelpers.executeStatement(connection, "DROP TABLE IF EXISTS `tbl_opened_tabs_queue`");
        CommonHelpers.executeStatement(connection, "DROP TABLE IF EXISTS `InProgressVideoDB`");
    }

    override fun c(connection: p4.a_2) {
    }

    override fun d(connection: p4.a_2) {
        database.m(connection)

    }

    override fun e(connection: p4.a_2) {
    }

    override fun f(connection: p4.a_2) {
        androidx.room.util.a_2.a(connection)
    }

    // Compares the expected schema of every table with the one found in the database.
    override fun g(connection: p4.a_2): b0.a_2 {
        // Each map must list exactly the columns of the matching CREATE statement, with the same
        // names and types. A column added in one place only makes the tables unequal.
        val _columnsTblInProgressVideo: MutableMap<kotlin.String, l_2.a_2> = mutableMapOf<kotlin.String,
                l_2.a_2>();
        // The first argument is 1 only for the primary-key column, matching PRIMARY KEY in the
        // CREATE statement; every other column passes 0.
        _columnsTblInProgressVideo.put("sessionId", l_2.a_2(1, "sessionId", "INTEGER", null, true,
                1))
        _columnsTblInProgressVideo.put("title", l_2.a_2(0, "title", "TEXT", null, true, 1))
        _columnsTblInProgressVideo.put("unFormattedStartedTime", l_2.a_2(0, "unFormattedStartedTime", "INTEGER", null,
                true, 1))
        _columnsTblInProgressVideo.put("thumbnail", l_2.a_2(0, "thumbnail", "TEXT", null, true, 1))
        _columnsTblInProgressVideo.put("headerKeys", l_2.a_2(0, "headerKeys", "TEXT", null, true, 1))
        _columnsTblInProgressVideo.put("headerValues", l_2.a_2(0, "headerValues", "TEXT", null, true, 1))
        _columnsTblInProgressVideo.put("totalSize", l_2.a_2(0, "totalSize", "TEXT", null, true, 1))
        _columnsTblInProgressVideo.put("totalDuration", l_2.a_2(0, "totalDuration", "TEXT", null, true, 1))
        _columnsTblInProgressVideo.put("unformattedSize", l_2.a_2(0, "unformattedSize", "INTEGER", null, true, 1))
        _columnsTblInProgressVideo.put("unformattedDuration", l_2.a_2(0, "unformattedDuration",
                "INTEGER", null, true, 1))
        _columnsTblInProgressVideo.put("status", l_2.a_2(0, "status", "TEXT", null, true, 1))
        _columnsTblInProgressVideo.put("videoUrl", l_2.a_2(0, "videoUrl", "TEXT", null, true, 1))
        _columnsTblInProgressVideo.put("audioUrl", l_2.a_2(0, "audioUrl", "TEXT", null, true, 1))
        _columnsTblInProgressVideo.put("hostWebSiteUrl", l_2.a_2(0, "hostWebSiteUrl", "TEXT", null, true, 1))
        _columnsTblInProgressVideo.put("hostWebSiteName", l_2.a_2(0, "hostWebSiteName", "TEXT", null, true, 1))
        _columnsTblInProgressVideo.put("unFormatedDownloadedDuration", l_2.a_2(0, "unFormatedDownloadedDuration",
                "INTEGER", null, true, 1))
        _columnsTblInProgressVideo.put("downloadedSize", l_2.a_2(0, "downloadedSize", "INTEGER", null, true, 1))
        _columnsTblInProgressVideo.put("currentProgress", l_2.a_2(0, "currentProgress", "REAL", null, true, 1))
        _columnsTblInProgressVideo.put("downloadTime", l_2.a_2(0, "downloadTime", "INTEGER", null, true, 1))
        _columnsTblInProgressVideo.put("bitrate", l_2.a_2(0, "bitrate", "TEXT", null, true, 1))
        _columnsTblInProgressVideo.put("timeLeft", l_2.a_2(0, "timeLeft", "TEXT", null, true, 1))
        _columnsTblInProgressVideo.put("onlyAudioDownload", l_2.a_2(0, "onlyAudioDownload", "INTEGER", null, true, 1))
        // No foreign keys or indices are declared for these tables.
        val _foreignKeysTblInProgressVideo: MutableSet<Nothing> = mutableSetOf()
        val _indicesTblInProgressVideo: MutableSet<Nothing> = mutableSetOf()
        val _infoTblInProgressVideo: l_2 = l_2("tbl_in_progress_video", _columnsTblInProgressVideo,
                _foreignKeysTblInProgressVideo, _indicesTblInProgressVideo)
        // This description is read from the open connection, so it reflects the tables in the file
        // rather than the map above.
        val _existingTblInProgressVideo: l_2 = l_2.b_2.a(connection, "tbl_in_progress_video")
        // Returns at the first table that differs, so later tables are not checked. The message
        // names only this table and prints both descriptions for comparison.
        if (!_infoTblInProgressVideo.equals(_existingTblInProgressVideo)) {
            return b0.a_2(false, ("tbl_in_progress_video(com.teldeto.alldownloadvideos.downloadManager.repo.InProgressVideoTable).\n"
                    + " Expected:\n" + _infoTblInProgressVideo + "\n" + " Found:\n" + _existingTblInProgressVideo))
        }
        val _columnsTblHistory: MutableMap<kotlin.String, l_2.a_2> = mutableMapOf<kotlin.String,
                l_2.a_2>();
        _columnsTblHistory.put("id", l_2.a_2(1, "id", "INTEGER", null, true, 1))
        _columnsTblHistory.put("host", l_2.a_2(0, "host", "TEXT", null, true, 1))
        _columnsTblHistory.put("url", l_2.a_2(0, "url", "TEXT", null, true, 1))
        _columnsTblHistory.put("dateTime", l_2.a_2(0, "dateTime", "INTEGER", null, true, 1))
        val _foreignKeysTblHistory: MutableSet<Nothing> = mutableSetOf()
        val _indicesTblHistory: MutableSet<Nothing> = mutableSetOf()
        val _infoTblHistory: l_2 = l_2("tbl_history", _columnsTblHistory, _foreignKeysTblHistory,
                _indicesTblHistory)
        val _existingTblHistory: l_2 = l_2.b_2.a(connection, "tbl_history")
        if (!_infoTblHistory.equals(_existingTblHistory)) {
            return b0.a_2(false, ("tbl_history(com.teldeto.alldownloadvideos.data.db.history.HistoryTable).\n"
                    + " Expected:\n" + _infoTblHistory + "\n" + " Found:\n" + _existingTblHistory))
        }
        val _columnsTblOpenedTabsQueue: MutableMap<kotlin.String, l_2.a_2> = mutableMapOf<kotlin.String, l_2.a_2>()
        _columnsTblOpenedTabsQueue.put("id", l_2.a_2(1, "id", "INTEGER", null, true, 1))
        _columnsTblOpenedTabsQueue.put("host", l_2.a_2(0, "host", "TEXT", null, true, 1))
        _columnsTblOpenedTabsQueue.put("web_url", l_2.a_2(0, "web_url", "TEXT", null, true, 1))
        _columnsTblOpenedTabsQueue.put("isIncognitoTab", l_2.a_2(0, "isIncognitoTab", "INTEGER", null,
                true, 1))
        _columnsTblOpenedTabsQueue.put("favicon", l_2.a_2(0, "favicon", "TEXT", null, true, 1))
        _columnsTblOpenedTabsQueue.put("screenshot", l_2.a_2(0, "screenshot", "TEXT", null, true, 1))
        _columnsTblOpenedTabsQueue.put("time", l_2.a_2(0, "time", "INTEGER", null, true, 1))
        val _foreignKeysTblOpenedTabsQueue: MutableSet<Nothing> = mutableSetOf()
        val _indicesTblOpenedTabsQueue: MutableSet<Nothing> = mutableSetOf()
        val _infoTblOpenedTabsQueue: l_2 = l_2("tbl_opened_tabs_queue", _columnsTblOpenedTabsQueue,
                _foreignKeysTblOpenedTabsQueue, _indicesTblOpenedTabsQueue)
        val _existingTblOpenedTabsQueue: l_2 = l_2.b_2.a(connection, "tbl_opened_tabs_queue")
        if (!_infoTblOpenedTabsQueue.equals(_existingTblOpenedTabsQueue)) {
            return b0.a_2(false, ("tbl_opened_tabs_queue(com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsTable).\n"
                    + " Expected:\n" + _infoTblOpenedTabsQueue + "\n" + " Found:\n" + _existingTblOpenedTabsQueue))
        }
        // The table name is spelled like its entity class, unlike the three snake_case tables
        // above, and must match the CREATE statement exactly.
        val _columnsInProgressVideoDB: MutableMap<kotlin.String, l_2.a_2> = mutableMapOf<kotlin.String,
                l_2.a_2>();
        _columnsInProgressVideoDB.put("downloadId", l_2.a_2(1, "downloadId", "INTEGER", null, true,
                1))
        _columnsInProgressVideoDB.put("url", l_2.a_2(0, "url", "TEXT", null, true, 1))
        _columnsInProgressVideoDB.put("thumb", l_2.a_2(0, "thumb", "TEXT", null, true, 1))
        _columnsInProgressVideoDB.put("fileName", l_2.a_2(0, "fileName", "TEXT", null, true, 1))
        _columnsInProgressVideoDB.put("destinationDirectory", l_2.a_2(0, "destinationDirectory", "TEXT", null,
                true, 1))
        _columnsInProgressVideoDB.put("mimeType", l_2.a_2(0, "mimeType", "TEXT", null, true, 1))
        _columnsInProgressVideoDB.put("headers", l_2.a_2(0, "headers", "TEXT", null, true, 1))
        _columnsInProgressVideoDB.put("showNotification", l_2.a_2(0, "showNotification", "INTEGER", null,
                true, 1))
        _columnsInProgressVideoDB.put("supportChunks", l_2.a_2(0, "supportChunks", "INTEGER", null,
                true, 1))
        _columnsInProgressVideoDB.put("status", l_2.a_2(0, "status", "TEXT", null, true, 1))
        _columnsInProgressVideoDB.put("downloadedSize", l_2.a_2(0, "downloadedSize", "INTEGER", null,
                true, 1))
        _columnsInProgressVideoDB.put("totalSize", l_2.a_2(0, "totalSize", "INTEGER", null, true, 1))
        val _foreignKeysInProgressVideoDB: MutableSet<Nothing> = mutableSetOf()
        val _indicesInProgressVideoDB: MutableSet<Nothing> = mutableSetOf()
        val _infoInProgressVideoDB: l_2 = l_2("InProgressVideoDB", _columnsInProgressVideoDB,
                _foreignKeysInProgressVideoDB, _indicesInProgressVideoDB)
        val _existingInProgressVideoDB: l_2 = l_2.b_2.a(connection, "InProgressVideoDB")
        if (!_infoInProgressVideoDB.equals(_existingInProgressVideoDB)) {
            return b0.a_2(false, ("InProgressVideoDB(com.teldeto.alldownloadvideos.data.downloaderr.entities.InProgressVideoDB).\n"
                    + " Expected:\n" + _infoInProgressVideoDB + "\n" + " Found:\n" + _existingInProgressVideoDB))
        }
        // Reached only when all four tables matched their expected descriptions.
        return b0.a_2(true, null)
    }

    companion object {
        /**
         * Passed to the superclass along with the two hashes.
         */
        const val VERSION: Int = 8
    }
    @JvmField
    val database: AppDataBase_Impl
    init {
        this.database = database
    }
}
