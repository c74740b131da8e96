/*
 * Keeps download entries in an in-memory map keyed by id, guards it with one mutex and publishes a
 * fresh list to a StateFlow after every change. Callers change status, progress, additions and
 * deletions through the suspend methods, which edit the map under the lock and then emit a
 * snapshot. A coroutine started at construction seeds the map from the repository, then copies
 * status and sizes from sampled snapshots into matching database rows. Additions and deletions
 * reach the repository at once, while status and progress reach it only through that periodic
 * sync.
 */
package com.teldeto.alldownloadvideos.data.downloaderr.data.downloder

import android.util.Log

import com.teldeto.alldownloadvideos.data.downloaderr.domain.managers.progress_manager.InProgressVideoUi
import com.teldeto.alldownloadvideos.data.downloaderr.entities.InProgressVideoDB

import progress.DownloadDao
import repositories.InprogressRepository
import mapper.toInProgressVideoUi
import status.DownloadStatus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@OptIn(FlowPreview::class)
internal class DownloadDaoImpl(
    private val videoDao: InprogressRepository
) : DownloadDao {

    /**
     * Keys are downloadId values as strings, so ids passed to the update methods must use that
     * form; deleteVideo parses them back with toLong.
     */
    private val inProgressVideos = mutableMapOf<String, InProgressVideoUi>()
    /**
     * Serializes every read and write of the map, from callers and from the background sync alike.
     */
    private val mutex = Mutex()

    private val mutableProgress = MutableStateFlow(emptyList<InProgressVideoUi>())
    private val progress = mutableProgress.asStateFlow()

    override fun getProgress(): StateFlow<List<InProgressVideoUi>> = progress


    init {
        // Load the stored videos once, then write progress back to the database at most once a second
        CoroutineScope(Dispatchers.IO).launch {
            // Remembered so that compareAndSet below publishes the loaded list only if no snapshot
            // was emitted meanwhile.
            var current = mutableProgress.value
            while (true) {
                val videos = mutex.withLock { videoDao.getAllInProgressVideos().map {
                    val inProgressVideoUi = it.toInProgressVideoUi()
                    inProgressVideos[inProgressVideoUi.id] = inProgressVideoUi
                    inProgressVideoUi
                } }
                // If an update emitted a snapshot during loading, this fails and the loop re-reads
                // the value and loads again instead of overwriting that snapshot.
                val updated = mutableProgress.compareAndSet(current, videos)
                if (updated) {

                    progress.sample(1000)
                        .collectLatest {
                            // collectLatest cancels a sync still running when the next sample
                            // arrives, and sampling yields at most one value per second.
                            syncWithDatabase()
                            Log.d("cvrrr", "batchUpdateDatabase")
                        }
                    break
                }
                current = mutableProgress.value
            }
        }
    }


    private suspend fun syncWithDatabase() {
        mutex.withLock {
            val videos = inProgressVideos.values.toList()
            // Rows are keyed by downloadId as a string to match the map keys; map entries with no
            // matching row are skipped.
            val videosDb = videoDao.getVideoList().associateBy { it.downloadId.toString() }

            // Update the database only for entries that changed
            videos.forEach { video ->
                val existing = videosDb[video.id]
                if (existing != null) {
                    val updatedVideo = existing.copy(
                        status = video.status.name,
                        downloadedSize = video.downloadedSize,
                        totalSize = video.totalSize
                    )
                    // The row is a data class copy, so equality skips the write when status and
                    // both sizes are unchanged.
                    if (updatedVideo != existing) {
                        videoDao.insertVideo(updatedVideo)
                    }
                }
            }
        }
    }

    override suspend fun updateStatus(id: String, status: DownloadStatus) {
        mutex.withLock {
            val inProgressVideo = inProgressVideos[id]
            if (inProgressVideo != null) {
                inProgressVideos[id] = inProgressVideo.copy(status = status)
                emitSnapshot()
            }
        }
    }

    override suspend fun addLocalVideo(localVideo: InProgressVideoDB) {
        // This check runs outside the lock; an existing row with this downloadId makes the call do
        // nothing, leaving the map untouched.
        val check = videoDao.getInProgressVideo(localVideo.downloadId)
        if(check != null){
            return
        }

        Log.d("cvv","addLocalVideo $check")
        videoDao.insertVideo(localVideo)

        mutex.withLock {
            inProgressVideos[localVideo.downloadId.toString()] = localVideo.toInProgressVideoUi()
            emitSnapshot()
        }
    }

    override suspend fun deleteVideo(id: String) {
        mutex.withLock {
            inProgressVideos.remove(id)
            videoDao.deleteVideo(id.toLong())
            emitSnapshot()
        }
    }

    override suspend fun updateProgress(id: String, downloadedSize: Long, totalSize: Long) {
        Log.d("cvrrr", "update Progress,  id=$id progress=${(downloadedSize.toFloat() / totalSize)}} downloaded= $downloadedSize $totalSize")
        mutex.withLock {
            val inProgressVideo = inProgressVideos[id]
            if (inProgressVideo != null) {
                // Downloaded size never goes backwards: with 500 stored and 300 incoming it keeps
                // 500, and with totalSize 1000 progress becomes 0.5.
                val newDownloadedSize = if (downloadedSize < inProgressVideo.downloadedSize) {
                    inProgressVideo.downloadedSize
                } else {
                    downloadedSize
                }

                inProgressVideos[id] = inProgressVideo.copy(
                    downloadedSize = newDownloadedSize,
                    totalSize = totalSize,
                    progress = newDownloadedSize.toFloat() / totalSize
                )
                emitSnapshot()
            }
        }
    }

    private fun emitSnapshot() {
        // Must run under the mutex; copying into a new list keeps later map edits out of the
        // published value.
        val newList = inProgressVideos.values.toList()
        mutableProgress.value = newList
    }


}
