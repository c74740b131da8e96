/*
 * Represents one media file: the primary constructor carries its metadata, and a secondary
 * constructor fills defaults for items known only by id, title, URIs and path. Equality and
 * hashing cover all thirteen constructor properties and leave out the mutable isActive flag.
 * toString gives a multi-line summary labelled Video.
 */
package com.teldeto.alldownloadvideos.utils

import android.net.Uri

class Video2(
    val id: String,
    val title: String,
    val duration: String?,
    val folderName: String,
    val size: String?,
    val path: String,
    val artUri: Uri,
    val fileUri: Uri,
    val dateAdded: String,
    val timeAdded: String,
    var isFileDownloaded: Boolean,
    val modifiedMillis: Long,
    val sizeBytes: Long,
) {
    /**
     * isActive starts true and is not part of equals, hashCode or toString, so two items that
     * differ only here compare equal.
     */
    var isActive = true
     /**
      * The text fields default to empty strings rather than null, isFileDownloaded defaults to
      * false, and modifiedMillis and sizeBytes default to 0.
      */
     constructor(
        id: String,
        title: String,
        artUri: Uri,
        fileUri: Uri,
        path: String
    ) : this(id, title, "", "", "", path, artUri, fileUri, "", "", false, 0, 0)

    /**
     * isFileDownloaded is a var that is compared here, so flipping it changes both equality and
     * the hash code. It must not change while the object is a key or set element in a hashed
     * collection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Video2) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (duration != other.duration) return false
        if (folderName != other.folderName) return false
        if (size != other.size) return false
        if (path != other.path) return false
        if (artUri != other.artUri) return false
        if (fileUri != other.fileUri) return false
        if (dateAdded != other.dateAdded) return false
        if (timeAdded != other.timeAdded) return false
        if (isFileDownloaded != other.isFileDownloaded) return false
        if (modifiedMillis != other.modifiedMillis) return false
        if (sizeBytes != other.sizeBytes) return false

        return true
    }

    /**
     * Each property is folded in with a multiplier of 31. A null duration or size hashes as 0
     * through Kotlin's nullable hashCode, which keeps the hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + folderName.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + artUri.hashCode()
        result = 31 * result + fileUri.hashCode()
        result = 31 * result + dateAdded.hashCode()
        result = 31 * result + timeAdded.hashCode()
        result = 31 * result + isFileDownloaded.hashCode()
        result = 31 * result + modifiedMillis.hashCode()
        result = 31 * result + sizeBytes.hashCode()
        return result
    }

    /**
     * Leaves out modifiedMillis, sizeBytes and isActive. The output contains embedded newlines and
     * ends with one.
     */
    override fun toString(): String {
        return "Video(" +
                "id='$id', " +
                "title='$title',\n " +
                "duration='$duration', " +
                "folderName='$folderName', " +
                "size='$size',\n " +
                "path='$path',\n " +
                "artUri=$artUri,\n " +
                "fileUri=$fileUri,\n " +
                "dateAdded='$dateAdded', " +
                "timeAdded='$timeAdded', " +
                "isFileDownloaded=$isFileDownloaded" +
                ")\n"
    }

}
