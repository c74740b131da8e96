/*
 * Shows one row per VideoQuality with a resolution label, the quality name, an optional formatted
 * size and a selected or unselected background. The ListAdapter diffs submitted lists with
 * VideoInfoDiffCallback, which matches rows by url and treats equal hash codes as unchanged
 * content. Each row's root view gets a QualityOptionClickListener built from the holder and this
 * adapter.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import android.content.ContextWrapper
import android.text.format.Formatter
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.utils.AppState
import app.binding.DoubleTextBinding
import com.teldeto.alldownloadvideos.data.parsing.sheet.VideosParsingSheetHelper
import model.VideoQuality

class VideoInfoAdapter(contextWrapper: ContextWrapper) :
    ListAdapter<VideoQuality, RecyclerView.ViewHolder>(VideoInfoAdapter.VideoInfoDiffCallback.instance) {
    var listener: VideosParsingSheetHelper? = null
    /**
     * Passed to Formatter.formatFileSize, which needs a Context.
     */
    val context: ContextWrapper

    init {
        this.context = contextWrapper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VideoInfoViewHolder(
            DoubleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as VideoInfoViewHolder
        val list = getItem(position)
        val url = list.url
        val adapter = this

        Log.d("ListAdapterVideo", "bindViews: " + adapter.currentList.size)

        val binding = holder.binding
        val tvTag = binding.thirdText
        val container = binding.innerLayout
        val tvSize = binding.secondText

        val tag = list.name
        tvTag.setText(tag)

        // The label stays "Unknown" when neither the name nor the url contains FHD, HD or SD.
        var resolution = "Unknown"

        // FHD must be tested first because any text containing "FHD" also contains "HD". A tag
        // "FHD" gives 1080p, not 720p. A match in either the name or the url is enough.
        if ((tag != null && tag.contains("FHD")) || (url.contains("FHD"))) {
            resolution = "1080p"
        } else if ((tag != null && tag.contains("HD")) || (url.contains("HD"))) {
            resolution = "720p"
        } else if ((tag != null && tag.contains("SD")) || (url.contains("SD"))) {
            resolution = "480p"
        }

        binding.firstText.setText(resolution)

        val size = list.size
        // A null size becomes 0, so the flag passed below is false and the size text is left
        // unset.
        val fileSize = if (size != null) size else 0L

        AppState.setVisibilityFlag(tvSize, fileSize > 0)

        if (fileSize > 0) {
            tvSize.setText(
                Formatter.formatFileSize(
                    context,
                    fileSize
                )
            )
        }

        // Both branches set a background so that a recycled row never keeps the selection look of
        // the item it showed before.
        if (list.selected) {
            container.setBackgroundResource(R.drawable.selected_item_back)
        } else {
            container.setBackgroundResource(R.drawable.unselected_item_back)
        }

        binding.rootView.setOnClickListener(
            QualityOptionClickListener(holder, adapter)
        )
    }

    inner class VideoInfoViewHolder(val binding: DoubleTextBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    class VideoInfoDiffCallback : DiffUtil.ItemCallback<VideoQuality>() {
        override fun areItemsTheSame(
            oldItem: VideoQuality,
            newItem: VideoQuality
        ): Boolean {
            return oldItem.url == newItem.url
        }

        override fun areContentsTheSame(
            oldItem: VideoQuality,
            newItem: VideoQuality
        ): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }

        companion object {
            /**
             * This single instance is passed to the ListAdapter constructor.
             */
            val instance: VideoInfoDiffCallback = VideoInfoDiffCallback()
        }
    }
}
