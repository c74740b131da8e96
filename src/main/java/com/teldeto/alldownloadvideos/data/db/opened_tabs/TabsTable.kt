package com.teldeto.alldownloadvideos.data.db.opened_tabs

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "tbl_opened_tabs_queue")
data class TabsTable(
    @PrimaryKey(true)
    @ColumnInfo(name = "id")
    var id: Long,
    @ColumnInfo(name = "host")
    var host: String,
    @ColumnInfo(name = "web_url")
    var webUrl: String,
    @ColumnInfo(name = "isIncognitoTab")
    val isIncognitoTab: Int,
    @ColumnInfo(name = "favicon")
    val favicon: String,
    @ColumnInfo(name = "screenshot")
    val screenShot: String,
    @ColumnInfo(name = "time")
    var time: Long
) {
    /**
     * These two flags are never stored, so every row read back has isActive and isSelected set to
     * false.
     */
    @Ignore
    var isActive: Boolean = false

    @Ignore
    var isSelected: Boolean = false
}
