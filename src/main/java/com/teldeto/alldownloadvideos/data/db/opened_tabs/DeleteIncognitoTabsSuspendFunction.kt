package com.teldeto.alldownloadvideos.data.db.opened_tabs

class DeleteIncognitoTabsSuspendFunction(
    private val tabsViewModel: TabsViewModel
) {
    suspend operator fun invoke() {
        // Deletes every row, regular and incognito tabs alike.
        tabsViewModel.tabsDao.deleteAllTabs()
    }
}
