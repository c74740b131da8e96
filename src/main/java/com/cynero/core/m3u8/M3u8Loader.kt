/*
 * Returns the master URL unchanged as a successful Result, computed on the IO dispatcher.
 */
package com.cynero.core.m3u8

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class M3u8Loader(
) {

    suspend fun load(masterUrl: String, title:String): Result<String> = withContext(Dispatchers.IO) {
        runCatching {
            masterUrl
        }
    }
}
