/*
 * Suspends while collecting the browser window's download progress flow, and passes each emitted
 * list to a new InProgressListLogger.
 */
package com.teldeto.alldownloadvideos.ui.activities.web_views

import kotlinx.coroutines.flow.collectLatest

class DownloadProgressCollector(private val browser: BrowserWindow) {
    suspend fun collect() {
        browser.inProgressRepository.getProgress().collectLatest { list ->
            InProgressListLogger(browser).log(list)
        }
    }
}
