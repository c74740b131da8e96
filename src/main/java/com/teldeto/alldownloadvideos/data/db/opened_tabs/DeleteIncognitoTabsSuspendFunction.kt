package com.teldeto.alldownloadvideos.data.db.opened_tabs

class DeleteIncognitoTabsSuspendFunction(
    private val tabsViewModel: TabsViewModel
) {
    suspend operator fun invoke() {
        // Deletes the incognito tabs; regular tabs stay.
        tabsViewModel.tabsDao.deleteIncognitoTabs()
    }
}
