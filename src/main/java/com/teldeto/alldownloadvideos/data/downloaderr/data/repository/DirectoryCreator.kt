/*
 * Creates the directory and any missing parents; returns false if it already exists or creation
 * fails.
 */
package com.teldeto.alldownloadvideos.data.downloaderr.data.repository

import java.io.File

class DirectoryCreator {

    fun createDirectory(directory: File): Boolean {
        if (!directory.exists()) {
            return directory.mkdirs()
        }
        return false;
    }
}
