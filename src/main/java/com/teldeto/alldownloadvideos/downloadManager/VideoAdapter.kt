/*
 * Shows SocialChildData items as rows with an icon and a label. ListAdapter diffs each submitted
 * list by name, and Glide loads every icon. Each row's click listener is a ClickHandler built with
 * kind 0, the holder and this adapter.
 */
package com.teldeto.alldownloadvideos.downloadManager

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextItemBinding
import com.bumptech.glide.RequestManager

class VideoAdapter(private val requestManager: RequestManager) : ListAdapter<SocialChildData, VideoAdapter.VideoViewHolder>(DIFF_CALLBACK) {

    /**
     * Starts as a no-op lambda until a caller assigns one.
     */
    var mCallBack: (String) -> Unit = {}

    companion object {

        val DIFF_CALLBACK = VideoDiffCallback()
    }

    /**
     * Both checks compare only name. Two items with the same name count as unchanged even if their
     * drawable differs, so that row is not rebound.
     */
    class VideoDiffCallback : DiffUtil.ItemCallback<SocialChildData>() {
        override fun areItemsTheSame(oldItem: SocialChildData, newItem: SocialChildData): Boolean {
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: SocialChildData, newItem: SocialChildData): Boolean {
            return oldItem.name == newItem.name
        }
    }

    inner class VideoViewHolder(val binding: TextItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once when the holder is created, not on each bind, so it stays attached through
            // recycling.
            binding.contentLayout.setOnClickListener(ClickHandler(0, this, this@VideoAdapter))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val binding = TextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {

        val binding = holder.binding

        getItem(position)?.let {
            requestManager.load(it.drawable)
                .into(binding.iconImage)

            binding.textView.text = it.name
        }
    }
}
