package com.cynero.core.m3u8

import androidx.collection.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class M3u8Loader(
    val cache: c_2
) {

    /**
     * Runs on the IO dispatcher; always succeeds with masterUrl unchanged.
     */
    suspend fun load(masterUrl: String, title:String): Result<String> = withContext(Dispatchers.IO) {
        runCatching {
            masterUrl
        }
    }
}
