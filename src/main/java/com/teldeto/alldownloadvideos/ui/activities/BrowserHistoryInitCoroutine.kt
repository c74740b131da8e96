/*
 * Collects browser history from the activity's DAO and renders each emission. It hides the spinner
 * and shows the warning only for an empty list. It loads the banner only when items exist and
 * submits the date-grouped list to the adapter. The flag picks which of two DAO flows is observed,
 * and collectLatest drops work for an older emission once a newer one arrives.
 */
package com.teldeto.alldownloadvideos.ui.activities

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.binding.LoadingListBinding
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.utils.AppState
import kotlinx.coroutines.flow.collectLatest
import kotlin.jvm.internal.Ref

/**
 * Suspends for as long as the flow is collected; flowWithLifecycle pauses collection below STARTED
 * and resumes it afterwards.
 */
suspend fun BrowserHistoryInitCoroutine(
    fromMostVisited: Ref.BooleanRef,
    binding: LoadingListBinding,
    activity: BrowserHistoryActivity
) {
    if (fromMostVisited.element) {
        binding.warning.text = activity.getString(R.string.no_history_found)
        activity.viewModel.historyTableDao.observeAll()
            .flowWithLifecycle(activity.lifecycle, Lifecycle.State.STARTED)
            .collectLatest {
                val items =
                    it
                AppState.setVisibleOrGone(binding.progressBar, false)
                AppState.setVisibleOrGone(binding.warning, items.isEmpty())
                activity.loadBanner(!items.isEmpty())
                activity.browserHistoryAdapter.submitList(
                    activity.groupByDate(
                        items
                    )
                )
            }
    } else {
        activity.viewModel.historyTableDao.observeChanges()
            .flowWithLifecycle(activity.lifecycle, Lifecycle.State.STARTED)
            .collectLatest {
                val items =
                    it
                AppState.setVisibleOrGone(binding.progressBar, false)
                AppState.setVisibleOrGone(binding.warning, items.isEmpty())
                activity.loadBanner(!items.isEmpty())
                // Only this branch toggles ILogo, showing it when the list is non-empty.
                AppState.setVisibleOrGone(binding.ILogo, !items.isEmpty())
                activity.browserHistoryAdapter.submitList(
                    activity.groupByDate(
                        items
                    )
                )
            }
    }
}
