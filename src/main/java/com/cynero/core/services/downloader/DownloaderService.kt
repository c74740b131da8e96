package com.cynero.core.services.downloader

interface DownloaderService {
    /**
     * A fresh downloader suited to url: HLS playlists and plain files are fetched differently.
     */
    fun getDownloader(url: String): MediaDownloader
}
