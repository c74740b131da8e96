package com.teldeto.alldownloadvideos.data.db.opened_tabs

import androidx.lifecycle.ViewModel
import com.teldeto.alldownloadvideos.utils.AppState
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TabsViewModel @Inject constructor(
    val tabsDao: TabsDao,
    val coroutineDispatcher: CoroutineDispatcher
) : ViewModel() {

    /** Stores a new tab and returns its row id. */
    suspend fun addTab(tab: TabsTable): Long = withContext(coroutineDispatcher) { AddTabSuspendFunction(this@TabsViewModel, tab)() }

    /**
     * The browser's incognito button: a new incognito tab (type 1, named as the tabs screen names it) becomes
     * the current tab before it is stored, as OpenedTabsActivity.openNewTab does.
     */
    suspend fun addIncognitoTab(name: String) {
        val tab = TabsTable(0, name, "", 1, "", "video_downloader_tab_${(0..100000000).random()}.png", System.currentTimeMillis())
        AppState.openedTabDao = tab
        tab.id = addTab(tab)
    }

    /** Every tab, oldest first, handed to callback on the main thread. */
    fun getAllTabs(callback: (List<TabsTable>) -> Unit) {
        viewModelScope.launch(coroutineDispatcher) { AllTabsLoader(this@TabsViewModel, callback).load() }
    }

    /** Closes the normal tabs other than tab, then calls onDone on the main thread. */
    fun deleteNewTabById(tab: TabsTable, onDone: () -> Unit) {
        viewModelScope.launch(coroutineDispatcher) {
            DeleteNewTabsSuspendFunction(this@TabsViewModel, tab.id)()
            withContext(Dispatchers.Main) { onDone() }
        }
    }

    /** Closes the tabs through DeleteIncognitoTabsSuspendFunction (every incognito row), then calls onDone on the main thread. */
    fun deleteIncognitoTabById(tab: TabsTable, onDone: () -> Unit) {
        viewModelScope.launch(coroutineDispatcher) {
            DeleteIncognitoTabsSuspendFunction(this@TabsViewModel)()
            withContext(Dispatchers.Main) { onDone() }
        }
    }

    fun updateTabs(id: Long, host: String, webUrl: String, timestamp: Long, screenshot: String) {
        // This runs in the background on the injected dispatcher and callers cannot wait for it.
        // The write is cancelled if this ViewModel is cleared before it finishes.
        viewModelScope.launch(coroutineDispatcher) {
            tabsDao.updateTab(id, host, webUrl, timestamp, screenshot)
        }
    }
}
