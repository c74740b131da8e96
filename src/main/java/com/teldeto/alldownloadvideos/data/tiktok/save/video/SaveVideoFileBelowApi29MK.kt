package com.teldeto.alldownloadvideos.data.tiktok.save.video

import android.app.Activity
import android.content.ContentResolver
import android.provider.MediaStore

import com.teldeto.alldownloadvideos.data.tiktok.parsing.response.VideoResponseMK
import com.teldeto.alldownloadvideos.utils.FileUtils
import com.teldeto.alldownloadvideos.utils.DownloadQueue

import java.io.File
import java.io.IOException

/**
 * Writes the stream to a file under DownloadQueue.downloadDirectory, then registers that path with
 * MediaStore through the DATA column.
 */
class SaveVideoFileBelowApi29MK(
    private val resolver: ContentResolver
) : SaveVideoFileMK {

    @Throws(IOException::class)
    override fun invoke(activity: Activity, fileName: String, videoInProcess: VideoResponseMK): File {
        val destinationDirectory = File(DownloadQueue.downloadDirectory)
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
        FileUtils.scanFile(activity,destinationFile)
        resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)

        return destinationFile
    }
}
