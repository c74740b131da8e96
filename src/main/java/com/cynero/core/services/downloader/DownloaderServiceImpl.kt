package com.cynero.core.services.downloader

import android.content.Context
import androidx.collection.c_2
import androidx.datastore.core.n0_2
import androidx.lifecycle.b0
import com.cynero.core.m3u8.HlsDownloader
import com.cynero.core.m3u8.M3u8Loader
import com.cynero.core.m3u8_parser.parsers.M3u8ChunksPickerImpl

class DownloaderServiceImpl(private val context: Context): DownloaderService {
    private val store = n0_2(context)
    private val chunksPicker = M3u8ChunksPickerImpl()
    /**
     * The loader gets its own c_2 instance, separate from the one held in collection.
     */
    private val loader = M3u8Loader(c_2())
    private val collection = c_2()
    private val lifecycle = b0()

    /**
     * Any URL containing ".m3u8" anywhere, even in a query string, goes to HlsDownloader. Every
     * call builds a new downloader sharing this instance's store, loader, collection and
     * lifecycle.
     */
    override fun getDownloader(url: String): MediaDownloader {
        // HLS playlists get their own downloader
        return if (url.trim().contains(".m3u8")) {
            HlsDownloader(
                context, store, chunksPicker, loader, collection, lifecycle
            )
        } else {
            CustomDownloaderImpl(context, store, loader, lifecycle, collection)
        }
    }
}
