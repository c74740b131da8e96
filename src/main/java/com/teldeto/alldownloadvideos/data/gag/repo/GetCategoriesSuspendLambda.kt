package com.teldeto.alldownloadvideos.data.gag.repo

import com.teldeto.alldownloadvideos.data.gag.models.GAGModel
import com.teldeto.alldownloadvideos.utils.DataState
import kotlinx.coroutines.flow.FlowCollector

 class GetCategoriesSuspendLambda constructor(private val repo: GAGRepo, private val url: String){
    suspend operator fun invoke(flowCollector: FlowCollector<DataState<GAGModel>>){
        try {
            flowCollector.emit(DataState.SuccessState(repo.gAGService.getCategories(url)))
        }catch (e:Exception){
            // a missing message (or a failing emit) falls back to a generic error
            try {
                flowCollector.emit(DataState.ErrorState(e.message!!))
            }catch (ex:Exception){
                // If this emit also throws, the exception leaves invoke uncaught.
                flowCollector.emit(DataState.ErrorState("error"))
            }
        }catch (e:OutOfMemoryError){
            try {
                flowCollector.emit(DataState.ErrorState(e.message!!))
            }catch (ex:Exception){
                flowCollector.emit(DataState.ErrorState("error"))
            }
        }
    }
}
