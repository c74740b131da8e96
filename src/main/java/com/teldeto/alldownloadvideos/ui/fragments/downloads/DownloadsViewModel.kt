/*
 * Holds the downloads for one media type as a nullable state flow, where null means a fetch is
 * running or nothing is loaded yet. loadData clears the value, waits for the repository fetch in
 * the view model scope and stores the result. The fragment can also rewrite the list directly
 * through mutableDownloads.
 */
package com.teldeto.alldownloadvideos.ui.fragments.downloads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldeto.alldownloadvideos.apis.repository.FetchDownloaderData
import com.teldeto.alldownloadvideos.data.downloaderr.framework.core.models.DownloadsModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.MediaType

@HiltViewModel
class DownloadsViewModel @Inject constructor(
    private val fetchDownloaderData: FetchDownloaderData
) : ViewModel() {

    val mutableDownloads = MutableStateFlow<List<DownloadsModel>?>(null)
    val downloads: StateFlow<List<DownloadsModel>?> = mutableDownloads.asStateFlow()

    fun loadData(mediaType: MediaType) {
        viewModelScope.launch {
            // Every call clears the list first, even a repeat for the same type, before the new
            // result arrives.
            mutableDownloads.update { null }
            val downloads = fetchDownloaderData.fetchDownloads(mediaType)
            mutableDownloads.update { downloads }
        }
    }
}
