/*
 * Writes a new timestamp for one tab row through updateTabTime, on whatever dispatcher the caller
 * uses.
 */
package com.teldeto.alldownloadvideos.data.db.opened_tabs

class TabTimeUpdateTask(
    private val viewModel: TabsViewModel,
    private val id: Long,
    private val timestamp: Long
) {

    suspend fun run() {
        viewModel.tabsDao.updateTabTime(id, timestamp)
    }
}
