/*
 * Shows Video2 items as rows with artwork, title, size and duration, diffed by
 * SliceItemDiffer.DIFF_CALLBACK rather than VideoDiffCallbacks. The row's second image and the
 * whole row each get a click listener that receives the holder and adapter and reads the item back
 * through getItem.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.data.parsing.sheet.ItemClickListener
import com.teldeto.alldownloadvideos.ui.activities.ViewClickListener2
import com.teldeto.alldownloadvideos.utils.Video2
import app.binding.ThreeTextBinding

class VideoListAdapter(
    @JvmField
    val activity: FragmentActivity,
    val requestManager: RequestManager,
    val requestOptions: RequestOptions
) : ListAdapter<Video2, RecyclerView.ViewHolder>(SliceItemDiffer.DIFF_CALLBACK) {

    // Read by the row click listeners, which live outside this class.
    public override fun getItem(position: Int): Video2 = super.getItem(position)

    /**
     * Errors raised while building the artwork request, out-of-memory included, are ignored so the
     * text fields below are still filled.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as VideoViewHolder).binding
        val currentItem = getItem(position)

        try {
            requestManager
                .load(currentItem.artUri)
                .apply(requestOptions).into(binding.imageOne)
        } catch (e: Exception) {

        } catch (e: OutOfMemoryError) {

        }

        binding.labelThree.text = currentItem.title
        binding.labelOne.text = currentItem.size
        // The duration is followed by a separator: a duration that prints as 3:20 shows as "3:20 |
        // ".
        binding.labelTwo.text = """${currentItem.duration} | """


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_page, parent, false)
        val binding = ThreeTextBinding.bind(view)
        return VideoViewHolder(binding)
    }

    inner class VideoViewHolder(val binding: ThreeTextBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

        /**
         * Listeners are set once, when the holder is created, not on each bind.
         */
        init {
            binding.imageTwo.setOnClickListener(
                ItemClickListener(1, this, this@VideoListAdapter))
            binding.rootView.setOnClickListener(
                ViewClickListener2(1, this, this@VideoListAdapter)
            )
        }

    }
}
