/*
 * Implements HistoryDao against a RoomDatabase. One-shot reads and writes run a block on a
 * connection through performBlocking, while observed lists are built with createFlow so they are
 * queried again when tbl_history changes. Each block prepares its statement, binds arguments by
 * 1-based position, reads or steps it and closes it in finally. Single-row lookups share
 * readFirstRow, deletes and timestamp updates are handed to DeleteHistoryById and
 * UpdateHistoryDateTime, and inserts go through the nested HistoryInsertAdapter held in a field.
 */
package com.teldeto.alldownloadvideos.data.db.history

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

public class HistoryDaoImpl(
  database: RoomDatabase,
) : HistoryDao {
  @JvmField
  val __db: RoomDatabase = database

  /**
   * Created once per DAO and reused for every insert; HistoryLambda kind 0 reaches it through this
   * field, so the field has to stay accessible.
   */
  @JvmField
  val __insertAdapterOfHistoryTable: HistoryInsertAdapter = HistoryInsertAdapter()

  /**
   * The write runs with the read-only flag off and inside a transaction, and the adapter's result
   * is widened through Number to Long; an entity with id 0 comes back with the key SQLite
   * generated.
   */
  override fun insert(historyTables: HistoryTable): Long =
      (performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfHistoryTable.insertAndReturnId(_connection, historyTables) } as Number).toLong()

  /**
   * Read-only lookup without a transaction; because of LIMIT 1, duplicate urls yield only the
   * first row SQLite returns.
   */
  override fun findByUrl(url: String): HistoryTable? =
      performBlocking(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("Select * FROM tbl_history where url=? LIMIT 1")
        try {
          _stmt.bindText(1, url)
          readFirstRow(_stmt)
        } finally {
          _stmt.close()
        }
      }

  /**
   * Emits only the url column and runs again whenever tbl_history changes; with pattern "you%" and
   * limit 5, at most five urls starting with "you" come out, in no defined order because the SQL
   * has no ORDER BY.
   */
  override fun getSuggestions(pattern: String, limit: Int): Flow<List<String>> {
    val _sql: String = "select url from tbl_history where url like ? limit ?"
    return createFlow(__db, false, arrayOf("tbl_history")) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, pattern)
        // The Int limit is widened to Long; a limit of 0 yields an empty list, and in SQLite a
        // negative limit means no upper bound.
        _stmt.bindLong(2, limit.toLong())
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          _result.add(_stmt.getText(0))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override fun observeAll(): Flow<List<HistoryTable>> {
    val _sql: String = "select * from tbl_history"
    return createFlow(__db, false, arrayOf("tbl_history")) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are resolved once before the loop; a missing column throws instead of
        // reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt, "host")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfDateTime: Int = getColumnIndexOrThrow(_stmt, "dateTime")
        val _result: MutableList<HistoryTable> = mutableListOf()
        // Each step advances one row; an empty table ends the loop at once and emits an empty
        // list.
        while (_stmt.step()) {
          val _item: HistoryTable
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpHost: String
          _tmpHost = _stmt.getText(_columnIndexOfHost)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpDateTime: Long
          _tmpDateTime = _stmt.getLong(_columnIndexOfDateTime)
          _item = HistoryTable(_tmpId,_tmpHost,_tmpUrl,_tmpDateTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Rows are sorted by dateTime descending, so a row stamped 200 comes before one stamped 100.
   */
  override fun observeChanges(): Flow<List<HistoryTable>> {
    val _sql: String = "select * from tbl_history order by dateTime DESC"
    return createFlow(__db, false, arrayOf("tbl_history")) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt, "host")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfDateTime: Int = getColumnIndexOrThrow(_stmt, "dateTime")
        val _result: MutableList<HistoryTable> = mutableListOf()
        while (_stmt.step()) {
          val _item: HistoryTable
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpHost: String
          _tmpHost = _stmt.getText(_columnIndexOfHost)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpDateTime: Long
          _tmpDateTime = _stmt.getLong(_columnIndexOfDateTime)
          _item = HistoryTable(_tmpId,_tmpHost,_tmpUrl,_tmpDateTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The primary key allows at most one match, so this returns that row or null.
   */
  override fun findById(id: Long): HistoryTable? =
      performBlocking(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("select * from tbl_history where id=?")
        try {
          _stmt.bindLong(1, id)
          readFirstRow(_stmt)
        } finally {
          _stmt.close()
        }
      }

  /**
   * The row mapping of HistoryUrlQuery and HistoryIdQuery (kind 0): null when the first step finds
   * no row.
   */
  private fun readFirstRow(_stmt: SQLiteStatement): HistoryTable? {
    // Indexes come from the prepared statement's columns, so they are valid before any row is
    // read.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt, "host")
    val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
    val _columnIndexOfDateTime: Int = getColumnIndexOrThrow(_stmt, "dateTime")
    if (!_stmt.step()) {
      return null
    }
    return HistoryTable(_stmt.getLong(_columnIndexOfId), _stmt.getText(_columnIndexOfHost),
        _stmt.getText(_columnIndexOfUrl), _stmt.getLong(_columnIndexOfDateTime))
  }

  /**
   * Delegates to DeleteHistoryById as a write in a transaction; a missing id changes nothing.
   */
  override fun deleteById(id: Long) {
    performBlocking(__db, false, true, DeleteHistoryById(id))
  }

  /**
   * dateTime is passed before id to match UpdateHistoryDateTime's parameter order; swapping them
   * would write the id into the timestamp.
   */
  override fun updateDateTime(dateTime: Long, id: Long) {
    performBlocking(__db, false, true, UpdateHistoryDateTime(dateTime, id))
  }

  /**
   * Removes every history row; Flows from createFlow then emit an empty list.
   */
  override fun clearAll() {
    val _sql: String = "delete from tbl_history"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Binds a HistoryTable to the insert SQL; the four bind positions must follow the column order
   * id, host, url, dateTime.
   */
  class HistoryInsertAdapter : EntityInsertAdapter<HistoryTable>() {
    /**
     * nullif turns an id of 0 into NULL, so SQLite assigns a new key: a HistoryTable with the
     * default id 0 gets a generated id, while id 7 is stored as 7 and aborts if 7 already exists.
     */
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `tbl_history` (`id`,`host`,`url`,`dateTime`) VALUES (nullif(?, 0),?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: HistoryTable) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.host)
      statement.bindText(3, entity.url)
      statement.bindLong(4, entity.dateTime)
    }
  }
}
