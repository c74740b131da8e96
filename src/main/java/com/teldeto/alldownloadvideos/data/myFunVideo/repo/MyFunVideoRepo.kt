package com.teldeto.alldownloadvideos.data.myFunVideo.repo

import com.teldeto.alldownloadvideos.data.myFunVideo.remote.MyFunVideoService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

/**
 * One shared instance, built with the service and a coroutine dispatcher.
 */
@Singleton
class MyFunVideoRepo @Inject constructor(
    private val myFunVideoRepoService: MyFunVideoService,
    private val coroutineDispatcher: CoroutineDispatcher
) {

}
