/*
 * Deletes the held tab row, which the DAO matches by its id alone.
 */
package com.teldeto.alldownloadvideos.data.db.opened_tabs

class DeleteRowTabSuspendFunction(
    private val tabsViewModel: TabsViewModel,
    private val tabsTable: TabsTable
) {
    suspend operator fun invoke() {
        tabsViewModel.tabsDao.deleteTab(tabsTable)
    }
}
