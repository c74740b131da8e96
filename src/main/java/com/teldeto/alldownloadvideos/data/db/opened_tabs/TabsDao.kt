/*
 * Declares the Room queries over the opened-tab table: inserting a tab, updating its page fields
 * or just its time, and reading all tabs. Reads come unordered, oldest first or newest first, each
 * as a one-shot list or as a Flow. Deletes remove one tab, all tabs, the other regular tabs or the
 * incognito tabs.
 */
package com.teldeto.alldownloadvideos.data.db.opened_tabs

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface TabsDao {
    @Insert
    fun insertTab(tabsTable: TabsTable): Long

    /**
     * Leaves isIncognitoTab and favicon as they are; an id with no row updates nothing.
     */
    @Query("Update tbl_opened_tabs_queue set host= :host, web_url = :webUrl, screenshot =:screenshot,  time = :time Where id = :id")
    fun updateTab(id: Long, host: String, webUrl: String, time: Long, screenshot: String)
    @Query("Update tbl_opened_tabs_queue set time = :time Where id = :id")
    fun updateTabTime(id: Long, time: Long)

    @Query("Select * from tbl_opened_tabs_queue")
    fun getAllTabs(): List<TabsTable>

    @Query("Select * from tbl_opened_tabs_queue")
    fun observeAllTabs(): Flow<List<TabsTable>>
    @Query("Select * from tbl_opened_tabs_queue order by time")
    fun getTabsOrdered(): List<TabsTable>

    @Query("Select * from tbl_opened_tabs_queue order by time")
    fun observeTabsOrdered(): Flow<List<TabsTable>>
    /**
     * Keeps the tab with the given id and every incognito tab.
     */
    @Query("Delete from tbl_opened_tabs_queue where id != :id AND isIncognitoTab == 0")
    fun deleteOtherTabs(id: Long)
    @Delete
    fun deleteTab(tabsTable: TabsTable)
    @Query("Select * from tbl_opened_tabs_queue order by time DESC")
    fun getTabsSorted(): List<TabsTable>
    @Query("Select * from tbl_opened_tabs_queue order by time DESC")
    fun observeTabsSorted(): Flow<List<TabsTable>>
    @Query("DELETE FROM tbl_opened_tabs_queue")
    fun deleteAllTabs()
    @Query("DELETE FROM tbl_opened_tabs_queue WHERE isIncognitoTab != 0")
    fun deleteIncognitoTabs()
}
