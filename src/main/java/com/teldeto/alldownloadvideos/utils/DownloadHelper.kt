/*
 * App-wide singleton bundling a coroutine scope, two dispatchers and the video saver.
 * downloadAndShareFile reads its main dispatcher and its saver.
 */
package com.teldeto.alldownloadvideos.utils

import com.teldeto.alldownloadvideos.data.tiktok.save.video.SaveVideoFileMK
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadHelper @Inject constructor(
    val coroutineScope: CoroutineScope,
    val mainCoroutineDispatcher: MainCoroutineDispatcher,
    val saveVideoFileMK: SaveVideoFileMK,
    val coroutineDispatcher: CoroutineDispatcher
)
