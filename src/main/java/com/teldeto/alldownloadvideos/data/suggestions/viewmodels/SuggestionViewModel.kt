/*
 * Holds the state of a suggestion request. getSuggestions first sets loading, then copies each
 * DataState the repository's flow emits into state, with that flow running on the repository's
 * dispatcher. Suggestions are derived from state, so they follow it.
 */
package com.teldeto.alldownloadvideos.data.suggestions.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldeto.alldownloadvideos.data.suggestions.repo.SuggestionRepo
import com.teldeto.alldownloadvideos.utils.DataState
import com.teldeto.alldownloadvideos.utils.DataState.IdleState
import com.teldeto.alldownloadvideos.utils.DataState.LoadingState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SuggestionViewModel @Inject constructor(val repo: SuggestionRepo) : ViewModel() {
	val state = MutableStateFlow<DataState<ArrayList<Any>>>(IdleState.instance)

	/** The suggestion strings of each successful answer (its second element), as the home screen reads them. */
	@Suppress("UNCHECKED_CAST")
	val suggestions = state.mapNotNull { it.data?.getOrNull(1) as? List<String> }

	/**
	 * Each call launches a new coroutine without cancelling earlier ones, so overlapping requests
	 * can interleave their updates.
	 */
	fun getSuggestions(url: String) {
		viewModelScope.launch {
			state.update { LoadingState.instance }
			repo.getSuggestions(url).flowOn(repo.dispatcher).collect { result ->
				state.update { result }
			}
		}
	}
}
