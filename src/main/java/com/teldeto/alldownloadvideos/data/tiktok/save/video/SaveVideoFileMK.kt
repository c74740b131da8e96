/*
 * Declares a one-call contract that writes a downloaded video to a File and may throw IOException.
 * Its Factory always returns the below-API-29 saver bound to the supplied ContentResolver,
 * whatever the device version.
 */
package com.teldeto.alldownloadvideos.data.tiktok.save.video

import android.app.Activity
import android.content.ContentResolver

import com.teldeto.alldownloadvideos.data.tiktok.parsing.response.VideoResponseMK

import java.io.File
import java.io.IOException

fun interface SaveVideoFileMK {

    @Throws(IOException::class)
    operator fun invoke(activity: Activity, fileName: String, videoInProcess: VideoResponseMK): File

    class Factory(private val contentResolver: ContentResolver) {
        fun create(): SaveVideoFileMK {
            return SaveVideoFileBelowApi29MK(contentResolver)

        }
    }

}
