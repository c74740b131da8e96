/*
 * Captures a screenshot of the tab's web view, then stores the current time as the tab's update
 * time through the opened-tabs view model's DAO.
 */
package com.teldeto.alldownloadvideos.ui.activities.web_views

import android.webkit.WebView
import androidx.lifecycle.viewModelScope
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsTable
import kotlinx.coroutines.launch

class TabTimestampUpdater(
    private val browser: BrowserWindow,
    private val view: WebView,
    private val currentTab: TabsTable
) {
    suspend fun update() {
        try {
            // If the capture throws, update returns at once and the timestamp is not written.
            browser.injectCapture(view, currentTab.screenShot)
        } catch (e: Exception) {
            return
        }
        try {
            val openedTabsViewModel = browser.openedTabsViewModel
            val tabId = currentTab.id
            val updatedAt = System.currentTimeMillis()
            // The DAO write is launched on the view model's dispatcher, so update returns without
            // waiting for it.
            openedTabsViewModel.viewModelScope.launch(openedTabsViewModel.coroutineDispatcher) {
                openedTabsViewModel.tabsDao.updateTabTime(tabId, updatedAt)
            }
        } catch (e: Exception) {
        }
    }
}
