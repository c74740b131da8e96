/*
 * Repository that exposes GAG requests as flows of DataState; each collection runs
 * GetCategoriesSuspendLambda, which calls GAGService and emits a success or error state.
 */
package com.teldeto.alldownloadvideos.data.gag.repo

import com.teldeto.alldownloadvideos.data.gag.models.GAGModel
import com.teldeto.alldownloadvideos.data.gag.remote.GAGService
import com.teldeto.alldownloadvideos.utils.DataState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GAGRepo
@Inject constructor(
    val gAGService: GAGService,
    val coroutineDispatcher: CoroutineDispatcher
    ){

    /**
     * Cold flow: every collection requests the page at url and emits one state.
     */
    fun getCategories(url: String): Flow<DataState<GAGModel>> = flow {
        // The flow's own collector is passed in, so the lambda emits straight into this flow.
        GetCategoriesSuspendLambda(this@GAGRepo, url)(this)
    }
}
