package com.teldeto.alldownloadvideos.data.downloaderr.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class FolderFromNameCoroutine(
    private val filePath: String,
    private val name: String
) {

    suspend fun find(): String {
        // Load
        val items = File(filePath).listFiles()

        // On each path
        for (singleItem in items.orEmpty()) {
            // The first subdirectory that does not match ends the loop, and its recursive result
            // is returned even when empty.
            if (singleItem.isDirectory && singleItem.name == name) {
                return singleItem.path
            } else if (singleItem.isDirectory) {
                return withContext(Dispatchers.IO) {
                    FolderFromNameCoroutine(singleItem.path, name).find()
                }
            }
        }

        // Empty string means not found; a missing or unlistable path also ends here.
        return ""
    }
}
