/*
 * Starts, pauses, resumes and deletes downloads, each keyed by a millisecond timestamp id that is
 * used both as a Long and as its decimal string. The same id is used for the DownloadDao row, the
 * in-memory WorkerDownloadingModel map and the DownloadingWorker work. Start and resume both store
 * the model with putModel before calling enqueueWork. Delete cancels the work, removes the row,
 * then deletes the download folder, which it finds by the URL's name-based UUID, and cancels two
 * notifications.
 */
package com.teldeto.alldownloadvideos.data.downloaderr.data.repository

import android.content.Context
import android.util.Log
import com.teldeto.alldownloadvideos.data.downloaderr.data.worker.DownloadingWorker
import com.teldeto.alldownloadvideos.data.downloaderr.domain.model.WorkerDownloadingModel
import com.teldeto.alldownloadvideos.data.downloaderr.entities.InProgressVideoDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import notifications.NotificationHelper
import progress.DownloadDao
import repositories.DownloaderRepository
import repositories.InprogressRepository
import status.DownloadStatus
import java.io.File
import java.util.UUID

class DownloaderRepositoryImpl(
    private val application: Context,
    private val downloadDao: DownloadDao,
    private val inProgressVideoRepository: InprogressRepository,
    private val notificationHelper: NotificationHelper
) : DownloaderRepository {
    /**
     * Held only in memory, so an entry lasts only for the process; resumeDownloading rebuilds it
     * from the in-progress table.
     */
    private val workerModels = HashMap<String, WorkerDownloadingModel>()
    override fun getModel(id: String): WorkerDownloadingModel? {
        return workerModels[id]
    }

    override fun putModel(id: String, model: WorkerDownloadingModel) {
        workerModels[id] = model
    }

    override suspend fun deleteDownloading(id: Long) {
        withContext(Dispatchers.IO) {
            try {
                val list = downloadDao.getProgress().value
                // An id missing from the current progress list returns here, so nothing is
                // cancelled, deleted or unnotified.
                val find = list.firstOrNull { it.id == id.toString() } ?: return@withContext
                // Work is cancelled under the same id string that enqueueWork used, before the row
                // and files are removed.
                DownloadingWorker.cancelWork(application, id.toString())
                downloadDao.deleteVideo(id.toString())
                val fileName = find.url
                // The download folder is named after the UUID of the URL
                val startName = UUID.nameUUIDFromBytes(fileName.toByteArray()).toString()
                // Searches filesDir and its subfolders for a folder with exactly this name; an
                // empty result means none was found, and the file step is skipped.
                val path = FolderFromNameCoroutine(
                    application.filesDir.absolutePath, startName
                ).find()
                if (!path.isBlank()) {
                    val file = File(path)
                    var flag = true
                    // Bottom-up order deletes each folder's contents before the folder itself;
                    // flag turns false at the first entry that is still present after delete and
                    // stays false.
                    file.walkBottomUp().forEach {
                        if ((it.delete() || !it.exists()) && flag) {
                            flag = true
                        } else {
                            flag = false
                        }
                    }
                    Log.d(
                        "deleteDownloading",
                        "path = $path $flag ${File(path).listFiles()?.map { it.name }}"
                    )
                }
                // toInt keeps only the low 32 bits of the millisecond id; both that value and the
                // value plus one are cancelled.
                notificationHelper.notifier.notificationManager.cancel(null, id.toInt() + 1)
                notificationHelper.notifier.notificationManager.cancel(null, id.toInt())
            } catch (e: Exception) {
                // Any failure, including in the lookup, is only logged, so later steps such as the
                // notification cancels are skipped.
                Log.d("deleteDownloading", "path = exce= $e")
            }
        }
    }

    override suspend fun pauseDownloading(id: Long) {
        Log.d("pause sdk", "onDownloadingPaused null")
        // The row is marked Paused before the work is cancelled; the row and the map entry are
        // kept for resuming.
        downloadDao.updateStatus(id.toString() , DownloadStatus.Paused)
        DownloadingWorker.cancelWork(application, id.toString())
    }

    override suspend fun resumeDownloading(id: Long) {
        downloadDao.updateStatus(id.toString() , DownloadStatus.Progress)
        // Without an in-progress row the status still becomes Progress, but no model is stored and
        // no work is enqueued.
        val findNow = inProgressVideoRepository.getInProgressVideo(id)
        if (findNow != null) {
            val worker = WorkerDownloadingModel(
                "$id", findNow.url, findNow.fileName, findNow.destinationDirectory,
                findNow.mimeType, findNow.headers, findNow.showNotification, findNow.supportChunks
            )
            putModel("$id", worker)
            DownloadingWorker.enqueueWork(application, id.toString())
        }
    }

    override suspend fun startDownloading(
            url: String,
            fileName: String?,
            destinationDirectory: String,
            mimeType: String,
            userAgent: String,
            headers: Map<String, String>,
            showNotification: Boolean,
            supportChunks: Boolean
    ): Long {
        Log.d("MyDownloadManager", "startDownloading")
        // This timestamp becomes the row key, the map key and the work name; the caller gets it
        // back to pause, resume or delete.
        val idD = System.currentTimeMillis()
        val p = destinationDirectory
        // A null fileName is stored as an empty string, and both sizes start at 0 until the
        // download reports progress.
        val insertVideo = InProgressVideoDB(
                downloadId = idD,
                url = url,
                fileName = fileName ?: "",
                destinationDirectory = p,
                mimeType = mimeType,
                thumb = "",
                headers = headers,
                showNotification = showNotification,
                supportChunks = supportChunks,
                status = DownloadStatus.Progress.name,
                downloadedSize = 0L,
                totalSize = 0L
        )
        downloadDao.addLocalVideo(insertVideo)
        val worker = WorkerDownloadingModel(
                "$idD", url, fileName ?: "", destinationDirectory,
                mimeType, headers, showNotification, supportChunks
        )
        // The model is stored before the work is enqueued, so it is already in the map when the
        // work is queued.
        putModel("$idD", worker)
        DownloadingWorker.enqueueWork(application, idD.toString())
        return idD
    }
}
