/*
 * Mirrors the download view model's state onto the floating download button. collect() reads the
 * state flow only while the view lifecycle is at least STARTED. Each emitted state gets a fresh
 * DownloadStateHandler, which switches to the Main dispatcher and hands the state to a
 * ButtonStateUpdater that sets enabled, visibility, image and clickability on binding's
 * coverImage. Binding is dereferenced with !!, so it must be non-null whenever a state arrives.
 */
package com.teldeto.alldownloadvideos.ui.activities.web_views

import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.downloadManager.HomeScreenState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

/**
 * Observes the download `HomeScreenState` flow and updates the floating
 * download button (`coverImage`) visibility/highlight on the Main thread.
 */
internal class DownloadButtonCollector(
    private val browserWindow: BrowserWindow,
) {

    /** Collects [HomeScreenState] updates while the view lifecycle is at least STARTED. */
    suspend fun collect() {
        // flowWithLifecycle stops collecting when the lifecycle falls below STARTED and starts
        // again when it returns, so collect() suspends until the caller's coroutine is cancelled
        // or the flow completes.
        browserWindow.downloadViewModel.state.flowWithLifecycle(
            browserWindow.viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).collect { state ->
            DownloadStateHandler(browserWindow).handle(state)
        }
    }

    /** Applies a single state update to the download button on the Main dispatcher. */
    private class DownloadStateHandler(private val browserWindow: BrowserWindow) {
        suspend fun handle(state: HomeScreenState) {
            // View properties may only be changed on the main thread, so every update runs on
            // Dispatchers.Main whatever dispatcher the collector uses.
            withContext(Dispatchers.Main) {
                ButtonStateUpdater(browserWindow, state).update()
            }
        }

        private class ButtonStateUpdater(
            private val browserWindow: BrowserWindow,
            private val state: HomeScreenState,
        ) {
            fun update() {
                Log.d(browserWindow.logTag, "downloadButton(${state.canShowDownloadBtn}): enabled=${state.highlightDownloadBtn}")
                if (state.canShowDownloadBtn) {
                    browserWindow.binding!!.coverImage.isEnabled = true
                    // For example, canShowDownloadBtn true with highlightDownloadBtn false leaves
                    // the button enabled and clickable but GONE, with the small image set.
                    if (state.highlightDownloadBtn) {
                        browserWindow.binding!!.coverImage.visibility = View.VISIBLE
                        browserWindow.binding!!.coverImage.setImageResource(R.drawable.download_btn_big)
                    } else {
                        browserWindow.binding!!.coverImage.visibility = View.GONE
                        browserWindow.binding!!.coverImage.setImageResource(R.drawable.download_btn_small)
                    }
                    browserWindow.binding!!.coverImage.isClickable = true
                } else {
                    // When the button may not be shown, it is disabled, hidden and made
                    // unclickable together, and its image is left unchanged.
                    browserWindow.binding!!.coverImage.isEnabled = false
                    browserWindow.binding!!.coverImage.visibility = View.GONE
                    browserWindow.binding!!.coverImage.isClickable = false
                }
            }
        }
    }
}
