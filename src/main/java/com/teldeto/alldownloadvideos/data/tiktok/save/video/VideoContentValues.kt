package com.teldeto.alldownloadvideos.data.tiktok.save.video

import android.content.ContentValues
import android.provider.MediaStore

/**
 * The MediaStore row of a saved video: its file name and MIME type, then whatever [extra] adds.
 */
fun buildDefaultVideoContentValues(
    fileName: String,
    mimeType: String?,
    extra: ContentValues.() -> Unit
): ContentValues = ContentValues().apply {
    put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
    put(MediaStore.Video.Media.MIME_TYPE, mimeType)
    extra()
}
