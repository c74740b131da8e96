/*
 * Lets a list diff match DownloadsModel rows by equal path and treat a matched row as unchanged
 * when both hash codes are equal. One shared instance is kept in downloadsDiffCallback.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.teldeto.alldownloadvideos.data.downloaderr.framework.core.models.DownloadsModel

object DownloadsDiffCallbacks {
    val downloadsDiffCallback: DownloadsDiffCallback = DownloadsDiffCallback()

    class DownloadsDiffCallback : DiffUtil.ItemCallback<DownloadsModel>() {
        override fun areItemsTheSame(oldItem: DownloadsModel, newItem: DownloadsModel): Boolean {
            return oldItem.path == newItem.path
        }

        override fun areContentsTheSame(oldItem: DownloadsModel, newItem: DownloadsModel): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }
    }
}
