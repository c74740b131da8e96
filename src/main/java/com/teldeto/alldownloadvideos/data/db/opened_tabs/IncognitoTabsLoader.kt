/*
 * Loads tabs via getAllTabs, applying no filter of its own, then hands them to callback.
 */
package com.teldeto.alldownloadvideos.data.db.opened_tabs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IncognitoTabsLoader(private val viewModel: TabsViewModel, private val callback: (List<TabsTable>) -> Unit) {

    suspend fun load() {
        val tabs = viewModel.tabsDao.getAllTabs()
        // callback runs on Main only after the query finishes.
        withContext(Dispatchers.Main) {
            callback(tabs)
        }
    }
}
