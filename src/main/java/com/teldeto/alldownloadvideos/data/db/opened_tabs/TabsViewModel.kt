package com.teldeto.alldownloadvideos.data.db.opened_tabs

import androidx.lifecycle.ViewModel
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

    /** Closes the tabs through DeleteIncognitoTabsSuspendFunction (every row), then calls onDone on the main thread. */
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
