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
            // A subdirectory that does not match is searched in turn; the loop goes on when
            // nothing is found inside it.
            if (singleItem.isDirectory && singleItem.name == name) {
                return singleItem.path
            } else if (singleItem.isDirectory) {
                val found = withContext(Dispatchers.IO) {
                    FolderFromNameCoroutine(singleItem.path, name).find()
                }
                if (found.isNotEmpty()) return found
            }
        }

        // Empty string means not found; a missing or unlistable path also ends here.
        return ""
    }
}
