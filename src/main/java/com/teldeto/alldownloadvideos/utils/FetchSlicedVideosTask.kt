/*
 * Lists the files in the SHARE_TO_WA folder under AppState.currentUrl as Video2 entries with
 * content URIs. Each file becomes one Video2 holding its position as id, its name, its absolute
 * path and a URI from the app's FileProvider; the other fields stay empty, false or zero. Every
 * failure is swallowed, so the caller gets an empty or partial list instead of an exception.
 */
package com.teldeto.alldownloadvideos.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.util.Arrays

internal suspend fun Context.fetchAllSlicedVideos(): ArrayList<Video2> {
    val videosList = ArrayList<Video2>()

    try {
        val dir = File("${AppState.currentUrl}/SHARE_TO_WA/")

        if (dir.exists()) {
            // listFiles returns null when the path is not a readable directory, which yields no
            // entries.
            val files = dir.listFiles() ?: emptyArray()

            // Sort files by path
            try {
                // File compares by pathname; if sorting fails, the listing order is kept.
                Arrays.sort(files)
            } catch (e: Exception) {
                // ignore
            }

            var index = 0
            for (file in files) {
                try {
                    // The index is incremented before the add, so a failed file still uses a
                    // number: if file 2 fails, the ids are 1 and 3.
                    index++
                    videosList.add(
                        Video2(
                            index.toString(),
                            file.name,
                            "",
                            "",
                            "",
                            file.absolutePath,
                            FileProvider.getUriForFile(
                                this@fetchAllSlicedVideos,
                                applicationContext.packageName + ".provider", file
                            ),
                            Uri.EMPTY,
                            "",
                            "",
                            false,
                            0L,
                            0L
                        )
                    )
                } catch (e: Exception) {
                    // ignore
                }
            }
        }
    } catch (e: Exception) {
        // ignore
    }

    return videosList
}
