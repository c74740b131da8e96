/*
 * Loads the sliced video list on the storage dispatcher, then back in the caller's context
 * replaces the adapter's items, writes the video count into both header texts and hides the
 * progress bar.
 */
package com.teldeto.alldownloadvideos.ui.activities

import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.fetchAllSlicedVideos
import kotlinx.coroutines.withContext
import app.binding.ListScreenBinding

class SetAdapterDataCoroutine(
    private val activity: WaSliceDetailActivity,
    private val binding: ListScreenBinding,
)  {
    suspend operator fun invoke() {
        val videoList = withContext(
            activity.storage.coroutineDispatcher
        ) { activity.activityContext.fetchAllSlicedVideos() }
        val sliceAdapter = activity.sliceAdapter
        sliceAdapter.items = videoList
        // The whole list is redrawn because items was replaced as a whole.
        sliceAdapter.notifyDataSetChanged()
        // Both strings receive videoList.size, so three videos format each text with 3.
        binding.titleText.text = String.format(
            activity.activityContext.getString(R.string.videos_from_s),
            videoList.size
        )
        binding.subtitleText.text = String.format(activity.activityContext.getString(R.string.s_Videos), videoList.size)
        AppState.setVisibleOrGone(binding.progressBar, false)
    }
}
