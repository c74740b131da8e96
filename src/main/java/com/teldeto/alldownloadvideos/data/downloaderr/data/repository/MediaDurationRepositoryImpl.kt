/*
 * Reads a media file's duration in milliseconds with MediaMetadataRetriever on the IO dispatcher.
 * It returns 0 when the file is missing, has no duration metadata, holds a non-numeric value, or
 * when any step throws.
 */
package com.teldeto.alldownloadvideos.data.downloaderr.data.repository

import android.media.MediaMetadataRetriever
import android.net.Uri
import com.teldeto.alldownloadvideos.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import domain.MediaDurationRepository
import java.io.File

class MediaDurationRepositoryImpl : MediaDurationRepository {
    override suspend fun getMediaDurationByFilePath(context: BaseApplication, path: String):Long = withContext(Dispatchers.IO) {
        var duration = 0L
        try {
            val file = File(path)

            if (!file.exists()) return@withContext 0L
            val retriever = MediaMetadataRetriever()
            val durationStr = try {
                // The absolute path is parsed as a Uri without a scheme; release runs in finally
                // even when reading fails.
                retriever.setDataSource(context,Uri.parse(file.absolutePath))
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            } finally {
                retriever.release()
            }
            duration = durationStr?.toLongOrNull()?:0L

        } catch (_: Exception) {
        }
        duration
    }
}
