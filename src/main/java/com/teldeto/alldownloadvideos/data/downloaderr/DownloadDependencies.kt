/*
 * Bundles the found-videos repository and both SDK handles that startDownloading takes, supplied
 * by constructor injection.
 */
package com.teldeto.alldownloadvideos.data.downloaderr

import com.teldeto.alldownloadvideos.data.parsing.FoundVideosRepository
import javax.inject.Inject
import sdk.DownloaderSdk
import sdk.FilesSdk

class DownloadDependencies @Inject constructor(
    val repository: FoundVideosRepository,
    val downloaderSdk: DownloaderSdk,
    val filesSdk: FilesSdk
)
