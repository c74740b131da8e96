package domain

import com.teldeto.alldownloadvideos.BaseApplication

/**
 * Length of a stored media file in milliseconds.
 */
interface MediaDurationRepository {
    suspend fun getMediaDurationByFilePath(context: BaseApplication, path: String): Long
}
