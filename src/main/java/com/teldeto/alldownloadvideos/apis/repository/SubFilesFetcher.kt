/*
 * Lists a file's direct children, returning an empty list when listFiles returns null.
 */
package com.teldeto.alldownloadvideos.apis.repository

import java.io.File

class SubFilesFetcher(val file: File){
    suspend fun getSubFiles(): List<File> {
        return file.listFiles()?.toList() ?: emptyList()
    }
}
