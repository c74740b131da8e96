/*
 * Declares the queue's row operations keyed by a Long id; getAllInProgressVideos is the only read
 * that is not suspend, so it can run outside a coroutine.
 */
package repositories

import com.teldeto.alldownloadvideos.data.downloaderr.entities.InProgressVideoDB

/**
 * The stored rows of the download queue (table InProgressVideoDB).
 */
interface InprogressRepository {
    suspend fun insertVideo(video: InProgressVideoDB)

    suspend fun deleteVideo(id: Long)

    suspend fun getVideoListFlow(): List<InProgressVideoDB>

    fun getAllInProgressVideos(): List<InProgressVideoDB>

    suspend fun getVideoList(): List<InProgressVideoDB>

    suspend fun getInProgressVideo(id: Long): InProgressVideoDB?
}
