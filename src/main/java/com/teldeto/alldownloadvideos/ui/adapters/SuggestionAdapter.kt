package com.teldeto.alldownloadvideos.ui.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import com.teldeto.alldownloadvideos.R

class SuggestionAdapter(private val activity: Activity) :
    ArrayAdapter<String>(activity, R.layout.search_item_layout), Filterable {
    val layoutRes = R.layout.search_item_layout
    var suggestions = ArrayList<String>()

    /**
     * Count and items come from suggestions, not from the ArrayAdapter's own list, so add() on the
     * adapter shows nothing.
     */
    // The home screen hands every new suggestion list here.
    fun updateSuggestions(list: List<String>) {
        suggestions = ArrayList(list)
        notifyDataSetChanged()
    }

    /** The browser's lists: visited pages (fromHistory) or search suggestions; either replaces the shown list. */
    fun setSuggestions(list: List<String>, fromHistory: Boolean) = updateSuggestions(list)

    /** Position of the first suggestion, or null while there is none. */
    fun getFirstItemPosition(): Int? = if (suggestions.isEmpty()) null else 0

    override fun getCount(): Int {
        return suggestions.size
    }

    /**
     * The suggestions already match the typed text, so the field's filter passes them all on.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?) =
                FilterResults().apply { values = suggestions; count = suggestions.size }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) = notifyDataSetChanged()
        }
    }

    override fun getItem(i: Int): String {
        return suggestions[i]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view: View? = convertView
        val holder: TitleDurationViews
        // The holder is stored in the view's tag, so the lookups run only once per inflated row.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(layoutRes, parent, false)
            holder = TitleDurationViews()
            if (view != null) {
                holder.titleView = view.findViewById(R.id.title_view)
                holder.durationView = view.findViewById(R.id.duration_view)
            }
            view?.tag = holder
        } else {
            holder = view.tag as TitleDurationViews
        }
        val item = getItem(position)
        holder.titleView?.text = item
        // For example, the item cats shows search for "cats".
        holder.durationView?.text =
            "search for " + '"' + item + '"'
        return view!!
    }

}
