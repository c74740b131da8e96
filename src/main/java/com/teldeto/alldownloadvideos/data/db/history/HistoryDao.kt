/*
 * Declares the Room queries over tbl_history: insert, lookups by url or id, observed lists,
 * deletes and a timestamp update, each of which HistoryDaoImpl implements with the same SQL.
 */
package com.teldeto.alldownloadvideos.data.db.history

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface HistoryDao {

    /**
     * ABORT makes inserting a row whose id already exists fail with a constraint error instead of
     * replacing it; the returned value is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(historyTables: HistoryTable): Long

    /**
     * Returns only the first matching row, or null when the url was never stored.
     */
    @Query("Select * FROM tbl_history where url=:url LIMIT 1")
    fun findByUrl(url: String): HistoryTable?

    @Query("select * from tbl_history")
    fun observeAll(): Flow<List<HistoryTable>>

    /**
     * Same rows as observeAll but with the newest dateTime first; both Flows emit again whenever
     * tbl_history changes.
     */
    @Query("select * from tbl_history order by dateTime DESC")
    fun observeChanges(): Flow<List<HistoryTable>>

    /** Urls of visited pages matching a LIKE pattern (e.g. "you%"), at most limit of them. */
    @Query("select url from tbl_history where url like :pattern limit :limit")
    fun getSuggestions(pattern: String, limit: Int): Flow<List<String>>

    @Query("select * from tbl_history where id=:id")
    fun findById(id: Long): HistoryTable?

    @Query("delete from tbl_history where id = :id")
    fun deleteById(id: Long)

    /**
     * The argument order is dateTime then id, matching UpdateHistoryDateTime.
     */
    @Query("update tbl_history set dateTime=:dateTime where id=:id")
    fun updateDateTime(dateTime: Long, id: Long)

    @Query("delete from tbl_history")
    fun clearAll()
}
