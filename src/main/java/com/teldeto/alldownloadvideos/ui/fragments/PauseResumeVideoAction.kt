package com.teldeto.alldownloadvideos.ui.fragments

import com.teldeto.alldownloadvideos.data.downloaderr.domain.managers.progress_manager.InProgressVideoUi
import status.DownloadStatus

class PauseResumeVideoAction(
    private val item: InProgressVideoUi,
    private val queueFragment: QueueFragment
) {
    suspend operator fun invoke() {
        // Only the Progress status pauses. Every other status, whether paused, failed or queued,
        // goes to resumeDownloading.
        if (item.status == DownloadStatus.Progress) {
            queueFragment.downloaderRepository.pauseDownloading(item.id.toLong())
        } else {
            queueFragment.downloaderRepository.resumeDownloading(item.id.toLong())
        }
    }
}
