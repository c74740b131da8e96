/*
 * Scans MediaStore videos newest first and turns each row whose file exists outside app storage
 * into a Video2. A row that throws is dropped on its own, so one unreadable entry does not end the
 * scan. Whatever was collected replaces type2Flow's value with fetching off; that list is empty
 * when the query returns null or no rows.
 */
package com.teldeto.alldownloadvideos.apis.repository

import android.content.ContentUris
import android.provider.MediaStore
import android.text.format.Formatter
import android.util.Log
import androidx.core.content.FileProvider
import com.teldeto.alldownloadvideos.utils.MediaUtils
import com.teldeto.alldownloadvideos.utils.Video2
import kotlinx.coroutines.flow.update
import java.io.File
import kotlin.io.use

/**
 * Collects external MediaStore videos, newest first, skipping files in app storage, and publishes
 * them to type2Flow.
 */
class FetchAllExternalVideosTask(private val repository: FetchDataRepository) {
    suspend operator fun invoke() {
        val media = mutableListOf<Video2>()
        // DATA supplies the file path used for the existence check and the FileProvider URI, while
        // _ID builds the MediaStore URI.
        val projection = arrayOf(
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DURATION,
        )

        // The query may return null, and then nothing is read; use closes the cursor on every exit
        // path.
        repository.context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            "${MediaStore.Video.Media.DATE_ADDED} DESC"
        )?.use { externalCursor ->
            if (externalCursor.count > 0) {
                // The cursor starts before the first row, so it must be moved here for the
                // isAfterLast loop to read anything.
                externalCursor.moveToFirst()

                val nameColumn = externalCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
                val idColumn = externalCursor.getColumnIndex(MediaStore.Video.Media._ID)
                val bucketColumn =
                    externalCursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
                val sizeColumn = externalCursor.getColumnIndex(MediaStore.Video.Media.SIZE)
                val dataColumn = externalCursor
                    .getColumnIndex(MediaStore.Video.Media.DATA)
                val durationColumn = externalCursor.getColumnIndex(MediaStore.Video.Media.DURATION)

                while (!externalCursor.isAfterLast) {
                    try {
                        // A null path falls back to a placeholder, which still has to pass the
                        // exists() check below.
                        val path = externalCursor.getString(dataColumn) ?: "Unknown"
                        val file = File(path)
                        if (file.exists() && !FetchDataRepository.isInAppStorage(repository, repository.context, file) && durationColumn > 0 ) {
                            var timeValue = ""
                            var dateValue = ""
                            // DATE_ADDED goes to formatDateTime, whose callback fills the two
                            // strings; they stay empty unless the callback runs before the call
                            // returns.
                            FetchDataRepository.formatDateTime(
                                repository,
                                externalCursor.getLong(
                                    externalCursor.getColumnIndex(
                                        MediaStore.Video.Media.DATE_ADDED
                                    )
                                ),
                            )  { time, date ->
                                timeValue = time
                                dateValue = date
                            }
                            val name = externalCursor.getString(nameColumn) ?: "Unknown"
                            val id = externalCursor.getString(idColumn) ?: "Unknown"
                            val bucket = externalCursor.getString(bucketColumn)
                                ?: "External Storage"
                            // A non-numeric duration makes toLong throw, and the catch turns that
                            // into a skipped row; a null duration becomes 0.
                            val duration = MediaUtils.formatDuration(externalCursor.getString(durationColumn)?.toLong()?:0)
                            // Bytes are rendered for display, so 1500000 becomes about "1.5 MB",
                            // with the units chosen by the platform.
                            val size = "${
                                Formatter.formatFileSize(
                                    repository.context,
                                    externalCursor.getLong(sizeColumn)
                                )
                            }"
                            // getUriForFile throws IllegalArgumentException when the file lies
                            // outside the provider's configured paths, so the catch skips such
                            // videos.
                            val fileUri = FileProvider.getUriForFile(
                                repository.context,
                                "${repository.context.applicationContext.packageName}.provider",
                                file)
                            val contentUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, externalCursor.getLong(idColumn))


                            media.add(
                                Video2(
                                    id = id,
                                    title = name,
                                    duration = duration,
                                    folderName = bucket,
                                    size = size,
                                    path = path,
                                    artUri = fileUri,
                                    fileUri = contentUri,
                                    dateAdded= timeValue,
                                    timeAdded= dateValue ,
                                    false,
                                    0L,
                                    sizeBytes = externalCursor.getString(durationColumn)?.toLong()?:0
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // entries that cannot be read or shared are skipped
                    }
                    // The cursor advances outside the try, so a failed row still moves it on;
                    // inside the try, one exception would repeat the same row forever.
                    externalCursor.moveToNext()
                }
            }
        }
        Log.d("cvv", "getAllExternalVideos: Size ${media.size}")
        // update discards the previous value, so a list from an earlier scan is replaced, not
        // merged.
        repository.type2Flow.update {
            DataModel.create(media, isFetchingData = false)
        }
    }
}
