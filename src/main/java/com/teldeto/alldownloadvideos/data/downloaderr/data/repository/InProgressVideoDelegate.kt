package com.teldeto.alldownloadvideos.data.downloaderr.data.repository

import androidx.sqlite.db.SupportSQLiteQuery
import com.teldeto.alldownloadvideos.data.downloaderr.entities.InProgressVideoDB
import kotlinx.coroutines.flow.Flow
import domain.InProgressVideoRepository
import download.db.InProgressVideoDao

/**
 * Forwards every call to the DAO unchanged, adding no caching or threading of its own.
 */
class InProgressVideoDelegate(private val dao: InProgressVideoDao) : InProgressVideoRepository {

    override suspend fun insertVideo(video: InProgressVideoDB) {
        return dao.insertVideo(video)
    }

    override suspend fun deleteVideo(id: Long) {
        // The DAO keys this delete by a string id, so the numeric id is converted first.
        return dao.deleteVideo(id.toString())
    }

    override fun getVideoListFlow(query: SupportSQLiteQuery): Flow<List<InProgressVideoDB>> {
        return dao.getVideoListFlow(query)
    }

    override fun getAllInProgressVideos(): List<InProgressVideoDB> {
        return dao.getAllInProgressVideos()
    }

    override fun getVideoList(query: SupportSQLiteQuery): List<InProgressVideoDB> {
        return dao.getVideoList(query)
    }

    override suspend fun getInProgressVideo(id: Long): InProgressVideoDB? {
        return dao.getInProgressVideo(id)
    }
}
