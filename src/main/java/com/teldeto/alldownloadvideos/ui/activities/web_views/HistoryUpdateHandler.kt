package com.teldeto.alldownloadvideos.ui.activities.web_views

import androidx.lifecycle.viewModelScope
import com.teldeto.alldownloadvideos.data.db.history.HistoryInsertJob
import com.teldeto.alldownloadvideos.data.db.history.HistoryTable
import com.teldeto.alldownloadvideos.data.db.history.HistoryUpdateDateTimeJob
import com.teldeto.alldownloadvideos.utils.AppState
import kotlinx.coroutines.launch

/**
 * Invoked with the existing history row, or null if there is none. Records the visit with the
 * current time in milliseconds.
 */
class HistoryUpdateHandler(
    val browser: BrowserWindow,
    val title: String,
    val url: String,
) : (HistoryTable?) -> Unit {
    override fun invoke(existing: HistoryTable?) {
        val historyViewModelHolder = browser.historyViewModel
        val tab = AppState.openedTabDao
        // Nothing is written when no tab is open, or when isIncognitoTab holds any value other
        // than 0.
        if (tab != null && tab.isIncognitoTab == 0) {
            // A null row inserts a new entry. Otherwise only the existing row's dateTime is
            // updated, looked up by its _id.
            if (existing == null) {
                historyViewModelHolder.value.viewModelScope.launch(
                    historyViewModelHolder.value.coroutineDispatcher,
                    block = HistoryInsertJob(
                        historyViewModelHolder.value,
                        HistoryTable(
                            title = title,
                            url = url,
                            dateTime = System.currentTimeMillis()
                        ),
                        null
                    )
                )
            } else {
                historyViewModelHolder.value.viewModelScope.launch(
                    historyViewModelHolder.value.coroutineDispatcher,
                    block = HistoryUpdateDateTimeJob(
                        historyViewModelHolder.value,
                        System.currentTimeMillis(),
                        existing._id,
                        null
                    )
                )
            }
        }
    }
}
