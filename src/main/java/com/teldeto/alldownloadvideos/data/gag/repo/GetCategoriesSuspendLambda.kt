/*
 * Performs one GAG request for the URL and reports the outcome on the collector as a SuccessState
 * or an ErrorState, returning early on failure so no success follows.
 */
package com.teldeto.alldownloadvideos.data.gag.repo

import com.teldeto.alldownloadvideos.data.gag.models.GAGModel
import com.teldeto.alldownloadvideos.utils.DataState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

 class GetCategoriesSuspendLambda constructor(private val repo: GAGRepo, private val url: String){
    suspend operator fun invoke(flowCollector: FlowCollector<DataState<GAGModel>>){
        val result = try {
            repo.gAGService.getCategories(url)
        }catch (e:Exception){
            // Cancellation is rethrown rather than reported, so cancelling the collecting
            // coroutine still stops the flow.
            if (e is CancellationException) throw e
            // a missing message (or a failing emit) falls back to a generic error
            try {
                flowCollector.emit(DataState.ErrorState(e.message!!))
            }catch (ex:Exception){
                flowCollector.emit(DataState.ErrorState("error"))
            }
            return
        }catch (e:OutOfMemoryError){
            try {
                flowCollector.emit(DataState.ErrorState(e.message!!))
            }catch (ex:Exception){
                flowCollector.emit(DataState.ErrorState("error"))
            }
            return
        }
        flowCollector.emit(DataState.SuccessState(result))
    }
}
