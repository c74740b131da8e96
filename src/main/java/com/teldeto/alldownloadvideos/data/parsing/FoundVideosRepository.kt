/*
 * Keeps the list of found videos in a single state flow and edits it only through whole-list
 * replacements. Each edit copies the current list inside update, which retries on a concurrent
 * change, and sets a new value so collectors see an emission. New finds go through addVideo, which
 * hands the model and this repository to ProcessVideoModelCoroutine on an IO coroutine. Screens
 * read getFoundedVideos, where flatMapLatest cancels the previous inner flow whenever the state
 * changes.
 */
package com.teldeto.alldownloadvideos.data.parsing

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.VideoModel
import model.VideoQuality

@Singleton
class FoundVideosRepository @Inject constructor(val parsingHelper: M3u8ParserImpl) {

    val videosState = MutableStateFlow<List<VideoModel>>(emptyList())

    fun addVideo(videoModel: VideoModel, bottomSheet: String?, reason: String?) {
        Log.d("addVideoProcess","Found - $reason  url=${videoModel.qualities.getOrNull(0)?.url}")
        // Runs on a new IO scope, so the call returns before processing ends and several finds can
        // run at once.
        CoroutineScope(Dispatchers.IO).launch {
            with(ProcessVideoModelCoroutine(this@FoundVideosRepository, videoModel, bottomSheet)) { this@launch.invoke() }
        }
    }

    /**
     * Swaps in the model at the same index so order is kept; an unknown id returns the unchanged
     * list, which emits nothing.
     */
    fun updateVideo2(id: String, models: VideoModel) {
        videosState.update { current ->
        val list = ArrayList(current)
        val index = list.indexOfFirst { it.id == id }
        Log.d("FoundVideosRepositoryImpl","updateVideo(index=$index):\nid=$id\nmodel=$models\nQualities=${list.getOrNull(0)?.qualities?.size}")
        if (index != -1) {
            list.removeAt(index)
            list.add(index, models)
            list
        } else {
            current
        }
        }
    }

    fun updateState(newList: List<VideoModel>) {
        val size = newList.size
        val qualitiesSize = newList.getOrNull(0)?.qualities?.size

        Log.d("FoundVideosRepositoryImpl", "updateState: List Size $size\nQualities=$qualitiesSize")
        // Copies newList so later edits to the caller's list do not reach the state.
        videosState.update { ArrayList(newList) }
    }

    /**
     * The found videos as the screens list them: a video with no selected quality gets its first
     * one selected (FoundVideosFlatMapLatest).
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getFoundedVideos(): Flow<List<VideoModel>> =
        videosState.flatMapLatest { flow { FoundVideosFlatMapLatest(this@FoundVideosRepository)(this, it) } }

    fun reset(from: String?) {
        Log.e("FoundVideosRepositoryImpl","reset called, cause=$from")
        // The from argument only goes to the log.
        videosState.update { emptyList() }
    }

    /**
     * Sets selected only on qualities matching both url and name; with qualities A and B and B
     * chosen, A becomes false and B true, and a quality matching none leaves all false.
     */
    fun updateQuality(videoId: String, quality: VideoQuality) {
        videosState.update { current ->
        val list = ArrayList(current)
        val index = list.indexOfFirst { it.id == videoId }
        if (index != -1) {
            val videoModel = list[index]
            val updatedQualities = videoModel.qualities.map {
                it.copy(selected = (quality.url == it.url && quality.name == it.name))
            }
            list[index] = videoModel.copy(qualities = updatedQualities)
            list
        } else {
            current
        }
        }
    }
}
