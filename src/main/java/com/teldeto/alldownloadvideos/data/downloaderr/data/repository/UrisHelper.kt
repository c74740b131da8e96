package com.teldeto.alldownloadvideos.data.downloaderr.data.repository

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * Maps a file path of shared storage to its MediaStore content uri.
 */
class UrisHelper {
    /**
     * The content uri of the MediaStore row for filePath, or null when the file is not indexed.
     */
    fun getActualUri(filePath: String, context: Context): Uri? {
        val collection = MediaStore.Files.getContentUri("external")
        context.contentResolver.query(
            collection,
            arrayOf(MediaStore.Files.FileColumns._ID),
            "${MediaStore.Files.FileColumns.DATA}=?",
            arrayOf(filePath),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) return ContentUris.withAppendedId(collection, cursor.getLong(0))
        }
        return null
    }
}
