/*
 * Holds one StateFlow of DataModel for the UI, fed from repository flows picked by an integer
 * type. getDataByType starts a collector that copies the chosen type's list and fetching flag into
 * that state. Removal edits the repository's flow for a type, while filtering reads the
 * repository's full list and writes the result straight into the state. Fetching external videos
 * marks the repository's type2 flow as fetching, then launches the task in the repository's own
 * scope.
 */
package com.teldeto.alldownloadvideos.apis.viewModel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldeto.alldownloadvideos.apis.repository.DataModel
import com.teldeto.alldownloadvideos.apis.repository.FetchAllExternalVideosTask
import com.teldeto.alldownloadvideos.apis.repository.FetchDataRepository
import com.teldeto.alldownloadvideos.data.downloaderr.framework.core.models.DownloadsModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FetchDataViewModel @Inject constructor(
    val repository: FetchDataRepository, val coroutineScope: CoroutineScope
) : ViewModel() {


    /** Set by the status screen's refresh button before it reloads. */
    var refreshing = false

    val mutableState: MutableStateFlow<DataModel> = MutableStateFlow(DataModel())

    val state: StateFlow<DataModel> = mutableState.asStateFlow()


    fun fetchAllExternalVideos() {
        Log.d("cvv", "getAllExternalVideos: Called")
        val repositoryFlow = repository.type2Flow
        // Skip when a fetch is already running
        if (repositoryFlow.value.isFetchingData) return
        // Marking the flow as fetching before the launch makes a second call return at the guard
        // above.
        repositoryFlow.update {
            DataModel.startFetching(it)
        }

        // This runs in the repository's scope, not viewModelScope, so clearing this view model
        // does not cancel the task.
        repository.scope.launch { FetchAllExternalVideosTask(repository)() }


    }

    /**
     * The suffix check is case-sensitive, so "song.MP3" returns false.
     */
    fun isAudioFile(name: String): Boolean {
        return name.endsWith(".opus") || name.endsWith(".mp3") || name.endsWith(".aac") || name.endsWith(
            ".m4a"
        ) || name.endsWith(".ogg")

    }

    // Removes the entry whose path matches the given download from the list of this type
    fun removeDownload(type: Int, model: DownloadsModel) {
        val dataFlow = repository.getDataFlowByType(type)
        dataFlow.update { current ->
            val list = current.mediaList.toMutableList()
            // Only the first entry with a matching path is removed, and with no match the current
            // model is returned unchanged.
            val index = list.indexOfFirst { it.path == model.path }
            if (index == -1) current else {
                list.removeAt(index)
                DataModel.create(list, current.isFetchingData)
            }
        }
    }

    fun filterItemFromList(type: Int, filter: String) {
        viewModelScope.launch {
            FilterItemsLambda(filter, this@FetchDataViewModel, type).invokeSuspend()
        }
    }

    private var dataJob: Job? = null

    fun getDataByType(type: Int) {
        // Cancelling the old job stops the previous type's collector, so only one type feeds the
        // state at a time.
        dataJob?.cancel()
        dataJob = viewModelScope.launch {
            val dataFlow = repository.getReadOnlyFlowByType(type)
            // Each call replaces the previous collector.
            dataFlow.collectLatest { data ->
                val isFetching = data.isFetchingData
                val mediaList = data.mediaList
                // The previous model is ignored, and each emission replaces the state wholesale.
                mutableState.update { model ->
                    DataModel.create(mediaList, isFetching)
                }
            }
        }
    }

}
