/*
 * Room entity for tbl_history; an id of 0 means the row is not yet stored, so inserting it
 * generates a key.
 */
package com.teldeto.alldownloadvideos.data.db.history

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tbl_history")
data class HistoryTable(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val host: String,
    val url: String,
    val dateTime: Long,
) {
    constructor(host: String) : this(host = host, url = "###", dateTime = 0)
}
