/*
 * Reacts to each emitted list of in-progress downloads: logs its size and first item, sets the
 * fragment's animationPlaying flag to whether any download has not reached Success, and toggles
 * the Lottie animation when it is not already running.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import android.util.Log
import com.teldeto.alldownloadvideos.data.downloaderr.domain.managers.progress_manager.InProgressVideoUi
import status.DownloadStatus

class InProgressListCollector(
    private val fragment: HomeFragment
) : suspend (List<InProgressVideoUi>) -> Unit {

    override suspend fun invoke(value: List<InProgressVideoUi>) {

        Log.d(
            fragment.logTag,
            "Progress : ${value.size}")
        // The logged copy blanks the URL, so only the first item's other fields appear.
        Log.d(fragment.logTag, "Item : ${value.getOrNull(0)?.copy(
            url = ""
        )}")
        Log.d(
            fragment.logTag,
            "-------------------------------------------"
        )

        // An empty list gives false, and so do three items that are all Success; one Failed item
        // among them gives true.
        val hasNonSuccessfulDownload = value.any { progress ->
            progress.status != DownloadStatus.Success
        }

        fragment.animationPlaying = hasNonSuccessfulDownload

        // When the animation is already running, only the flag changes here.
        if (!fragment.animationRunning) {
            fragment.toggleLottieAnimation()
        }
    }
}
