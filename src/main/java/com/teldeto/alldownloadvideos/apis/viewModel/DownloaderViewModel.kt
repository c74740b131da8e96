/*
 * Stores the request's source url, prefix, parsed url and refresh flag, then launches
 * FetchVideoInfo in the view model's scope and passes it this view model. uiState starts at
 * IdleState.
 */
package com.teldeto.alldownloadvideos.apis.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldeto.alldownloadvideos.apis.repository.DownloadRepository
import com.teldeto.alldownloadvideos.utils.UiStates
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DownloaderViewModel(
    private val repository: DownloadRepository
) : ViewModel() {
    val uiState = MutableStateFlow<UiStates>(UiStates.IdleState)
    var parsedUrl: String = ""
    var sourceUrl: String = ""
    var prefix: String = ""
    /**
     * Each startDownload call overwrites this, so a caller can cancel only the most recent fetch.
     */
    var fetchJob: Job? = null
    var forceRefresh: Boolean = false
    fun startDownload(
        url: String,
        title: String?,
        parseUrl: String,
        preFix: String,
        forceRefresh: Boolean
    ) {
        // These fields are set before the launch, so they already hold this request's values when
        // FetchVideoInfo runs.
        this.sourceUrl = url
        this.prefix =preFix
        this.parsedUrl = parseUrl
        this.forceRefresh = forceRefresh
        // viewModelScope cancels this job when the view model is cleared.
        fetchJob = viewModelScope.launch {
            FetchVideoInfo(
                this@DownloaderViewModel,
                parseUrl,
                title,
                "YOUR_APP_ID",
                "wECqRVdJmEBbHT94bY4s4w==",
                forceRefresh
            )
        }
    }
}
