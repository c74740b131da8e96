/*
 * Carries out each TabsDao query on the Room database held in __db: it prepares a SQLite
 * statement, binds arguments by position, steps it and closes it in a finally block. Writes go
 * through performBlocking on a writable connection inside a transaction, while one-shot reads use
 * a read-only connection without one. Inserts and entity deletes reuse two adapters built once in
 * init. The observe methods wrap the same row-mapping code in createFlow, so it runs again
 * whenever tbl_opened_tabs_queue changes.
 */
package com.teldeto.alldownloadvideos.data.db.opened_tabs

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/**
 * Every method opens its connection from __db, so that database must own tbl_opened_tabs_queue.
 */
@Suppress("UNCHECKED_CAST")
class TabsDaoImpl(private val __db: RoomDatabase) : TabsDao {
  /**
   * Builds and binds the INSERT for one TabsTable; it is set once in init and shared by every
   * insertTab call.
   */
  private val __insertionAdapterOfTabsTable: EntityInsertAdapter<TabsTable>

  /**
   * Deletes one TabsTable by matching its id; the entity's other fields play no part.
   */
  private val __deleteAdapterOfTabsTable: EntityDeleteOrUpdateAdapter<TabsTable>

  init {
    this.__insertionAdapterOfTabsTable = object : EntityInsertAdapter<TabsTable>() {
      // nullif turns a bound id of 0 into NULL, so SQLite assigns the next rowid; for example,
      // inserting id 0 into a table whose highest id is 4 gives id 5, while an explicit id that
      // already exists makes OR ABORT fail the insert with a constraint error.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `tbl_opened_tabs_queue` (`id`,`host`,`web_url`,`isIncognitoTab`,`favicon`,`screenshot`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      // Binds fields in the same order as the column list in the query above; changing one without
      // the other writes values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: TabsTable) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.host)
        statement.bindText(3, entity.webUrl)
        // The Int flag is stored as an integer; the delete queries treat 0 as a regular tab and
        // any other value as incognito.
        statement.bindLong(4, entity.isIncognitoTab.toLong())
        statement.bindText(5, entity.favicon)
        statement.bindText(6, entity.screenShot)
        statement.bindLong(7, entity.time)
      }
    }
    this.__deleteAdapterOfTabsTable = object : EntityDeleteOrUpdateAdapter<TabsTable>() {
      // Only the primary key is bound, so a TabsTable whose host or url differs from the stored
      // row still deletes that row.
      protected override fun createQuery(): String =
          "DELETE FROM `tbl_opened_tabs_queue` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: TabsTable) {
        statement.bindLong(1, entity.id)
      }
    }
  }

  /**
   * Runs the insert on a writable connection in a transaction and returns the rowid of the new
   * row.
   */
  public override fun insertTab(tabsTable: TabsTable): Long = performBlocking(__db,
      false, true) { _connection ->
    __insertionAdapterOfTabsTable.insertAndReturnId(_connection, tabsTable)
  }

  /**
   * Overwrites host, web_url, screenshot and time of the row with this id in one statement.
   */
  public override fun updateTab(
    id: Long,
    host: String,
    webUrl: String,
    time: Long,
    screenshot: String,
  ): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "Update tbl_opened_tabs_queue set host= ?, web_url = ?, screenshot =?,  time = ? Where id = ?"
    // Prepared on every call and closed in finally, so a failing bind or step does not leave the
    // statement open.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Placeholders are bound in SQL order (host, web_url, screenshot, time, id), not in
      // parameter order, where time comes before screenshot.
      _stmt.bindText(_argIndex, host)
      _argIndex = 2
      _stmt.bindText(_argIndex, webUrl)
      _argIndex = 3
      _stmt.bindText(_argIndex, screenshot)
      _argIndex = 4
      _stmt.bindLong(_argIndex, time)
      _argIndex = 5
      _stmt.bindLong(_argIndex, id)
      // A single step runs the UPDATE; when no row has this id the table is left unchanged and no
      // error is raised.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Changes only the time column, which is the key the ordered and sorted reads use.
   */
  public override fun updateTabTime(id: Long, time: Long): Unit = performBlocking(__db,
      false, true) { _connection ->
    val _sql: String = "Update tbl_opened_tabs_queue set time = ? Where id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, time)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Read-only connection with no transaction; without ORDER BY the rows come in whatever order
   * SQLite returns them.
   */
  public override fun getAllTabs(): List<TabsTable> = performBlocking(__db, true,
      false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("Select * from tbl_opened_tabs_queue")
    try {
      // Column positions are looked up once by name before the loop, so the mapping does not
      // depend on the column order of SELECT *; a missing column throws here.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt, "host")
      val _columnIndexOfWebUrl: Int = getColumnIndexOrThrow(_stmt, "web_url")
      val _columnIndexOfIsIncognitoTab: Int = getColumnIndexOrThrow(_stmt, "isIncognitoTab")
      val _columnIndexOfFavicon: Int = getColumnIndexOrThrow(_stmt, "favicon")
      val _columnIndexOfScreenShot: Int = getColumnIndexOrThrow(_stmt, "screenshot")
      val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
      val _result: MutableList<TabsTable> = mutableListOf<TabsTable>()
      // Each step moves to the next row and returns false after the last one, so an empty table
      // gives an empty list.
      while (_stmt.step()) {
        val _item: TabsTable
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpHost: String
        _tmpHost = _stmt.getText(_columnIndexOfHost)
        val _tmpWebUrl: String
        _tmpWebUrl = _stmt.getText(_columnIndexOfWebUrl)
        val _tmpIsIncognitoTab: Int
        // The flag is read as a 64-bit integer and narrowed to Int to match the entity field.
        _tmpIsIncognitoTab = _stmt.getLong(_columnIndexOfIsIncognitoTab).toInt()
        val _tmpFavicon: String
        _tmpFavicon = _stmt.getText(_columnIndexOfFavicon)
        val _tmpScreenShot: String
        _tmpScreenShot = _stmt.getText(_columnIndexOfScreenShot)
        val _tmpTime: Long
        _tmpTime = _stmt.getLong(_columnIndexOfTime)
        // Arguments follow the entity's constructor order; the in-memory flags isActive and
        // isSelected keep their default false.
        _item = TabsTable(_tmpId,_tmpHost,_tmpWebUrl,_tmpIsIncognitoTab,_tmpFavicon,_tmpScreenShot,_tmpTime)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same mapping as getAllTabs, but delivered as a Flow that emits a new list each time the
   * watched table changes.
   */
  public override fun observeAllTabs(): Flow<List<TabsTable>> {
    // Names the table whose changes trigger a re-query; a write to any other table does not cause
    // an emission.
    val _tables: Array<String> = arrayOf("tbl_opened_tabs_queue")
    // The false argument runs each re-query outside a transaction.
    return createFlow(__db, false, _tables) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("Select * from tbl_opened_tabs_queue")
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt, "host")
        val _columnIndexOfWebUrl: Int = getColumnIndexOrThrow(_stmt, "web_url")
        val _columnIndexOfIsIncognitoTab: Int = getColumnIndexOrThrow(_stmt, "isIncognitoTab")
        val _columnIndexOfFavicon: Int = getColumnIndexOrThrow(_stmt, "favicon")
        val _columnIndexOfScreenShot: Int = getColumnIndexOrThrow(_stmt, "screenshot")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _result: MutableList<TabsTable> = mutableListOf<TabsTable>()
        while (_stmt.step()) {
          val _item: TabsTable
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpHost: String
          _tmpHost = _stmt.getText(_columnIndexOfHost)
          val _tmpWebUrl: String
          _tmpWebUrl = _stmt.getText(_columnIndexOfWebUrl)
          val _tmpIsIncognitoTab: Int
          _tmpIsIncognitoTab = _stmt.getLong(_columnIndexOfIsIncognitoTab).toInt()
          val _tmpFavicon: String
          _tmpFavicon = _stmt.getText(_columnIndexOfFavicon)
          val _tmpScreenShot: String
          _tmpScreenShot = _stmt.getText(_columnIndexOfScreenShot)
          val _tmpTime: Long
          _tmpTime = _stmt.getLong(_columnIndexOfTime)
          _item = TabsTable(_tmpId,_tmpHost,_tmpWebUrl,_tmpIsIncognitoTab,_tmpFavicon,_tmpScreenShot,_tmpTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Ascending by time: rows with times 300, 100 and 200 come back as 100, 200, 300; SQL leaves the
   * order of equal times unspecified.
   */
  public override fun getTabsOrdered(): List<TabsTable> = performBlocking(__db, true,
      false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("Select * from tbl_opened_tabs_queue order by time")
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt, "host")
      val _columnIndexOfWebUrl: Int = getColumnIndexOrThrow(_stmt, "web_url")
      val _columnIndexOfIsIncognitoTab: Int = getColumnIndexOrThrow(_stmt, "isIncognitoTab")
      val _columnIndexOfFavicon: Int = getColumnIndexOrThrow(_stmt, "favicon")
      val _columnIndexOfScreenShot: Int = getColumnIndexOrThrow(_stmt, "screenshot")
      val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
      val _result: MutableList<TabsTable> = mutableListOf<TabsTable>()
      while (_stmt.step()) {
        val _item: TabsTable
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpHost: String
        _tmpHost = _stmt.getText(_columnIndexOfHost)
        val _tmpWebUrl: String
        _tmpWebUrl = _stmt.getText(_columnIndexOfWebUrl)
        val _tmpIsIncognitoTab: Int
        _tmpIsIncognitoTab = _stmt.getLong(_columnIndexOfIsIncognitoTab).toInt()
        val _tmpFavicon: String
        _tmpFavicon = _stmt.getText(_columnIndexOfFavicon)
        val _tmpScreenShot: String
        _tmpScreenShot = _stmt.getText(_columnIndexOfScreenShot)
        val _tmpTime: Long
        _tmpTime = _stmt.getLong(_columnIndexOfTime)
        _item = TabsTable(_tmpId,_tmpHost,_tmpWebUrl,_tmpIsIncognitoTab,_tmpFavicon,_tmpScreenShot,_tmpTime)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Flow form of getTabsOrdered; every change to the table re-runs the ascending query and emits
   * the full list again.
   */
  public override fun observeTabsOrdered(): Flow<List<TabsTable>> {
    val _tables: Array<String> = arrayOf("tbl_opened_tabs_queue")
    return createFlow(__db, false, _tables) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("Select * from tbl_opened_tabs_queue order by time")
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt, "host")
        val _columnIndexOfWebUrl: Int = getColumnIndexOrThrow(_stmt, "web_url")
        val _columnIndexOfIsIncognitoTab: Int = getColumnIndexOrThrow(_stmt, "isIncognitoTab")
        val _columnIndexOfFavicon: Int = getColumnIndexOrThrow(_stmt, "favicon")
        val _columnIndexOfScreenShot: Int = getColumnIndexOrThrow(_stmt, "screenshot")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _result: MutableList<TabsTable> = mutableListOf<TabsTable>()
        while (_stmt.step()) {
          val _item: TabsTable
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpHost: String
          _tmpHost = _stmt.getText(_columnIndexOfHost)
          val _tmpWebUrl: String
          _tmpWebUrl = _stmt.getText(_columnIndexOfWebUrl)
          val _tmpIsIncognitoTab: Int
          _tmpIsIncognitoTab = _stmt.getLong(_columnIndexOfIsIncognitoTab).toInt()
          val _tmpFavicon: String
          _tmpFavicon = _stmt.getText(_columnIndexOfFavicon)
          val _tmpScreenShot: String
          _tmpScreenShot = _stmt.getText(_columnIndexOfScreenShot)
          val _tmpTime: Long
          _tmpTime = _stmt.getLong(_columnIndexOfTime)
          _item = TabsTable(_tmpId,_tmpHost,_tmpWebUrl,_tmpIsIncognitoTab,_tmpFavicon,_tmpScreenShot,_tmpTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Example: with regular tabs 1 and 2 and incognito tab 3, deleteOtherTabs(2) removes only tab 1;
   * an id that matches no row removes every regular tab.
   */
  public override fun deleteOtherTabs(id: Long): Unit = performBlocking(__db, false,
      true) { _connection ->
    val _sql: String = "Delete from tbl_opened_tabs_queue where id != ? AND isIncognitoTab == 0"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The adapter binds only the entity's id, and an id with no row deletes nothing.
   */
  public override fun deleteTab(tabsTable: TabsTable): Unit = performBlocking(__db,
      false, true) { _connection ->
    __deleteAdapterOfTabsTable.handle(_connection, tabsTable)
  }

  /**
   * Descending by time: rows with times 300, 100 and 200 come back as 300, 200, 100, so the most
   * recently timed tab is first.
   */
  public override fun getTabsSorted(): List<TabsTable> = performBlocking(__db, true,
      false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("Select * from tbl_opened_tabs_queue order by time DESC")
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt, "host")
      val _columnIndexOfWebUrl: Int = getColumnIndexOrThrow(_stmt, "web_url")
      val _columnIndexOfIsIncognitoTab: Int = getColumnIndexOrThrow(_stmt, "isIncognitoTab")
      val _columnIndexOfFavicon: Int = getColumnIndexOrThrow(_stmt, "favicon")
      val _columnIndexOfScreenShot: Int = getColumnIndexOrThrow(_stmt, "screenshot")
      val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
      val _result: MutableList<TabsTable> = mutableListOf<TabsTable>()
      while (_stmt.step()) {
        val _item: TabsTable
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpHost: String
        _tmpHost = _stmt.getText(_columnIndexOfHost)
        val _tmpWebUrl: String
        _tmpWebUrl = _stmt.getText(_columnIndexOfWebUrl)
        val _tmpIsIncognitoTab: Int
        _tmpIsIncognitoTab = _stmt.getLong(_columnIndexOfIsIncognitoTab).toInt()
        val _tmpFavicon: String
        _tmpFavicon = _stmt.getText(_columnIndexOfFavicon)
        val _tmpScreenShot: String
        _tmpScreenShot = _stmt.getText(_columnIndexOfScreenShot)
        val _tmpTime: Long
        _tmpTime = _stmt.getLong(_columnIndexOfTime)
        _item = TabsTable(_tmpId,_tmpHost,_tmpWebUrl,_tmpIsIncognitoTab,_tmpFavicon,_tmpScreenShot,_tmpTime)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Flow form of getTabsSorted, re-run and emitted again newest first whenever the table changes.
   */
  public override fun observeTabsSorted(): Flow<List<TabsTable>> {
    val _tables: Array<String> = arrayOf("tbl_opened_tabs_queue")
    return createFlow(__db, false, _tables) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("Select * from tbl_opened_tabs_queue order by time DESC")
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt, "host")
        val _columnIndexOfWebUrl: Int = getColumnIndexOrThrow(_stmt, "web_url")
        val _columnIndexOfIsIncognitoTab: Int = getColumnIndexOrThrow(_stmt, "isIncognitoTab")
        val _columnIndexOfFavicon: Int = getColumnIndexOrThrow(_stmt, "favicon")
        val _columnIndexOfScreenShot: Int = getColumnIndexOrThrow(_stmt, "screenshot")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _result: MutableList<TabsTable> = mutableListOf<TabsTable>()
        while (_stmt.step()) {
          val _item: TabsTable
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpHost: String
          _tmpHost = _stmt.getText(_columnIndexOfHost)
          val _tmpWebUrl: String
          _tmpWebUrl = _stmt.getText(_columnIndexOfWebUrl)
          val _tmpIsIncognitoTab: Int
          _tmpIsIncognitoTab = _stmt.getLong(_columnIndexOfIsIncognitoTab).toInt()
          val _tmpFavicon: String
          _tmpFavicon = _stmt.getText(_columnIndexOfFavicon)
          val _tmpScreenShot: String
          _tmpScreenShot = _stmt.getText(_columnIndexOfScreenShot)
          val _tmpTime: Long
          _tmpTime = _stmt.getLong(_columnIndexOfTime)
          _item = TabsTable(_tmpId,_tmpHost,_tmpWebUrl,_tmpIsIncognitoTab,_tmpFavicon,_tmpScreenShot,_tmpTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row, incognito tabs included, inside a write transaction.
   */
  public override fun deleteAllTabs(): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM tbl_opened_tabs_queue")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Regular tabs (isIncognitoTab 0) stay.
   */
  public override fun deleteIncognitoTabs(): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM tbl_opened_tabs_queue WHERE isIncognitoTab != 0")
    try {
      // Any nonzero flag, such as 1, counts as incognito here, the exact complement of the == 0
      // test in deleteOtherTabs.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
