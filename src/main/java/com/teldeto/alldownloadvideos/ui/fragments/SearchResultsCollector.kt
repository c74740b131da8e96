/*
 * Feeds suggestion strings from a successful DataState into the fragment's searchAdapter and
 * redraws it; other states and null or empty data leave the adapter unchanged.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import com.teldeto.alldownloadvideos.utils.DataState
import java.util.ArrayList

class SearchResultsCollector(
    private val fragment: HomeFragment
) : suspend (DataState<ArrayList<*>>) -> Unit {

    override suspend fun invoke(value: DataState<ArrayList<*>>) {
        when (value) {

            is DataState.SuccessState ->  {
                // Null data is skipped by let, and an empty list by the size check.
                value.data?.let { data ->
                    if (data.isNotEmpty()) {
                        fragment
                            .searchAdapter
                            .apply {
                                // the suggestion strings are taken from the second element
                                suggestions = data[1] as ArrayList<String>
                                // Redraws the whole list because the suggestions reference is
                                // replaced at once rather than changed item by item.
                                notifyDataSetChanged()
                            }
                    }
                }
            }

            else -> {}
        }
    }
}
