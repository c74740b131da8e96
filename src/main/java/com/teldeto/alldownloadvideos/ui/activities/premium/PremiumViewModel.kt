/*
 * Holds premium banner items as UI state: the flow starts with an empty list and is replaced once,
 * at construction, by the repository's items.
 */
package com.teldeto.alldownloadvideos.ui.activities.premium

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import premium.ui.PremiumUIStates
import javax.inject.Inject

class PremiumViewModel @Inject constructor(
    private val repository: PremiumDataSource
) : ViewModel() {

    private val _uiState = MutableStateFlow(PremiumUIStates(emptyList()))

    init {
        _uiState.update {
            val items = repository.getItems()
            it.copy(vpAdapterList = items)
        }
    }

}
