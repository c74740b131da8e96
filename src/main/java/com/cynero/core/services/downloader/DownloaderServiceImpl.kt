package com.cynero.core.services.downloader

import android.content.Context
import com.cynero.core.m3u8.HlsDownloader
import com.cynero.core.m3u8.M3u8Loader
import com.cynero.core.m3u8_parser.parsers.M3u8ChunksPickerImpl

class DownloaderServiceImpl(private val context: Context): DownloaderService {
    private val chunksPicker = M3u8ChunksPickerImpl()
    private val loader = M3u8Loader()

    /**
     * Any URL containing ".m3u8" anywhere, even in a query string, goes to HlsDownloader. Every
     * call builds a new downloader sharing this instance's chunks picker and loader.
     */
    override fun getDownloader(url: String): MediaDownloader {
        // HLS playlists get their own downloader
        return if (url.trim().contains(".m3u8")) {
            HlsDownloader(
                context, chunksPicker, loader
            )
        } else {
            CustomDownloaderImpl(context)
        }
    }
}
