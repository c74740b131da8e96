/*
 * Lists TrendModel entries as icon-and-text rows from the public items list, with getItemCount
 * reading its size directly. A tap on a row's contentLayout goes to ClickHandler with code 5,
 * along with the holder and this adapter. The pref and internetController parameters are not kept
 * as properties.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import app.binding.TextItemBinding
import com.teldeto.alldownloadvideos.downloadManager.ClickHandler
import com.teldeto.alldownloadvideos.ui.fragments.HomeClickListener
import com.teldeto.alldownloadvideos.utils.AppPreferences
import com.teldeto.alldownloadvideos.utils.NetworkHelper
import com.teldeto.alldownloadvideos.utils.TrendModel
import java.util.ArrayList
import javax.inject.Inject

class HomeItemAdapter @Inject constructor(
    val activity : Activity,
    pref: AppPreferences,
    internetController: NetworkHelper,
    val requestManager: RequestManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class HomeItemViewHolder(val binding: TextItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.contentLayout.setOnClickListener(ClickHandler(5, this@HomeItemViewHolder, this@HomeItemAdapter))
        }
    }


    var listener: HomeClickListener? = null
    /**
     * Nothing here calls a notify method when this list is replaced or changed, so whoever updates
     * it must tell the adapter.
     */
    var items : ArrayList  <TrendModel> = arrayListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return HomeItemViewHolder(TextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as HomeItemViewHolder).binding
        // A failing or out-of-memory icon load is ignored so the row text is still set.
        try { requestManager.load(items[position].drawable).into(binding.iconImage) } catch (e: Exception) { } catch (e: OutOfMemoryError) { }
        binding.textView.text = items[position].text
    }


}
