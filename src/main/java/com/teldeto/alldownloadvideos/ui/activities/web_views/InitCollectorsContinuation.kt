/*
 * Collects the suggestions view model's state in the given scope. On each non-empty success state,
 * it sets the second element of the data list as the adapter's suggestions and redraws the
 * dropdown. Other states, and null or empty data, are ignored.
 */
package com.teldeto.alldownloadvideos.ui.activities.web_views

import com.teldeto.alldownloadvideos.utils.DataState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun CoroutineScope.initCollectors(browser: BrowserWindow) {
    launch {
        browser.suggestionsViewModel.state.asStateFlow().collectLatest {
            when (it){
                is DataState.SuccessState<*> -> {
                    val data = it.data as ArrayList<*>?
                    if(!data.isNullOrEmpty()){
                        // Index 1 must exist and hold strings, so the success data needs at least
                        // two elements.
                        browser.searchAdapter.suggestions = data[1] as ArrayList<String>
                        browser.searchAdapter.notifyDataSetChanged()
                    }
                }
                else -> Unit
            }
        }
    }
}
