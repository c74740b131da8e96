/*
 * Turns a stored in-progress download row into the queue's UI item, giving its download id as text
 * and its stored status name as a DownloadStatus.
 */
package mapper

import com.teldeto.alldownloadvideos.data.downloaderr.domain.managers.progress_manager.InProgressVideoUi
import com.teldeto.alldownloadvideos.data.downloaderr.entities.InProgressVideoDB
import status.DownloadStatus

/**
 * A status name that matches no DownloadStatus becomes Idle; progress is downloadedSize divided by
 * totalSize as a float, so 250 of 1000 bytes gives 0.25.
 */
fun InProgressVideoDB.toInProgressVideoUi() = InProgressVideoUi(
    this.downloadId.toString(),
    this.url,
    this.thumb,
    this.fileName,
    this.destinationDirectory,
    this.mimeType,
    DownloadStatus.entries.find { it.name == this@toInProgressVideoUi.status } ?: run { DownloadStatus.Idle },
    this.downloadedSize,
    this.totalSize,
    this.downloadedSize.toFloat() / this.totalSize
)
