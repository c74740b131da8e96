/*
 * Defines the version-8 Room schema for four tables and runs its setup steps. On a new file,
 * createAllTables builds the tables and stores the identity hash in room_master_table. Before
 * migrations, onPreMigrate clears FTS sync triggers; onValidateSchema then checks each live table
 * against the expected columns, and onOpen links the invalidation tracker. Room calls these hooks
 * on the connection it is opening. A change to any table must be mirrored in the CREATE text, the
 * DROP list and the validation maps, and the hashes and version must move with it, or Room rejects
 * the stored file.
 */
package app.database

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.teldeto.alldownloadvideos.data.db.AppDataBase_Impl

/**
 * Room compares VERSION with the version stored in the file to decide which migrations to run. The
 * first string is the identity hash, which createAllTables also writes; the second is the legacy
 * hash that Room also accepts.
 */
class DatabaseOpenDelegate constructor(database: AppDataBase_Impl) : RoomOpenDelegate(VERSION, "c6262a1c467360197d6056d6dfe88d76", "8af983ee598ed2875aa4beb9c643d301") {

    /**
     * Runs only when the file has no schema yet. IF NOT EXISTS keeps each statement harmless if
     * the table is already there.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // sessionId uses AUTOINCREMENT, so SQLite never hands out an id again, even after the row
        // holding the largest id is deleted. Every column is NOT NULL, which the validation map
        // mirrors by passing true for notNull.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tbl_in_progress_video` (`sessionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `unFormattedStartedTime` INTEGER NOT NULL, `thumbnail` TEXT NOT NULL, `headerKeys` TEXT NOT NULL, `headerValues` TEXT NOT NULL, `totalSize` TEXT NOT NULL, `totalDuration` TEXT NOT NULL, `unformattedSize` INTEGER NOT NULL, `unformattedDuration` INTEGER NOT NULL, `status` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `audioUrl` TEXT NOT NULL, `hostWebSiteUrl` TEXT NOT NULL, `hostWebSiteName` TEXT NOT NULL, `unFormatedDownloadedDuration` INTEGER NOT NULL, `downloadedSize` INTEGER NOT NULL, `currentProgress` REAL NOT NULL, `downloadTime` INTEGER NOT NULL, `bitrate` TEXT NOT NULL, `timeLeft` TEXT NOT NULL, `onlyAudioDownload` INTEGER NOT NULL)");
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tbl_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `host` TEXT NOT NULL, `url` TEXT NOT NULL, `dateTime` INTEGER NOT NULL)");
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tbl_opened_tabs_queue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `host` TEXT NOT NULL, `web_url` TEXT NOT NULL, `isIncognitoTab` INTEGER NOT NULL, `favicon` TEXT NOT NULL, `screenshot` TEXT NOT NULL, `time` INTEGER NOT NULL)");
        // downloadId is the key but has no AUTOINCREMENT, unlike the three tables above. If
        // callers let SQLite choose ids, it may reuse the highest id after that row is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `InProgressVideoDB` (`downloadId` INTEGER NOT NULL, `url` TEXT NOT NULL, `thumb` TEXT NOT NULL, `fileName` TEXT NOT NULL, `destinationDirectory` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `headers` TEXT NOT NULL, `showNotification` INTEGER NOT NULL, `supportChunks` INTEGER NOT NULL, `status` TEXT NOT NULL, `downloadedSize` INTEGER NOT NULL, `totalSize` INTEGER NOT NULL, PRIMARY KEY(`downloadId`))");
        // Room reads identity_hash from this table to decide whether the file's schema matches
        // this delegate.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps a single row, so running this again
        // replaces the hash instead of adding a row. The value must stay equal to the first hash
        // given to the superclass.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c6262a1c467360197d6056d6dfe88d76')");
    }

    /**
     * Drops only the four entity tables. room_master_table stays, and its single row is
     * overwritten the next time createAllTables runs.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `tbl_in_progress_video`");
        connection.execSQL("DROP TABLE IF EXISTS `tbl_history`");
        connection.execSQL("DROP TABLE IF EXISTS `tbl_opened_tabs_queue`");
        connection.execSQL("DROP TABLE IF EXISTS `InProgressVideoDB`");
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // database is the field set in init. Passing it this connection lets the invalidation
        // tracker follow table changes from here on.
        database.initInvalidationTracker(connection)

    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes any triggers Room keeps for FTS tables before migrations alter those tables, so
        // a migration cannot fire them against changed columns. None of the four tables here is an
        // FTS table, so normally nothing matches.
        dropFtsSyncTriggers(connection)
    }

    // Compares the expected schema of every table with the one found in the database.
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Each of the four blocks follows the same pattern: build the expected TableInfo, read the
        // actual one with TableInfo.read, and compare them. The first mismatch returns false with
        // both descriptions, and the tables after it are not checked.
        val _columnsTblInProgressVideo: MutableMap<kotlin.String, TableInfo.Column> = mutableMapOf<kotlin.String,
                TableInfo.Column>();
        // The primary-key position is 1 only for the primary-key column, matching PRIMARY KEY in
        // the CREATE statement; every other column passes 0.
        _columnsTblInProgressVideo.put("sessionId", TableInfo.Column("sessionId", "INTEGER", true, 1, null,
                1))
        // After the column type come notNull, primary-key position and default value. true matches
        // the NOT NULL on every column, and null matches the lack of any DEFAULT clause in the
        // CREATE text.
        _columnsTblInProgressVideo.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsTblInProgressVideo.put("unFormattedStartedTime", TableInfo.Column("unFormattedStartedTime", "INTEGER", true, 0,
                null, 1))
        _columnsTblInProgressVideo.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1))
        _columnsTblInProgressVideo.put("headerKeys", TableInfo.Column("headerKeys", "TEXT", true, 0, null, 1))
        _columnsTblInProgressVideo.put("headerValues", TableInfo.Column("headerValues", "TEXT", true, 0, null, 1))
        _columnsTblInProgressVideo.put("totalSize", TableInfo.Column("totalSize", "TEXT", true, 0, null, 1))
        _columnsTblInProgressVideo.put("totalDuration", TableInfo.Column("totalDuration", "TEXT", true, 0, null, 1))
        _columnsTblInProgressVideo.put("unformattedSize", TableInfo.Column("unformattedSize", "INTEGER", true, 0, null, 1))
        _columnsTblInProgressVideo.put("unformattedDuration", TableInfo.Column("unformattedDuration", "INTEGER",
                true, 0, null, 1))
        _columnsTblInProgressVideo.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
        _columnsTblInProgressVideo.put("videoUrl", TableInfo.Column("videoUrl", "TEXT", true, 0, null, 1))
        _columnsTblInProgressVideo.put("audioUrl", TableInfo.Column("audioUrl", "TEXT", true, 0, null, 1))
        _columnsTblInProgressVideo.put("hostWebSiteUrl", TableInfo.Column("hostWebSiteUrl", "TEXT", true, 0, null, 1))
        _columnsTblInProgressVideo.put("hostWebSiteName", TableInfo.Column("hostWebSiteName", "TEXT", true, 0, null, 1))
        _columnsTblInProgressVideo.put("unFormatedDownloadedDuration", TableInfo.Column("unFormatedDownloadedDuration", "INTEGER",
                true, 0, null, 1))
        _columnsTblInProgressVideo.put("downloadedSize", TableInfo.Column("downloadedSize", "INTEGER", true, 0, null, 1))
        // The declared type must match the CREATE text. For example, if currentProgress became
        // INTEGER here but stayed REAL there, this table would fail validation.
        _columnsTblInProgressVideo.put("currentProgress", TableInfo.Column("currentProgress", "REAL", true, 0, null, 1))
        _columnsTblInProgressVideo.put("downloadTime", TableInfo.Column("downloadTime", "INTEGER", true, 0, null, 1))
        _columnsTblInProgressVideo.put("bitrate", TableInfo.Column("bitrate", "TEXT", true, 0, null, 1))
        _columnsTblInProgressVideo.put("timeLeft", TableInfo.Column("timeLeft", "TEXT", true, 0, null, 1))
        _columnsTblInProgressVideo.put("onlyAudioDownload", TableInfo.Column("onlyAudioDownload", "INTEGER", true, 0, null, 1))
        // No foreign keys or indices are declared for these tables.
        val _foreignKeysTblInProgressVideo: MutableSet<Nothing> = mutableSetOf()
        val _indicesTblInProgressVideo: MutableSet<Nothing> = mutableSetOf()
        val _infoTblInProgressVideo: TableInfo = TableInfo("tbl_in_progress_video", _columnsTblInProgressVideo,
                _foreignKeysTblInProgressVideo, _indicesTblInProgressVideo)
        // TableInfo.read reads the table as it exists on this connection. A missing table gives a
        // description with no columns, which cannot equal the expected one.
        val _existingTblInProgressVideo: TableInfo = TableInfo.read(connection, "tbl_in_progress_video")
        if (!_infoTblInProgressVideo.equals(_existingTblInProgressVideo)) {
            // The message names the table and its entity class, then prints the expected and found
            // descriptions so a mismatch can be located column by column.
            return RoomOpenDelegate.ValidationResult(false, ("tbl_in_progress_video(com.teldeto.alldownloadvideos.downloadManager.repo.InProgressVideoTable).\n"
                    + " Expected:\n" + _infoTblInProgressVideo + "\n" + " Found:\n" + _existingTblInProgressVideo))
        }
        val _columnsTblHistory: MutableMap<kotlin.String, TableInfo.Column> = mutableMapOf<kotlin.String,
                TableInfo.Column>();
        // id is the only key column, so it alone passes position 1. The other three columns pass
        // 0, matching the single PRIMARY KEY in the CREATE text.
        _columnsTblHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsTblHistory.put("host", TableInfo.Column("host", "TEXT", true, 0, null, 1))
        _columnsTblHistory.put("url", TableInfo.Column("url", "TEXT", true, 0, null, 1))
        _columnsTblHistory.put("dateTime", TableInfo.Column("dateTime", "INTEGER", true, 0, null, 1))
        val _foreignKeysTblHistory: MutableSet<Nothing> = mutableSetOf()
        val _indicesTblHistory: MutableSet<Nothing> = mutableSetOf()
        val _infoTblHistory: TableInfo = TableInfo("tbl_history", _columnsTblHistory, _foreignKeysTblHistory,
                _indicesTblHistory)
        val _existingTblHistory: TableInfo = TableInfo.read(connection, "tbl_history")
        if (!_infoTblHistory.equals(_existingTblHistory)) {
            return RoomOpenDelegate.ValidationResult(false, ("tbl_history(com.teldeto.alldownloadvideos.data.db.history.HistoryTable).\n"
                    + " Expected:\n" + _infoTblHistory + "\n" + " Found:\n" + _existingTblHistory))
        }
        val _columnsTblOpenedTabsQueue: MutableMap<kotlin.String, TableInfo.Column> = mutableMapOf<kotlin.String, TableInfo.Column>()
        // The column name here is web_url, not url as in tbl_history. Each map has to use the
        // exact names from its own CREATE statement.
        _columnsTblOpenedTabsQueue.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsTblOpenedTabsQueue.put("host", TableInfo.Column("host", "TEXT", true, 0, null, 1))
        _columnsTblOpenedTabsQueue.put("web_url", TableInfo.Column("web_url", "TEXT", true, 0, null, 1))
        _columnsTblOpenedTabsQueue.put("isIncognitoTab", TableInfo.Column("isIncognitoTab", "INTEGER", true, 0,
                null, 1))
        _columnsTblOpenedTabsQueue.put("favicon", TableInfo.Column("favicon", "TEXT", true, 0, null, 1))
        _columnsTblOpenedTabsQueue.put("screenshot", TableInfo.Column("screenshot", "TEXT", true, 0, null, 1))
        _columnsTblOpenedTabsQueue.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, 1))
        val _foreignKeysTblOpenedTabsQueue: MutableSet<Nothing> = mutableSetOf()
        val _indicesTblOpenedTabsQueue: MutableSet<Nothing> = mutableSetOf()
        val _infoTblOpenedTabsQueue: TableInfo = TableInfo("tbl_opened_tabs_queue", _columnsTblOpenedTabsQueue,
                _foreignKeysTblOpenedTabsQueue, _indicesTblOpenedTabsQueue)
        val _existingTblOpenedTabsQueue: TableInfo = TableInfo.read(connection, "tbl_opened_tabs_queue")
        if (!_infoTblOpenedTabsQueue.equals(_existingTblOpenedTabsQueue)) {
            return RoomOpenDelegate.ValidationResult(false, ("tbl_opened_tabs_queue(com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsTable).\n"
                    + " Expected:\n" + _infoTblOpenedTabsQueue + "\n" + " Found:\n" + _existingTblOpenedTabsQueue))
        }
        val _columnsInProgressVideoDB: MutableMap<kotlin.String, TableInfo.Column> = mutableMapOf<kotlin.String,
                TableInfo.Column>();
        // Missing AUTOINCREMENT is not something TableInfo compares, so downloadId's difference
        // from the other key columns cannot cause a mismatch here.
        _columnsInProgressVideoDB.put("downloadId", TableInfo.Column("downloadId", "INTEGER", true, 1, null,
                1))
        _columnsInProgressVideoDB.put("url", TableInfo.Column("url", "TEXT", true, 0, null, 1))
        _columnsInProgressVideoDB.put("thumb", TableInfo.Column("thumb", "TEXT", true, 0, null, 1))
        _columnsInProgressVideoDB.put("fileName", TableInfo.Column("fileName", "TEXT", true, 0, null, 1))
        _columnsInProgressVideoDB.put("destinationDirectory", TableInfo.Column("destinationDirectory", "TEXT", true, 0,
                null, 1))
        _columnsInProgressVideoDB.put("mimeType", TableInfo.Column("mimeType", "TEXT", true, 0, null, 1))
        _columnsInProgressVideoDB.put("headers", TableInfo.Column("headers", "TEXT", true, 0, null, 1))
        _columnsInProgressVideoDB.put("showNotification", TableInfo.Column("showNotification", "INTEGER", true, 0,
                null, 1))
        _columnsInProgressVideoDB.put("supportChunks", TableInfo.Column("supportChunks", "INTEGER", true, 0,
                null, 1))
        _columnsInProgressVideoDB.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
        _columnsInProgressVideoDB.put("downloadedSize", TableInfo.Column("downloadedSize", "INTEGER", true, 0,
                null, 1))
        _columnsInProgressVideoDB.put("totalSize", TableInfo.Column("totalSize", "INTEGER", true, 0, null, 1))
        val _foreignKeysInProgressVideoDB: MutableSet<Nothing> = mutableSetOf()
        val _indicesInProgressVideoDB: MutableSet<Nothing> = mutableSetOf()
        val _infoInProgressVideoDB: TableInfo = TableInfo("InProgressVideoDB", _columnsInProgressVideoDB,
                _foreignKeysInProgressVideoDB, _indicesInProgressVideoDB)
        val _existingInProgressVideoDB: TableInfo = TableInfo.read(connection, "InProgressVideoDB")
        if (!_infoInProgressVideoDB.equals(_existingInProgressVideoDB)) {
            return RoomOpenDelegate.ValidationResult(false, ("InProgressVideoDB(com.teldeto.alldownloadvideos.data.downloaderr.entities.InProgressVideoDB).\n"
                    + " Expected:\n" + _infoInProgressVideoDB + "\n" + " Found:\n" + _existingInProgressVideoDB))
        }
        // Reached only when all four tables matched, so no error message is needed.
        return RoomOpenDelegate.ValidationResult(true, null)
    }

    companion object {
        /**
         * A file stored at a lower version must be migrated up to 8 before onValidateSchema runs
         * against it.
         */
        const val VERSION: Int = 8
    }
    @JvmField
    val database: AppDataBase_Impl
    init {
        this.database = database
    }
}
