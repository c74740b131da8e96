package com.teldeto.alldownloadvideos.data.myFunVideo.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.teldeto.alldownloadvideos.data.myFunVideo.repo.MyFunVideoRepo
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class MyFunVideoViewModel(private val repo: MyFunVideoRepo) : ViewModel() {

    /**
     * Every call queries the repository again and returns a new LiveData for that URL. It holds
     * the parsed list, or null when the request failed.
     */
    fun getCategories(url : String) = repo.getCategories(url).map { it.data }.flowOn(repo.coroutineDispatcher).asLiveData()


}
