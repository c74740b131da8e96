/*
 * Lists search engines as label rows, each with a selected or unselected circle, and marks the row
 * whose index equals selectedIndex. The starting selection is read once from the "searchEnginePos"
 * preference, defaulting to 0. Row taps go to ClickHandler with code 2 and this adapter.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.activities.ClickHandler
import com.teldeto.alldownloadvideos.utils.AppPreferences
import com.teldeto.alldownloadvideos.utils.StringPair
import app.binding.ItemIconTextBinding

class SearchEngineAdapter(pref: AppPreferences, val engines: ArrayList<StringPair>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read only at construction, so later preference writes are not seen; an index past the list's
     * end marks no row.
     */
    var selectedIndex: Int = pref.preferences.getInt("searchEnginePos", 0)
    override fun getItemCount(): Int {
        return engines.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as SearchEngineViewHolder).binding
        val item = engines[position]
        binding.labelText.text = item.first
        // Rows redraw only when rebound, so a new selectedIndex shows after the adapter is
        // notified.
        if (selectedIndex == position) binding.iconView.setImageResource(R.drawable.circle_selected)
        else binding.iconView.setImageResource(R.drawable.circle_unselected)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemIconTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false);
        return SearchEngineViewHolder(binding)
    }

    inner class SearchEngineViewHolder(val binding: ItemIconTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.rootLayout.setOnClickListener(ClickHandler(2, this, this@SearchEngineAdapter))
        }
    }


}
