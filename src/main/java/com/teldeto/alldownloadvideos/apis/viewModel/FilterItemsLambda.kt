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
            // Filters the currently shown list, so a second non-empty filter narrows the previous
            // result instead of the full list.
            viewModel.mutableState.value.mediaList.filter {
                it.title.lowercase().contains(filter.lowercase())
            }.toMutableList()
        }
        viewModel.mutableState.update {
            // Filtering never reports a fetch in progress.
            DataModel.create(filterMediaList, false)
        }
    }

}
