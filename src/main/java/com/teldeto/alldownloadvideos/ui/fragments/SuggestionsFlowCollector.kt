/*
 * Collects the suggestions view model's state and hands each value to a SearchResultsCollector;
 * with collectLatest, a newer state cancels the handling of an older one still in progress.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import com.teldeto.alldownloadvideos.data.suggestions.viewmodels.SuggestionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class SuggestionsFlowCollector(
    private val fragment: HomeFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends for as long as the flow is collected, which for a StateFlow lasts until the calling
     * coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment
            .suggestionsViewModel
                as SuggestionViewModel)
            .state
            .asStateFlow()
            .collectLatest(
                SearchResultsCollector(
                    fragment = fragment
                )
            )
    }
}
