/*
 * Concrete AppDataBase that builds one instance of each DAO on first request and reports the
 * database's tables to Room. It tells the invalidation tracker which tables to watch and which
 * tables to clear, and passes open and creation handling to DatabaseOpenDelegate. It declares no
 * auto-migrations and no type converters, so upgrades rely on AppDataBase's manual migrations.
 */
package com.teldeto.alldownloadvideos.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.database.DatabaseOpenDelegate
import com.teldeto.alldownloadvideos.data.db.history.HistoryDao
import com.teldeto.alldownloadvideos.data.db.history.HistoryDaoImpl
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsDao
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsDaoImpl
import download.db.InProgressVideoDao
import download.db.InProgressVideoDaoImpl
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDataBase_Impl : AppDataBase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still share one DAO instance
   * per database.
   */
  private val _inProgressVideoDao: Lazy<InProgressVideoDao> = lazy { InProgressVideoDaoImpl(this) }

  private val _historyDao: Lazy<HistoryDao> = lazy { HistoryDaoImpl(this) }

  private val _openedTabsDao: Lazy<TabsDao> = lazy { TabsDaoImpl(this) }

  /**
   * The empty list means every schema upgrade must come from the MIGRATION objects in AppDataBase.
   */
  public override fun createAutoMigrations(map: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Writes to these four tables notify observing queries, so a table left out here would not
    // trigger re-queries. Keep this list in step with clearAllTables.
    return InvalidationTracker(this, _shadowTablesMap,
        _viewTables, "tbl_in_progress_video", "tbl_history", "tbl_opened_tabs_queue", "InProgressVideoDB")
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = DatabaseOpenDelegate(this)
    return _openDelegate
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecs: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecs
  }

  /**
   * Each DAO is mapped to an empty list, so no DAO needs a type converter.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    _typeConvertersMap.put(InProgressVideoDao::class, emptyList())
    _typeConvertersMap.put(HistoryDao::class, emptyList())
    _typeConvertersMap.put(TabsDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun clearAllTables() {
    // Deletes rows from the same four tables the tracker watches, so a newly added table must be
    // listed in both places.
    super.performClear(false, "tbl_in_progress_video", "tbl_history", "tbl_opened_tabs_queue", "InProgressVideoDB")
  }

  /**
   * Lets the open delegate start the invalidation tracker on the opened connection.
   */
  internal fun initInvalidationTracker(connection: SQLiteConnection) {
    // Hands the opened connection to Room's tracker setup, so change notifications start only
    // after a connection exists.
    internalInitInvalidationTracker(connection)
  }

  /**
   * Each accessor returns the single lazily built DAO for this database instance.
   */
  public override fun inProgressVideoDao(): InProgressVideoDao = _inProgressVideoDao.value

  public override fun historyDao(): HistoryDao = _historyDao.value

  public override fun openedTabsDao(): TabsDao = _openedTabsDao.value
}
