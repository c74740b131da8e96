/*
 * Mirrors a repository flow into FetchDataViewModel state, narrowing each emission's media list by
 * a numeric data type. A loading emission marks the state as fetching, and any other emission
 * launches a coroutine that copies the state with the filtered list.
 */
package com.teldeto.alldownloadvideos.apis.viewModel

import com.teldeto.alldownloadvideos.apis.repository.DataModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Returns only when the repository flow completes.
 */
suspend fun FetchDataViewModel.getDataByType(appType: Int, dataType: Int) {
    repository.getReadOnlyFlowByType(appType)
        .collectLatest { dataModel ->
            if (dataModel.isFetchingData) { // Handle Loading State
                mutableState.update { DataModel.startFetching(it) }
            } else { // Filter the list by data type in the view model's scope
                coroutineScope.launch {
                    mutableState.update {
                        // Branches filter by title: 15 keeps titles isAudioFile rejects that don't
                        // end in ".mp4", 16 keeps ".mp4" titles (case-sensitive, so ".MP4" falls
                        // to 15), 17 keeps titles isAudioFile accepts, and any other value keeps
                        // the whole list.
                        it.copy(
                            when (dataType) {
                                15 -> dataModel.mediaList.filter {
                                    !isAudioFile(it.title) && !it.title.endsWith(
                                        ".mp4"
                                    )
                                }

                                16 -> dataModel.mediaList.filter {
                                    it.title.endsWith(
                                        ".mp4"
                                    )
                                }

                                17 -> dataModel.mediaList.filter { isAudioFile(it.title) }
                                else -> dataModel.mediaList
                            }, false
                        )
                    }
                }
            }
        }
}
