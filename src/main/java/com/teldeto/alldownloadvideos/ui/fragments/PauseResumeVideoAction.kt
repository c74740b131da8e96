package com.teldeto.alldownloadvideos.ui.fragments

import com.teldeto.alldownloadvideos.data.downloaderr.domain.managers.progress_manager.InProgressVideoUi
import download.DownloadStatus

class PauseResumeVideoAction(
    private val item: InProgressVideoUi,
    private val queueFragment: QueueFragment
) {
    suspend operator fun invoke() {
        // Only the Progress status pauses. Every other status, whether paused, failed or queued,
        // goes to resumeDownload.
        if (item.status == DownloadStatus.Progress) {
            queueFragment.downloaderRepository.pauseDownload(item.id.toLong())
        } else {
            queueFragment.downloaderRepository.resumeDownload(item.id.toLong())
        }
    }
}
