package sdk

import android.content.Context
import com.teldeto.alldownloadvideos.data.downloaderr.data.repository.DirectoryCreator

/**
 * Entry to the download folders: startDownloading creates its folders through
 * downloadDirectoryHolder.
 */
class FilesSdk(context: Context) {
    val downloadDirectoryHolder = DownloadDirectoryHolder(DirectoryCreator())
}

class DownloadDirectoryHolder(val directoryRepository: DirectoryCreator)
