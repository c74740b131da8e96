/*
 * Collects the shared state flow for as long as the calling coroutine runs. Each true value shows
 * the no-internet dialog on the UI thread, while false or null values are ignored.
 */
package com.teldeto.alldownloadvideos.ui.activities

import com.teldeto.alldownloadvideos.downloadManager.SharedStateHolder
import kotlinx.coroutines.flow.collectLatest

suspend fun MainActivity.collectNoInternetDialog() {
    SharedStateHolder.stateFlow.collectLatest { shouldShow ->
        if (shouldShow == true) {
            runOnUiThread {
                internetController.showNoInternetDialog(this, dialogUtils)
            }
        }
    }
}
