/*
 * Wraps the trend video request in a cold flow that emits one DataState: success with the list, or
 * an error carrying the failure's message. Each collection makes a new request. The flow does not
 * switch to coroutineDispatcher itself.
 */
package com.teldeto.alldownloadvideos.data.trendVideos.repo

import com.teldeto.alldownloadvideos.data.trendVideos.model.TrendVideoModel
import com.teldeto.alldownloadvideos.data.trendVideos.remote.TrendVideoService
import com.teldeto.alldownloadvideos.utils.DataState
import com.teldeto.alldownloadvideos.utils.DataState.ErrorState
import com.teldeto.alldownloadvideos.utils.DataState.SuccessState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class TrendVideoRepo @Inject constructor(
    val hotVideoRepoService: TrendVideoService,
    val coroutineDispatcher: CoroutineDispatcher
) {
    fun getVideoUrls(): Flow<DataState<ArrayList<TrendVideoModel>>> = flow {
        try {
            val response = hotVideoRepoService.getVideos()
            emit(SuccessState(response))
        } catch (e: Exception) {
            try {
                // A null message makes !! throw, so the inner catch emits the generic "error" text
                // instead.
                emit(ErrorState(e.message!!))
            } catch (e: Exception) {
                emit(ErrorState("error"))
            }
        } catch (e: OutOfMemoryError) {
            try {
                emit(ErrorState(e.message!!))
            } catch (e: Exception) {
                emit(ErrorState("error"))
            }
        }
    }
}
