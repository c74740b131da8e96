/*
 * Routes one callback shape to four unrelated screens. The constructor's type picks a branch, and
 * that branch casts this0 and p1 to the types it expects, so a mismatched pair throws
 * ClassCastException. Every branch returns Unit. The two constructor values are the only state
 * kept between calls.
 */
package com.teldeto.alldownloadvideos.data.parsing.sheet

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import com.teldeto.alldownloadvideos.data.db.history.HistoryTable
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsTable
import com.teldeto.alldownloadvideos.ui.activities.MainActivity
import com.teldeto.alldownloadvideos.ui.activities.OpenedTabsActivity
import com.teldeto.alldownloadvideos.ui.fragments.ShortsMainFragment
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.DataState
import com.teldeto.alldownloadvideos.utils.LoadStatus
import kotlinx.coroutines.launch
import com.teldeto.alldownloadvideos.data.trendVideos.model.TrendVideoModel
import java.io.File

/**
 * Single [Function1] that dispatches on [type]:
 *
 *   0 → applies an edited file name to the pending video of a [VideosParsingSheetHelper]
 *   1 → loads the URL of a history entry into the home fragment
 *   2 → keeps the first opened tab and deletes the screenshots of the others
 *   3 → handles the trending videos result in [ShortsMainFragment]
 *   else → nothing
 */
internal class SheetActionCallback(
    private val this0: Any,
    private val type: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> {
                val helper = this0 as VideosParsingSheetHelper
                val newName = p1 as String
                val sanitized = with(helper) { newName.sanitizeFileName() }
                // The copy only happens when pendingRequest is not null. When it is null, the list
                // update below is skipped, but the edit field still receives the sanitized name.
                helper.pendingRequest = helper.pendingRequest?.copy(title = sanitized)
                helper.pendingRequest?.let { videoModel ->
                    helper.videosListManager.updateVideo2(videoModel.id, videoModel)
                }
                helper.sheetBinding?.fileNameEdit?.setText(sanitized)
                Unit
            }

            1 -> {
                val this_ = this0 as MainActivity
                // A null entry leaves the search text unchanged.
                val it = p1 as HistoryTable?
                if (it != null) {
                    this_.homeFragment?.setSearchText(it.url)
                }
                Unit
            }

            2 -> {
                val this_ = this0 as OpenedTabsActivity
                val list = p1 as List<TabsTable>
                // With an empty list nothing is deleted, and the loop below does not run, so
                // list[0] is never read.
                if (list.isNotEmpty()) {
                    val viewModel = this_.viewModel
                    val firstTabId = list[0].id
                    // Runs in viewModelScope on the view model's dispatcher, so the screenshot
                    // loop below does not wait for the database delete.
                    viewModel.viewModelScope.launch(viewModel.coroutineDispatcher) {
                        viewModel.tabsDao.deleteOtherTabs(firstTabId)
                    }
                }
                val currentUrl = AppState.currentUrl
                // Example: with tabs 5, 7 and 9, tab 5 is kept, and the screenshot files of tabs 7
                // and 9 inside AppState.currentUrl are removed if they exist.
                list.forEach { tab ->
                    if (list[0].id != tab.id) {
                        val screenShotFile = File(currentUrl, tab.screenShot)
                        if (screenShotFile.exists()) screenShotFile.delete()
                    }
                }
                Unit
            }

            3 -> {
                val this_ = this0 as ShortsMainFragment
                val response = p1 as DataState<ArrayList<TrendVideoModel>>
                // Set before the status check, so it is also set when loading fails.
                this_.isFirstLoad = true
                when (response.status) {
                    LoadStatus.SUCCESS -> {
                        val videos = response.data
                        // A SUCCESS with null data shows neither the list nor the error state.
                        if (videos != null) {
                            // The list is shuffled in place and the same object is stored in
                            // AppState, so each successful load shows a new order.
                            videos.shuffle()
                            AppState.trendVideos = videos
                            this_.emptyListFound = true
                            this_.populateHotVideoList()
                        }
                    }

                    else -> {
                        this_.showEmptyOrError()
                    }
                }
                Unit
            }

            else -> Unit
        }
    }
}
