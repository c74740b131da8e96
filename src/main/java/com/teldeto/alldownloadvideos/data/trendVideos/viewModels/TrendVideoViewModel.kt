/*
 * Turns the repository's video-URL flow into LiveData that carries only each result's data field.
 */
package com.teldeto.alldownloadvideos.data.trendVideos.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.teldeto.alldownloadvideos.data.trendVideos.repo.TrendVideoRepo
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Each call builds a new LiveData. flowOn runs the repository flow and the mapping on the
 * repository's dispatcher, and collection starts once the LiveData has an active observer.
 */
class TrendVideoViewModel(val repo: TrendVideoRepo) : ViewModel() {

    /**
     * The hot videos, or null when the request failed.
     */
    fun getTrendVideos() = repo.getVideoUrls().map { it.data }.flowOn(repo.coroutineDispatcher).asLiveData()
}
