package com.teldeto.alldownloadvideos.data.suggestions.repo

import com.teldeto.alldownloadvideos.data.suggestions.service.SuggestionService
import com.teldeto.alldownloadvideos.utils.DataState
import com.teldeto.alldownloadvideos.utils.DataState.ErrorState
import com.teldeto.alldownloadvideos.utils.DataState.SuccessState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class SuggestionRepo @Inject constructor(
    val service: SuggestionService,
    val dispatcher: CoroutineDispatcher
) {
    /**
     * Cold flow: every collection requests url and emits one state. The answer is the
     * suggest API's array: the query, then the list of suggestions.
     */
    fun getSuggestions(url: String): Flow<DataState<ArrayList<Any>>> = flow {
        try {
            emit(SuccessState(service.getSuggestions(url)))
        } catch (e: Exception) {
            emit(ErrorState(e.message ?: "error"))
        }
    }
}
