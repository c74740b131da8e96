/*
 * Declares a suspend download call that takes the video URL, file and folder names, user agent,
 * headers, and cellular and sensitive-content flags, plus a StateFlow of MediaProgress and a
 * cancel call.
 */
package com.cynero.core.services.downloader

import kotlinx.coroutines.flow.StateFlow

interface MediaDownloader {
    
    suspend fun download(
        videoUrl: String,
        fileName: String,
        folderName: String,
        userAgent: String,
        headers: Map<String, String?>,
        allowDownloadInCellularData: Boolean,
        isSensitiveContent: Boolean,
    ): Any?

    fun progress(): StateFlow<MediaProgress>

    fun cancel()
}
