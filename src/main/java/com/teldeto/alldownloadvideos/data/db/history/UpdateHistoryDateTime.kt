/*
 * Sets dateTime on the tbl_history row with the given id; HistoryDaoImpl.updateDateTime runs it as
 * a write inside a transaction.
 */
package com.teldeto.alldownloadvideos.data.db.history

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

public class UpdateHistoryDateTime(
  @JvmField val dateTime: Long,
  @JvmField val id: Long,
) : Function1<Any?, Any?> {

  override fun invoke(p1: Any?): Any? {
    val _connection = p1 as SQLiteConnection
    val _sql: String = "update tbl_history set dateTime=? where id=?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, dateTime)
      // The second parameter is the id in the WHERE clause, after dateTime took position 1; an id
      // with no row updates nothing.
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
    return Unit
  }
}
