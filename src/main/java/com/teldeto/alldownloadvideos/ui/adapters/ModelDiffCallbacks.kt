/*
 * Supplies the item callback for lists of Video2. Rows match when their ids are equal, and a
 * matched row counts as unchanged only when all nine listed fields are equal.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.teldeto.alldownloadvideos.utils.Video2

object ModelDiffCallbacks {
    val modelDiffCallback: ModelDiffCallback = ModelDiffCallback()

    class ModelDiffCallback : DiffUtil.ItemCallback<Video2>() {
        override fun areItemsTheSame(oldItem: Video2, newItem: Video2): Boolean {
            // Rows are matched by id.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Video2, newItem: Video2): Boolean {
            // Example: two items with the same id but a different size stay in place and the row
            // is rebound with the new data.
            return oldItem.title == newItem.title && oldItem.folderName == newItem.folderName && oldItem.dateAdded == newItem.dateAdded && oldItem.timeAdded == newItem.timeAdded && oldItem.path == newItem.path && oldItem.size == newItem.size && oldItem.artUri == newItem.artUri && oldItem.duration == newItem.duration && oldItem.isFileDownloaded == newItem.isFileDownloaded
        }
    }
}
