/*
 * Tells ListAdapter how to diff PlayerMenuItem lists. Rows are matched by id, and a matched row is
 * redrawn only when the two items are not equal by equals.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.teldeto.alldownloadvideos.utils.PlayerMenuItem

class ItemDiffCallback : DiffUtil.ItemCallback<PlayerMenuItem>() {

    override fun areItemsTheSame(oldItem: PlayerMenuItem, newItem: PlayerMenuItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: PlayerMenuItem, newItem: PlayerMenuItem): Boolean {
        return oldItem == newItem
    }
}
