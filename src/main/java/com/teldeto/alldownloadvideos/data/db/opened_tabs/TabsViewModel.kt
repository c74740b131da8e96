package com.teldeto.alldownloadvideos.data.db.opened_tabs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class TabsViewModel @Inject constructor(
    val tabsDao: TabsDao,
    val coroutineDispatcher: CoroutineDispatcher
) : ViewModel() {

    fun updateTabs(id: Long, host: String, webUrl: String, timestamp: Long, screenshot: String) {
        // This runs in the background on the injected dispatcher and callers cannot wait for it.
        // The write is cancelled if this ViewModel is cleared before it finishes.
        viewModelScope.launch(coroutineDispatcher) {
            tabsDao.updateTab(id, host, webUrl, timestamp, screenshot)
        }
    }
}
