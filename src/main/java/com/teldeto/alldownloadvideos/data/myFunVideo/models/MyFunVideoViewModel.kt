package com.teldeto.alldownloadvideos.data.myFunVideo.models

import androidx.lifecycle.ViewModel

import com.teldeto.alldownloadvideos.data.myFunVideo.repo.MyFunVideoRepository

import livedata.LiveDataAdapter

class MyFunVideoViewModel(private val repo: MyFunVideoRepository) : ViewModel() {

    /**
     * Every call queries the repository again and returns a new LiveData for that URL.
     */
    fun getCategories(url : String) = LiveDataAdapter.asLiveData(repo.getCategories(url))


}
