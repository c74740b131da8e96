/*
 * Deletes the tbl_history row keyed by id; HistoryDaoImpl.deleteById runs it through
 * performBlocking.
 */
package com.teldeto.alldownloadvideos.data.db.history

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

public class DeleteHistoryById(
  @JvmField val id: Long,
) : Function1<Any?, Any?> {

  override fun invoke(p1: Any?): Any? {
    val _connection = p1 as SQLiteConnection
    val _sql: String = "delete from tbl_history where id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      // Closing in finally releases the statement even when binding or stepping throws; an id that
      // matches no row simply deletes nothing.
      _stmt.close()
    }
    return Unit
  }
}
