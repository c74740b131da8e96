/*
 * Shows Video2 slices as grid cells with an artwork image, a check toggle and a third button.
 * Binding draws the check from each item's isActive flag. Taps on the check go to
 * SliceCheckClickListener with the holder, adapter and binding, and taps on imageThree go to
 * NavigationClickListener with code 6.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.data.parsing.sheet.NavigationClickListener
import com.teldeto.alldownloadvideos.ui.activities.SliceCallback
import com.teldeto.alldownloadvideos.utils.Video2
import app.binding.ImageGridBinding
import java.util.ArrayList

/**
 * items is lateinit and must be assigned before the adapter is attached.
 */
class WaSliceAdapter(
    val activity: FragmentActivity,
    val requestManager: RequestManager,
    val requestOptions: RequestOptions
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class WaSliceViewHolder(val binding: ImageGridBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.apply {
                imageTwo.setOnClickListener(SliceCheckClickListener(this@WaSliceViewHolder, this@WaSliceAdapter, binding))
                imageThree.setOnClickListener(NavigationClickListener(this@WaSliceViewHolder, 6))
            }
        }
    }

    /**
     * Starts as an empty list rather than unset, so binding before assignment shows no rows;
     * replacing it makes no notify call here.
     */
    var items = ArrayList<Video2>()
    var listener: SliceCallback? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return WaSliceViewHolder(ImageGridBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        // Empty until SetAdapterDataCoroutine hands over the fetched parts.
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as WaSliceViewHolder).binding
        val item = items[position]
        // Artwork load errors, out-of-memory included, are dropped so the check image is still
        // set.
        try { requestManager.load(item.artUri).apply(requestOptions).into(binding.imageOne) } catch (e: Exception) { } catch (e: OutOfMemoryError) { }
        // The check image is set from isActive on every bind, so a recycled cell never keeps the
        // previous item's check state.
        binding.imageTwo.setImageResource(if (item.isActive) R.drawable.check1 else R.drawable.check)
    }

}
