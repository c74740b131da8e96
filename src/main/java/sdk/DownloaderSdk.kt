package sdk

import com.teldeto.alldownloadvideos.data.downloaderr.domain.managers.progress_manager.InProgressVideoUi
import kotlinx.coroutines.flow.StateFlow
import progress.DownloadDao
import repositories.DownloaderRepository

/**
 * Entry to the downloader: downloader starts and controls downloads, progressManager holds the
 * queue as the screens show it.
 */
class DownloaderSdk(
    val progressManager: DownloadDao,
    val downloader: DownloaderRepository
) {
    /**
     * Every download in the queue, whatever its status, updated as the downloads go on.
     */
    fun currentProgressContentsAsFlow(): StateFlow<List<InProgressVideoUi>> = progressManager.getProgress()
}
