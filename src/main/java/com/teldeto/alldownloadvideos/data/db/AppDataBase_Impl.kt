package com.teldeto.alldownloadvideos.data.db

import ads.AdConfig
import androidx.room.InvalidationTracker
import androidx.room.c0_2
import androidx.room.i_2
import androidx.room.migration.Migration
import androidx.work.impl.k0_2
import app.database.DatabaseOpenDelegate
import app.overlay.OverlayActionDispatcher
import com.teldeto.alldownloadvideos.data.db.history.HistoryDao
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsDao
import download.db.InProgressVideoDao
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDataBase_Impl : AppDataBase() {
  /**
   * Each DAO is created on first access through its Lazy, not when the database is built.
   */
  private val _inProgressVideoDao: Lazy<InProgressVideoDao> = AdConfig.createUnsafeLazy(i_2(this, 4))

  private val _historyDao: Lazy<HistoryDao> = AdConfig.createUnsafeLazy(OverlayActionDispatcher(this,
      4))

  private val _openedTabsDao: Lazy<TabsDao> = AdConfig.createUnsafeLazy(k0_2(this, 3))

  /**
   * Returns no auto migrations, so every schema step relies on the manual Migration objects.
   */
  public override fun getAutoMigrations(map: LinkedHashMap<Class<Any>, Any>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only changes to the tables named here notify observers. A new table has to be added here
    // too.
    return InvalidationTracker(this, _shadowTablesMap,
        _viewTables, "tbl_in_progress_video", "tbl_history", "tbl_opened_tabs_queue", "InProgressVideoDB")
  }

  protected override fun createOpenDelegate(): c0_2 {
    val _openDelegate: c0_2 = DatabaseOpenDelegate(this)
    return _openDelegate
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<KClass<Any>> {
    val _autoMigrationSpecs: MutableSet<KClass<Any>> = mutableSetOf()
    return _autoMigrationSpecs
  }

  /**
   * Each DAO maps to an empty list, so none of them needs a type converter.
   */
  public override fun getRequiredTypeConverters(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    _typeConvertersMap.put(InProgressVideoDao::class, emptyList())
    _typeConvertersMap.put(HistoryDao::class, emptyList())
    _typeConvertersMap.put(TabsDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun inProgressVideoDao(): InProgressVideoDao = _inProgressVideoDao.value

  public override fun historyDao(): HistoryDao = _historyDao.value

  public override fun openedTabsDao(): TabsDao = _openedTabsDao.value
}
