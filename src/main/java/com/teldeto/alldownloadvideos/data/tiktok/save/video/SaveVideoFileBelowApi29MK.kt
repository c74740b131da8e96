package com.teldeto.alldownloadvideos.data.tiktok.save.video

import android.app.Activity
import android.content.ContentResolver
import android.os.Build
import android.provider.MediaStore

import com.teldeto.alldownloadvideos.data.tiktok.parsing.response.VideoResponseMK
import com.teldeto.alldownloadvideos.data.save.safeCopyInto
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.MediaUtils

import java.io.File
import java.io.IOException

/**
 * Writes the stream to a file under the app's download folder (AppState.currentTitle), then registers that path with
 * MediaStore through the DATA column.
 */
class SaveVideoFileBelowApi29MK(
    private val resolver: ContentResolver
) : SaveVideoFileMK {

    @Throws(IOException::class)
    override fun invoke(activity: Activity, fileName: String, videoInProcess: VideoResponseMK): File {
        val destinationDirectory = File(AppState.currentTitle)
        if (destinationDirectory.exists().not()) {
            destinationDirectory.mkdirs()
        }

        // An existing file of the same name is reused, and the copy overwrites its contents.
        val destinationFile = File(destinationDirectory, fileName).also { it.createNewFile() }
        videoInProcess.videoInputStream.safeCopyInto(destinationFile.outputStream())

        val contentValues = buildDefaultVideoContentValues(fileName, videoInProcess.mediaType?.toString()) {
            put(MediaStore.Video.Media.DATA, destinationFile.path)
        }
        // Scan and insert run only after the copy, so both see the finished file.
        MediaUtils.scanMediaFile(activity,destinationFile)
        // Android 10 and later refuse a DATA path on insert (the save would fail before the share); there the scan
        // above registers the file.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)

        return destinationFile
    }
}
