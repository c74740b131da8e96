package progress

import com.teldeto.alldownloadvideos.data.downloaderr.domain.managers.progress_manager.InProgressVideoUi
import com.teldeto.alldownloadvideos.data.downloaderr.entities.InProgressVideoDB
import kotlinx.coroutines.flow.StateFlow
import status.DownloadStatus

/**
 * The download queue as the screens show it: kept in memory, written back to the in-progress
 * table. Ids are the download id as text.
 */
interface DownloadDao {
    fun getProgress(): StateFlow<List<InProgressVideoUi>>

    suspend fun updateStatus(id: String, status: DownloadStatus)

    suspend fun addLocalVideo(localVideo: InProgressVideoDB)

    suspend fun deleteVideo(id: String)

    suspend fun updateProgress(id: String, downloadedSize: Long, totalSize: Long)
}
