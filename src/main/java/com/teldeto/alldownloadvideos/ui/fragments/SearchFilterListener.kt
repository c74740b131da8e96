/*
 * Handles a search text change: pull-to-refresh is enabled only for an empty query, the query is
 * stored on the fragment, and the list is filtered by it.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import app.binding.ListStateBinding
import com.teldeto.alldownloadvideos.utils.IntStringPair

class SearchFilterListener(val binding: ListStateBinding, val fragment: LocalVideosFragment) :
    Function1<IntStringPair, Unit> {

    override fun invoke(pair: IntStringPair) {
        binding.secondaryRefreshLayout.isEnabled = pair.value.isEmpty()
        val query = pair.value
        fragment.currentQuery = query
        fragment.viewModel.filterItemFromList(2, query)
    }
}
