package repositories

import com.teldeto.alldownloadvideos.data.downloaderr.domain.model.WorkerDownloadingModel

/**
 * Starts, pauses, resumes and cancels downloads; each runs in a DownloadingWorker that reads its
 * model from here by id.
 */
interface DownloaderRepository {
    fun getModel(id: String): WorkerDownloadingModel?

    fun putModel(id: String, model: WorkerDownloadingModel)

    suspend fun deleteDownloading(id: Long)

    suspend fun pauseDownloading(id: Long)

    suspend fun resumeDownloading(id: Long)

    /**
     * Returns the new download's id.
     */
    suspend fun startDownloading(
        url: String,
        fileName: String?,
        destinationDirectory: String,
        mimeType: String,
        userAgent: String,
        headers: Map<String, String>,
        showNotification: Boolean,
        supportChunks: Boolean
    ): Long
}
