/*
 * Shows PlayerMenuItem entries as icon-and-text badges in a RecyclerView. The list is supplied
 * through ListAdapter's submitList and diffed with ItemDiffCallback. onCreateViewHolder inflates
 * the badge layout and builds an ItemBadgeBinding from its two required children. onBindViewHolder
 * fills the badge from getItem and attaches a ClickHandler carrying the adapter and that item. The
 * constructor's listener is kept on the adapter and is not called anywhere in this class.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemBadgeBinding
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.teldeto.alldownloadvideos.downloadManager.ClickHandler
import com.teldeto.alldownloadvideos.utils.PlayerMenuItem

class ItemAdapter(val listener: (PlayerMenuItem) -> Unit) :
    ListAdapter<PlayerMenuItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    inner class ItemViewHolder(val binding: ItemBadgeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558512, parent, false)
        // Binds the required child views, reporting the first one that is missing
        var missingId = 2131362320
        val icon = ViewBindings.findChildViewById<View>(view, 2131362320) as ShapeableImageView?
        if (icon != null) {
            // missingId is advanced before each lookup, so the thrown message names the missing
            // child.
            missingId = 2131363014
            val label = ViewBindings.findChildViewById<View>(view, 2131363014) as MaterialTextView?
            if (label != null) {
                val binding = ItemBadgeBinding(view as ConstraintLayout, icon, label)
                return ItemViewHolder(binding)
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ItemViewHolder).binding
        // getItem reads from the list last submitted to the ListAdapter.
        val item = getItem(position)
        binding.apply {
            badgeIcon.setImageResource(item.imageRes)
            badgeText.setText(item.name)
            // The click listener is replaced on every bind because it captures the bound item. A
            // holder reused for another position therefore gets a listener for its new item.
            root.setOnClickListener(ClickHandler(4, this@ItemAdapter, item))
        }
    }
}
