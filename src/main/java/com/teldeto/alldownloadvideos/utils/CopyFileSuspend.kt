/*
 * Copies a file into a subfolder of the directory held in AppState.currentUrl and creates the
 * folder if it is missing. A dataType of 6 maps to Music, 7 to Videos, and any other value to
 * Images. After the copy, it switches to the main dispatcher, runs a media scan on the copy and
 * passes true to the callback.
 */
package com.teldeto.alldownloadvideos.utils

import android.app.Activity
import java.io.File
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.withContext

suspend fun copyFile(
    dataType: Int, src: File, mainCoroutineDispatcher: MainCoroutineDispatcher,
    context: Activity, callBacks: (Boolean) -> Unit
) {
    val path = when (dataType) {
        6 -> "Music"
        7 -> "Videos"
        else -> "Images"
    }
    val myDir = File("${AppState.currentUrl}/$path/")
    if (!myDir.isDirectory) myDir.mkdirs()
    val dst = File("${AppState.currentUrl}/$path/${src.name}")
    MediaUtils.copyFileSafely(src, dst)
    withContext(mainCoroutineDispatcher) {
        MediaUtils.scanMediaFile(context, dst)
        callBacks.invoke(true)
    }
}
