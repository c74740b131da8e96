package com.teldeto.alldownloadvideos.data.gag.repo

import com.teldeto.alldownloadvideos.data.gag.remote.GAGService
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance, so every caller gets the same service and dispatcher.
 */
@Singleton
class GAGRepo
@Inject constructor(
    val gAGService: GAGService,
    val coroutineDispatcher: CoroutineDispatcher
    ){

}
