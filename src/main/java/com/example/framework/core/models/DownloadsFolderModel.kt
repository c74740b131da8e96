package com.example.framework.core.models

import androidx.annotation.Keep
import com.teldeto.alldownloadvideos.data.downloaderr.framework.core.models.DownloadsModel

@Keep
data class DownloadsFolderModel(
    val folderName: String, // Name of the folder
    val folderThumb: String, // Folder thumbnail
    val items: List<DownloadsModel> // List of files in the folder
)
