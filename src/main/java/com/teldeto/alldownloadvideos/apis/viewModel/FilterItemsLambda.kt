package com.teldeto.alldownloadvideos.apis.viewModel

import com.teldeto.alldownloadvideos.apis.repository.DataModel
import kotlinx.coroutines.flow.update

class FilterItemsLambda(
    private val filter: String, private val viewModel: FetchDataViewModel, private val type: Int
) {
    suspend fun invokeSuspend() {
        // An empty filter restores the repository's full list for this type
        val filterMediaList = if (filter.isEmpty()) {
            viewModel.repository.getDataFlowByType(type).value.mediaList
        } else {
            // Filters the repository's full list for this type, so each non-empty filter is
            // applied to the full list rather than to the previous result.
            viewModel.repository.getDataFlowByType(type).value.mediaList.filter {
                it.title.lowercase().contains(filter.lowercase())
            }.toMutableList()
        }
        viewModel.mutableState.update {
            // Filtering never reports a fetch in progress.
            DataModel.create(filterMediaList, false)
        }
    }

}
