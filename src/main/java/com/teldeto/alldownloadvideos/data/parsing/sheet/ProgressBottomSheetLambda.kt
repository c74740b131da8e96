/*
 * Collects the repository's in-progress downloads and mirrors the first one in Progress onto the
 * info panel as a percentage and a downloaded/total size. collectLatest cancels the block whenever
 * a new list arrives, so the ten-second wait before dismissing the sheet only finishes if no newer
 * list comes in. The helper's progress field and the caller's isDownloadingShown flag persist
 * across emissions. trackedId links one emission to the next so that an ended download is logged
 * once.
 */
package com.teldeto.alldownloadvideos.data.parsing.sheet

import analytics.AnalyticsLogger
import android.app.Activity
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.MediaUtils
import app.binding.InfoPanelBinding
import status.DownloadStatus
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

internal suspend fun VideosParsingSheetHelper.progressBottomSheetLambda(
    activity: Activity,
    sheet: BottomSheetDialog,
    binding: InfoPanelBinding,
    isDownloadingShown: Ref.BooleanRef
){
    // The download this sheet last showed; its end is logged once, when it leaves Progress.
    var trackedId: String? = null
    this.inProgressRepository.getProgress()
        .collectLatest { items ->
            val active = items.filter {
                // Keeps downloads that are neither Success nor at full progress; a progress of 1f
                // or more drops an item even if its status lags.
                it.status != DownloadStatus.Success &&
                        it.progress < 1f
            }
            val item = active.firstOrNull { it.status == DownloadStatus.Progress }
            // Looked up before trackedId is replaced, so it is the previously shown download once
            // its status has left Progress, and its outcome is logged on that one emission.
            val finished = items.firstOrNull { it.id == trackedId && it.status != DownloadStatus.Progress }
            trackedId = item?.id
            val rawProgress = (item?.progress ?: 0f) * 100f
            // Example: progress 0.456 gives 45.6, shown as 46%; a negative value is clamped to 0.
            val currentProgress = if (rawProgress < 0f) 0f else rawProgress

            // Update UI
            binding.sizeText.text = "${currentProgress.roundToInt()}%"

            binding.sizeText.visibility = if (active.isNotEmpty()) View.VISIBLE else View.GONE
            binding.durationText.text =
                formatFileSize(item?.downloadedSize)+"/"+formatFileSize(item?.totalSize)
            binding.durationText.visibility = if (formatFileSize(item?.downloadedSize).isNotEmpty()) View.VISIBLE else View.GONE

            // Remember the first progress value
            if (this.progress == 0f) {
                this.progress = currentProgress
            }

            if (active.isEmpty()) {
                // Swaps back to the action group only if this sheet has already shown a download.
                if (isDownloadingShown.element) {
                    binding.detailsGroup.visibility = View.INVISIBLE
                    AppState.setVisibilityFlag(binding.actionGroup, true)
                }
            } else {
                isDownloadingShown.element = true
                AppState.setVisibilityFlag(binding.detailsGroup,true)
                binding.actionGroup.visibility = View.INVISIBLE
            }

            // Dismiss after a delay when nothing is downloading and no progress was recorded
            if (item == null && progress <= 0f) {
                delay(10000)
                if (!activity.isDestroyed && !activity.isFinishing) {
                    sheet.dismiss()
                }
            }
            if (finished?.status==DownloadStatus.Failed){
                AnalyticsLogger.logEvent("download_fail")
                AnalyticsLogger.logEvent("Download_failed_${MediaUtils.pathPrefix}")
            }else if (finished?.status==DownloadStatus.Success){
                AnalyticsLogger.logEvent("download_successfully")

            }
        }
}
