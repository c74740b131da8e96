/*
 * A snapshot of a download: its status, downloaded and total sizes, and any exception.
 */
package com.cynero.core.services.downloader

import status.DownloadStatus

data class MediaProgress(
    val downStatus: DownloadStatus,
    val downSize: Long,
    val totalSize: Long,
    val exc: Exception?,
)
