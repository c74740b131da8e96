/*
 * Exposes the MyFunVideo service as a flow of DataState lists. The flow builder supplies the
 * FlowCollector receiver that the getCategories extension emits into. The injected
 * coroutineDispatcher is public but is not applied to the flow here.
 */
package com.teldeto.alldownloadvideos.data.myFunVideo.repo

import com.teldeto.alldownloadvideos.data.myFunVideo.model.MyFunVideoModel
import com.teldeto.alldownloadvideos.data.myFunVideo.remote.MyFunVideoService
import com.teldeto.alldownloadvideos.utils.DataState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class MyFunVideoRepo @Inject constructor(
    private val myFunVideoRepoService: MyFunVideoService,
    val coroutineDispatcher: CoroutineDispatcher
) {

    /**
     * Cold flow: every collection requests the list at url and emits one state.
     */
    fun getCategories(url: String): Flow<DataState<ArrayList<MyFunVideoModel>>> = flow {
        // This call resolves to the top-level extension, not to this member, because its receiver
        // is the builder's FlowCollector and it takes two arguments.
        getCategories(myFunVideoRepoService, url)
    }
}
