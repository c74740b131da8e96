package com.teldeto.alldownloadvideos.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.data.parsing.sheet.ItemClickListener
import com.teldeto.alldownloadvideos.ui.activities.ViewClickListener2
import com.teldeto.alldownloadvideos.utils.Video2
import app.binding.ThreeTextBinding
import x6.g_2

class VideoListAdapter(diffCallback: DiffUtil.ItemCallback<Video2>) :
    ListAdapter<Video2, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * These must be assigned before the first bind. Reading an unset requestManager throws inside
     * the try below, so the image is silently skipped.
     */
    lateinit var activity: FragmentActivity
    lateinit var requestManager: RequestManager

    lateinit var requestOptions: g_2

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as VideoViewHolder).binding
        val currentItem = getItem(position)

        try {
            requestManager
                .k(currentItem.artUri)
                .a(requestOptions).into(binding.imageOne)
        } catch (e: Exception) {

        } catch (e: OutOfMemoryError) {

        }

        binding.labelThree.text = currentItem.title
        binding.labelOne.text = currentItem.size
        // Shows the duration followed by a " | " separator.
        binding.labelTwo.text = """${currentItem.duration} | """


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_page, parent, false)
        val binding = ThreeTextBinding.bind(view)
        return VideoViewHolder(binding)
    }

    inner class VideoViewHolder(val binding: ThreeTextBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

        init {
            // The icon and the whole row get separate listeners, so tapping the icon does not
            // trigger the row action.
            binding.imageTwo.setOnClickListener(
                ItemClickListener(1, this, this@VideoListAdapter))
            binding.rootView.setOnClickListener(
                ViewClickListener2(1, this, this@VideoListAdapter)
            )
        }

    }
}
