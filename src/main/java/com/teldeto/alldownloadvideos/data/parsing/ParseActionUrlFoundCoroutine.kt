/*
 * Fetches a video model for an API link on IO and adds it when one is found.
 */
package com.teldeto.alldownloadvideos.data.parsing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun ParsingHelper.parseActionUrlFound(
    urlForApi: String?,
) {
    val videoModel = withContext(Dispatchers.IO) {
        getVideoModelByApi(urlForApi ?: "")
    }
    // A null urlForApi was parsed as an empty string; a null model hides the bottom sheet instead.
    if (videoModel != null) {
        foundVideosRepository.addVideo(videoModel, null, "Js Listener Api Link Found")
    } else {
        scope.launch {
            hideBottomSheet()
        }
    }
}
