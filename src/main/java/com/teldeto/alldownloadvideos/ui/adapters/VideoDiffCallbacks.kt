/*
 * Diffs Video2 rows: two items count as the same entry when their hash codes match, and as
 * unchanged when their paths are equal.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.teldeto.alldownloadvideos.utils.Video2

object VideoDiffCallbacks {

    val diffCallback = object : DiffUtil.ItemCallback<Video2>() {
        override fun areItemsTheSame(oldItem: Video2, newItem: Video2): Boolean =
            oldItem.hashCode() == newItem.hashCode()

        override fun areContentsTheSame(oldItem: Video2, newItem: Video2): Boolean =
            oldItem.path == newItem.path

    }
}
