/*
 * Computes the activity's cache directory size by summing it with MediaUtils.getFolderSize and
 * formats it as readable text.
 */
package com.teldeto.alldownloadvideos.utils

import android.app.Activity
import android.text.format.Formatter

class AppCacheSizeCoroutine(private val context: Activity) {

    operator fun invoke(): String {
        // Any exception while reading the folder yields an empty string instead of propagating.
        return try {
            val cacheDir = context.cacheDir
            formatFileSize(MediaUtils.getFolderSize(cacheDir))
        } catch (e: Exception) {
            ""
        }

    }

    private fun formatFileSize(sizeInBytes: Long): String {
        return Formatter.formatFileSize(context, sizeInBytes)
    }
}
