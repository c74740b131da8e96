/*
 * Displays a list of SocialParentData rows of two kinds: ad rows made of three panels and section
 * rows that show a header above a nested grid of child tiles. getItemViewType maps isAd to 1 or 0,
 * and both onCreateViewHolder and onBindViewHolder branch on that number. Each section row gets a
 * fresh VideoAdapter whose tap callback forwards a child's type to parentListener. Each time an ad
 * row is bound, its panels are handed to clickListener.
 */
package com.teldeto.alldownloadvideos.downloadManager

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings

import app.binding.EmptyListBinding
import app.binding.RelativeThreeBinding

import com.bumptech.glide.RequestManager
import com.teldeto.alldownloadvideos.ui.activities.MultiActionFunction
import com.teldeto.alldownloadvideos.ui.fragments.AdLayoutOrRetryHandler

class SocialParentAdapter(
    private val activity: Activity,
    private val requestManager: RequestManager,
    private val clickListener: AdLayoutOrRetryHandler,
) : ListAdapter<SocialParentData, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * The lambda set in onBindViewHolder reads this field when a tap happens, so it can be
     * assigned after binding. While it is null, child taps are dropped.
     */
    var parentListener: MultiActionFunction? = null

    companion object {
        /**
         * Both checks use data-class equality, so any changed field makes DiffUtil treat the row
         * as a removal plus an insertion instead of an in-place change.
         */
        val diffCallback =
            object : DiffUtil.ItemCallback<SocialParentData>() {
                override fun areItemsTheSame(
                    oldItem: SocialParentData,
                    newItem: SocialParentData
                ): Boolean = oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: SocialParentData,
                    newItem: SocialParentData
                ): Boolean = oldItem == newItem
            }
    }

    override fun getItemViewType(position: Int): Int =
        if (getItem(position).isAd) {
            1
        } else {
            0
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The required children are looked up in order, and missingId is moved forward before each
        // lookup, so the exception names the first view that is absent.
        if (viewType == 1) {
            val view = LayoutInflater.from(parent.context).inflate(2131558672, parent, false)
            // Tracks the view id to report if a required child view is missing
            var missingId = 2131361867
            val firstPanel = ViewBindings.findChildViewById<RelativeLayout>(view, 2131361867)
            if (firstPanel != null) {
                missingId = 2131362723
                val secondPanel = ViewBindings.findChildViewById<RelativeLayout>(view, 2131362723)
                if (secondPanel != null) {
                    missingId = 2131362724
                    val thirdPanel = ViewBindings.findChildViewById<RelativeLayout>(view, 2131362724)
                    if (thirdPanel != null) {
                        // The cast assumes the inflated root is a ConstraintLayout; any other root
                        // type would throw ClassCastException.
                        val inflate = RelativeThreeBinding(view as ConstraintLayout, firstPanel, secondPanel, thirdPanel)
                        return AdViewHolder(inflate)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Section rows follow the same lookup-then-throw pattern, with two required children.
        val view = LayoutInflater.from(parent.context).inflate(2131558702, parent, false)
        var missingId = 2131362890
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362890)
        if (recyclerView != null) {
            missingId = 2131363134
            val emptyText = ViewBindings.findChildViewById<TextView>(view, 2131363134)
            if (emptyText != null) {
                val inflate2 = EmptyListBinding(view as ConstraintLayout, recyclerView, emptyText)
                return SectionViewHolder(inflate2)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The branch uses the holder's view type, so ad rows never read their SocialParentData
        // item.
        if (holder.getItemViewType() == 1) {
            val binding = (holder as AdViewHolder).binding
            // This runs on every bind, so a recycled ad row hands its panels to the handler again.
            this.clickListener.invoke(binding.firstPanel, binding.thirdPanel, binding.secondPanel)
            return
        }
        val sectionViewHolder = holder as SectionViewHolder
        val item = getItem(position)
        val binding2 = sectionViewHolder.binding
        // The section header is written into the view named emptyText.
        binding2.emptyText.text = item.header
        // A new adapter and layout manager are created on every bind, replacing the previous grid.
        // Four columns means, for example, 10 children fill rows of 4, 4 and 2.
        val videoAdapter = VideoAdapter(this.requestManager)
        val recyclerView = binding2.recyclerView
        recyclerView.adapter = videoAdapter
        recyclerView.layoutManager = GridLayoutManager(this.activity, 4)
        videoAdapter.submitList(item.childList)
        // The callback is only invoked on click, so setting it after submitList still covers every
        // tap.
        videoAdapter.mCallBack = { type -> parentListener?.invoke(type) }
    }

    /**
     * These holders are inner classes, so each one keeps a reference to its adapter.
     */
    inner class AdViewHolder(
        val binding: RelativeThreeBinding,
    ) : RecyclerView.ViewHolder(binding.rootView)

    inner class SectionViewHolder(
        val binding: EmptyListBinding,
    ) : RecyclerView.ViewHolder(binding.rootView)
}
