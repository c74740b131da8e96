/*
 * Treats two Video2 entries as the same item when their titles match, and as unchanged only when
 * title, artUri, id and path all match. Two videos with one title therefore count as one item, and
 * a changed id counts as changed content.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.teldeto.alldownloadvideos.utils.Video2

class SliceItemDiffer {

    companion object {


        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Video2>(){

            override fun areContentsTheSame(oldItem: Video2, newItem: Video2): Boolean {
                return oldItem.title == newItem.title &&
                        oldItem.artUri == newItem.artUri &&
                        oldItem.id == newItem.id &&
                        oldItem.path == newItem.path
            }

            override fun areItemsTheSame(oldItem: Video2, newItem: Video2): Boolean {
                return oldItem.title == newItem.title
            }
        }

    }

}
