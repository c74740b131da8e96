/*
 * Toggles a slice item's active flag on tap and swaps its overlay image to match. It then counts
 * the active items across the whole adapter list and passes that total to the listener's init.
 * Taps are ignored while the holder has no position or no listener is set.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.utils.Video2
import app.binding.ImageGridBinding

class SliceCheckClickListener(
    private val holder: WaSliceAdapter.WaSliceViewHolder,
    private val adapter: WaSliceAdapter,
    private val binding: ImageGridBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        val postion = holder.bindingAdapterPosition
        if (postion == RecyclerView.NO_POSITION) return
        if (adapter.listener == null) return
        // Every entry in items is cast to Video2, here and in the count loop, so any other type
        // throws ClassCastException.
        val item = adapter.items[postion] as Video2
        var activeItemsCount = 0
        item.isActive = !item.isActive
        binding.imageTwo.setImageResource(if (item.isActive) R.drawable.active_background else R.drawable.progress_background)
        adapter.items.forEach {
            val item = it as Video2
            if (item.isActive) {
                activeItemsCount++
            }
        }

        adapter.listener!!.init(activeItemsCount)
    }
}
