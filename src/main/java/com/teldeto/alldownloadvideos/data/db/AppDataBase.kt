/*
 * Declares the Room database that exposes the download, history and tab DAOs, and holds
 * hand-written migrations from schema version 1 up to 8. Room chains these in version order, so a
 * version-3 install runs 3→4, 4→5 and so on up to the current version. Each step either creates a
 * table, adds a column, drops a table or does nothing. After the last step, Room checks the
 * resulting tables against its entities, so each SQL string must match the entity columns exactly.
 */
package com.teldeto.alldownloadvideos.data.db

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.teldeto.alldownloadvideos.data.db.history.HistoryDao
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsDao
import download.db.InProgressVideoDao

abstract class AppDataBase : RoomDatabase() {
    /**
     * Left abstract here; AppDataBase_Impl supplies each DAO lazily.
     */
    abstract fun inProgressVideoDao(): InProgressVideoDao
    abstract fun historyDao(): HistoryDao
    abstract fun openedTabsDao(): TabsDao

    companion object {

        /**
         * Adds the history table; IF NOT EXISTS lets the step run on a database that already has
         * it without throwing.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_history` (`id` INTEGER NOT NULL, `host` TEXT NOT NULL, `url` TEXT NOT NULL, `dateTime` INTEGER NOT NULL, PRIMARY KEY (`id`))")
            }
        }

        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Column names and types must match the tab entity. Otherwise, Room's schema check
                // fails when the database is opened after upgrading.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_opened_tabs_queue` (`id` INTEGER NOT NULL, `host` TEXT NOT NULL, `web_url` TEXT NOT NULL, `isIncognitoTab` INTEGER NOT NULL,`favicon` TEXt NOT NULL, `screenshot` TEXt NOT NULL,  `time` INTEGER NOT NULL, PRIMARY KEY (`id`))")
            }
        }

        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite refuses ADD COLUMN with NOT NULL unless a default is given, so existing
                // rows get an empty string.
                db.execSQL("ALTER TABLE tbl_download_queue ADD COLUMN thumbnailUrl TEXT NOT NULL DEFAULT ''")
            }
        }

        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Same rule as the previous step: existing rows receive '' for originalUrl.
                db.execSQL("ALTER TABLE tbl_download_queue ADD COLUMN originalUrl TEXT NOT NULL DEFAULT ''")
            }
        }
        /**
         * Has an empty body but is still needed, because Room needs a path for each version step.
         * Without it, a version-5 database could not reach 6.
         */
        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
            }
        }
        /**
         * Replaces the download queue with tbl_in_progress_video. Each statement has its own
         * catch, so a failing DROP, for example on a missing table, still lets the CREATE run.
         */
        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db.execSQL("DROP TABLE tbl_download_queue")
                } catch (e: Exception) {
                }

                try {
                    db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `tbl_in_progress_video` " +
                                "(`sessionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                                "`title` TEXT NOT NULL, " +
                                "`unFormattedStartedTime` INTEGER NOT NULL, " +
                                "`thumbnail` TEXT NOT NULL, "+
                                "`headerKeys` TEXT NOT NULL, " +
                                "`headerValues` TEXT NOT NULL, "+
                                "`totalSize` TEXT NOT NULL, " +
                                "`totalDuration` TEXT NOT NULL, " +
                                "`unformattedSize` INTEGER NOT NULL, " +
                                "`unformattedDuration` INTEGER NOT NULL, " +
                                "`status` TEXT NOT NULL, " +
                                "`videoUrl` TEXT NOT NULL, " +
                                "`audioUrl` TEXT NOT NULL, " +
                                "`hostWebSiteUrl` TEXT NOT NULL, " +
                                "`hostWebSiteName` TEXT NOT NULL, " +
                                "`unFormatedDownloadedDuration` INTEGER NOT NULL, " +
                                "`downloadedSize` INTEGER NOT NULL, " +
                                "`currentProgress` REAL NOT NULL, " +
                                "`downloadTime` INTEGER NOT NULL, " +
                                "`bitrate` TEXT NOT NULL, " +
                                "`timeLeft` TEXT NOT NULL, " +
                                "`onlyAudioDownload` INTEGER NOT NULL)"
                    )
                } catch (e: Exception) {
                }
            }
        }

        /**
         * Adds InProgressVideoDB alongside tbl_in_progress_video, which stays in place. Its
         * downloadId key has no AUTOINCREMENT, so inserts supply the id.
         */
        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS InProgressVideoDB (
                            downloadId INTEGER PRIMARY KEY NOT NULL,
                            url TEXT NOT NULL,
                            thumb TEXT NOT NULL,
                            fileName TEXT NOT NULL,
                            destinationDirectory TEXT NOT NULL,
                            mimeType TEXT NOT NULL,
                            headers TEXT NOT NULL,
                            showNotification INTEGER NOT NULL,
                            supportChunks INTEGER NOT NULL,
                            status TEXT NOT NULL,
                            downloadedSize INTEGER NOT NULL,
                            totalSize INTEGER NOT NULL
                        )
                    """.trimIndent()
                )

            }
        }
    }

}
