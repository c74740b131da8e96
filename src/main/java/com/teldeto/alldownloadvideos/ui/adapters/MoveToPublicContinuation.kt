/*
 * Copies a private file into a public folder chosen by the adapter's folderType, then, on the main
 * dispatcher, scans the copy into the media store and reports true.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.MediaUtils
import java.io.File
import kotlinx.coroutines.withContext

internal suspend fun PrivateVideosAdapter.moveToPublic(
    src: File,
    callBacks: (success: Boolean) -> Unit
) {
    // Type 6 uses AppState.lastUrl with Music and 7 uses currentTitle with Videos. withDefault
    // makes getValue return lastTitle with Images for any other type, such as 8.
    val folderMap = mapOf(
        6 to (AppState.lastUrl to "Music"),
        7 to (AppState.currentTitle to "Videos")
    ).withDefault { AppState.lastTitle to "Images" }

    val (basePath, subfolder) = folderMap.getValue(folderType)
    val targetDir = File("$basePath/$subfolder/").apply {
        if (!isDirectory) mkdirs()
    }

    val destination = File("$basePath/$subfolder/${src.name}")

    MediaUtils.copyFileSafely(src, destination)
    withContext(mainCoroutineDispatcher) {
        MediaUtils.scanMediaFile(activity, destination)
        callBacks.invoke(true)
    }
}
