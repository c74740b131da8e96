/*
 * Turns one service call into a single emitted DataState: either the list fetched from url, or an
 * ErrorState carrying the failure's message. Cancellation is rethrown instead, so the collecting
 * coroutine still stops.
 */
package com.teldeto.alldownloadvideos.data.myFunVideo.repo

import com.teldeto.alldownloadvideos.data.myFunVideo.model.MyFunVideoModel
import com.teldeto.alldownloadvideos.data.myFunVideo.remote.MyFunVideoService
import com.teldeto.alldownloadvideos.utils.DataState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<DataState<ArrayList<MyFunVideoModel>>>.getCategories(myFunVideoService: MyFunVideoService,url: String) {
    val result = try {
        myFunVideoService.getVideos(url)
    } catch (e: Exception) {
        // Without this rethrow, a cancelled collection would be reported as an error state instead
        // of ending the flow.
        if (e is CancellationException) throw e
        // Falls back to a generic error when the message is missing or emitting it fails
        try {
            emit(DataState.ErrorState(e.message!!))
        } catch (ex: Exception) {
            emit(DataState.ErrorState("error"))
        }
        return
    } catch (e: OutOfMemoryError) {
        try {
            emit(DataState.ErrorState(e.message!!))
        } catch (ex: Exception) {
            emit(DataState.ErrorState("error"))
        }
        // Returning skips the success emit, so each call emits one state.
        return
    }
    emit(DataState.SuccessState(result))
}
