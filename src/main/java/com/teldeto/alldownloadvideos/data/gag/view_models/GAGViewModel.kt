package com.teldeto.alldownloadvideos.data.gag.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.teldeto.alldownloadvideos.data.gag.repo.GAGRepo
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * repo is reachable only inside this class.
 */
class GAGViewModel(private val repo: GAGRepo) : ViewModel() {

    /**
     * The posts of the page at url; null when the request failed or the page holds no posts.
     */
    fun getCategories(url: String) =
        repo.getCategories(url).map { it.data?.data?.posts }.flowOn(repo.coroutineDispatcher).asLiveData()
}
