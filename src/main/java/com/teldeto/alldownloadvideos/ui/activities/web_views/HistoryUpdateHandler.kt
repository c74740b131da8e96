package com.teldeto.alldownloadvideos.ui.activities.web_views

import com.teldeto.alldownloadvideos.data.db.history.HistoryTable
import com.teldeto.alldownloadvideos.utils.AppState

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
            // updated, looked up by its id.
            if (existing == null) {
                // HistoryViewModel.insert runs the write on its own dispatcher.
                historyViewModelHolder.insert(
                        HistoryTable(
                            host = title,
                            url = url,
                            dateTime = System.currentTimeMillis()
                        )
                )
            } else {
                historyViewModelHolder.updateDateTimeIfHistoryExist(
                        System.currentTimeMillis(),
                        existing.id
                )
            }
        }
    }
}
