/*
 * Inserts the held tab row through the view model's DAO and returns its new row id.
 */
package com.teldeto.alldownloadvideos.data.db.opened_tabs

class AddTabSuspendFunction(
    private val tabsViewModel: TabsViewModel,
    private val tabsTable: TabsTable
) {
    suspend operator fun invoke(): Long {
        return tabsViewModel.tabsDao.insertTab(tabsTable)
    }
}
