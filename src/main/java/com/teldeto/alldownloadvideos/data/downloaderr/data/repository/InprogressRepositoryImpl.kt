/*
 * Passes each InprogressRepository call on to InProgressVideoDao unchanged, except that
 * deleteVideo turns the Long id into its decimal string. getAllInProgressVideos is the only method
 * that does not suspend, so it runs on the caller's thread.
 */
package com.teldeto.alldownloadvideos.data.downloaderr.data.repository

import com.teldeto.alldownloadvideos.data.downloaderr.entities.InProgressVideoDB
import repositories.InprogressRepository
import download.db.InProgressVideoDao

class InprogressRepositoryImpl(private val dao: InProgressVideoDao) : InprogressRepository {

    override suspend fun insertVideo(video: InProgressVideoDB) {
        return dao.insertVideo(video)
    }

    override suspend fun deleteVideo(id: Long) {
        return dao.deleteVideo(id.toString())
    }

    override suspend fun getVideoListFlow(): List<InProgressVideoDB> {
        return dao.getVideoListFlow()
    }

    override fun getAllInProgressVideos(): List<InProgressVideoDB> {
        return dao.getAllInProgressVideos()
    }

    override suspend fun getVideoList(): List<InProgressVideoDB> {
        return dao.getVideoList()
    }

    /**
     * Returns null when no row matches; resumeDownloading then enqueues nothing.
     */
    override suspend fun getInProgressVideo(id: Long): InProgressVideoDB? {
        return dao.getInProgressVideo(id)
    }
}
