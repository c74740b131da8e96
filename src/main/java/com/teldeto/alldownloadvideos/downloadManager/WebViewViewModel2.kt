/*
 * Holds the browser screen's state in a private flow and exposes it read-only as uiState. On
 * creation it resets the found-videos repository and collects its list. Whenever that list has a
 * first entry, the download button is highlighted, and it may be shown only if the current url
 * passes the parser's check. launchSearchOrScheduleDownload stores the url before it forwards a
 * search-card click, so later videos are checked against that url.
 */
package com.teldeto.alldownloadvideos.downloadManager

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldeto.alldownloadvideos.data.downloaderr.DownloadDependencies
import com.teldeto.alldownloadvideos.data.parsing.FoundVideosRepository
import com.teldeto.alldownloadvideos.data.parsing.ParsingHelper
import com.teldeto.alldownloadvideos.data.parsing.M3u8ParserImpl
import com.teldeto.alldownloadvideos.data.parsing.sheet.VideosParsingSheetHelper
import com.teldeto.alldownloadvideos.ui.activities.ActivityClickListener2
import com.teldeto.alldownloadvideos.ui.activities.SocialMediaActivity
import com.teldeto.alldownloadvideos.utils.SocialPlatform
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class WebViewViewModel2 @Inject constructor(
    parsingHelper: ParsingHelper,
    private val urlParser: M3u8ParserImpl,
    private val videosListManager: FoundVideosRepository,
    downloadDependencies: DownloadDependencies?
) : ViewModel() {
    private val tag = "WebViewViewModel"

    /**
     * Only this class writes the state, and each change goes through update with copy, so the
     * other fields are kept.
     */
    private val stateFlow = MutableStateFlow(HomeScreenState())

    val uiState = stateFlow.asStateFlow()


    /**
     * Starts null, and this class never sets it.
     */
    var parsingSheetHelper: VideosParsingSheetHelper? = null

    /**
     * Keeps the link as the current url and runs it through the screen's open-link path (host
     * check against the platform, then the scrape and the found-videos sheet).
     */
    fun launchSearchOrScheduleDownload(activity: SocialMediaActivity, url: String, platform: SocialPlatform, openWebView: Boolean) {
        // The url is stored before the click so that the init collector checks this url when a
        // video is found.
        stateFlow.update { it.copy(currentUrl = url) }
        ActivityClickListener2(2, activity.binding, activity).onClick(activity.binding.searchCard)
    }

    init {
        videosListManager.reset("We Are Starting")
        // Collection runs in viewModelScope, so it stops when the view model is cleared. An empty
        // list changes nothing.
        viewModelScope.launch {
            videosListManager.videosState
                .collectLatest { videosList ->
                    videosList.getOrNull(0)?.let { flowIt ->
                        val currentUrl = uiState.value.currentUrl
                        Log.d(tag, "Collected Found Video: ${flowIt}")
                        val showDownloadBtn = M3u8ParserImpl.isValidUrl(currentUrl)
                        Log.d(tag, "show download button: ${showDownloadBtn}")
                        // For example, an invalid current url still sets the highlight but makes
                        // canShowDownloadBtn false.
                        stateFlow.update {
                            it.copy(
                                highlightDownloadBtn = true,
                                canShowDownloadBtn = M3u8ParserImpl.isValidUrl(uiState.value.currentUrl)
                            )
                        }
                    }
                }
        }
    }

}
