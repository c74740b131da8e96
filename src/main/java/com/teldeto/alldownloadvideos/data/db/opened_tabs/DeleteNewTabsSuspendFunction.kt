/*
 * Deletes every regular tab except the one with the held id; incognito tabs stay.
 */
package com.teldeto.alldownloadvideos.data.db.opened_tabs

class DeleteNewTabsSuspendFunction(
    private val tabsViewModel: TabsViewModel,
    private val id: Long
) {
    suspend operator fun invoke() {
        tabsViewModel.tabsDao.deleteOtherTabs(id)
    }
}
