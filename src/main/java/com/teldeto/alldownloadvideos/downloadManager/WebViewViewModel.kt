/*
 * Holds the browser screen's UI state in a MutableStateFlow, with state as its read-only view. On
 * creation it resets the found-videos repository and then observes it, switching to the latest
 * list of found videos whenever the repository's state changes. Each non-empty list marks the
 * download button as highlighted and shows it when the current URL passes validation.
 * parsingHelper and sheet are exposed for callers.
 */
package com.teldeto.alldownloadvideos.downloadManager

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.teldeto.alldownloadvideos.data.downloaderr.DownloadDependencies
import com.teldeto.alldownloadvideos.data.parsing.FoundVideosRepository
import com.teldeto.alldownloadvideos.data.parsing.M3u8ParserImpl
import com.teldeto.alldownloadvideos.data.parsing.ParsingHelper
import com.teldeto.alldownloadvideos.data.parsing.sheet.VideosParsingSheetHelper

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WebViewViewModel @Inject constructor(
    val parsingHelper: ParsingHelper,
    private val urlParser: M3u8ParserImpl,
    private val videosListManager: FoundVideosRepository,
    downloadDependencies: DownloadDependencies,
    ) : ViewModel() {

    private val TAG = "WebViewViewModel"

    val mutableState = MutableStateFlow(HomeScreenState())
    val state = mutableState.asStateFlow()

    var sheet: VideosParsingSheetHelper? = null

    init {
        // The reset runs synchronously in the constructor, before the collecting coroutine is
        // launched.
        videosListManager.reset("We Are Starting")
        viewModelScope.launch {
            videosListManager.videosState
                .asStateFlow()
                .flatMapLatest {
                    videosListManager.getFoundedVideos()
                }
                .collect { videoModels ->
                    val lastModel= videoModels.firstOrNull() ?: return@collect
                    Log.d(TAG, "Collected Found Video: $lastModel")
                    Log.d(
                        TAG,
                        "show download button: ${M3u8ParserImpl.isValidUrl(state.value.currentUrl)}"
                    )
                    // update applies the copy atomically. Visibility is recomputed from the
                    // current URL at emission time, not from the found video.
                    mutableState.update {
                        it.copy(
                            canShowDownloadBtn = M3u8ParserImpl.isValidUrl(state.value.currentUrl),
                            highlightDownloadBtn = true
                        )
                    }
                }
        }
    }
}
