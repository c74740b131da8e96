/*
 * Loads tabs via getTabsOrdered, then passes the list to callback.
 */
package com.teldeto.alldownloadvideos.data.db.opened_tabs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AllTabsLoader(private val viewModel: TabsViewModel, private val callback: (List<TabsTable>) -> Unit) {

    suspend fun load() {
        val tabs = viewModel.tabsDao.getTabsOrdered()
        // The query stays on the caller's dispatcher; only callback moves to Main.
        withContext(Dispatchers.Main) {
            callback(tabs)
        }
    }
}
