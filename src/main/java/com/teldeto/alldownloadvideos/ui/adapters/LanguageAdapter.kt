package com.teldeto.alldownloadvideos.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDownloadBinding
import com.google.android.material.card.MaterialCardView
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.data.parsing.sheet.ItemClickListener
import com.teldeto.alldownloadvideos.utils.AppPreferences
import com.teldeto.alldownloadvideos.utils.LanguageSelectionModel
import com.teldeto.alldownloadvideos.utils.MediaUtils
import java.util.Locale

/**
 * Language picker list. The row whose shortForm equals selectedLanguageCode is drawn with a
 * stroke.
 */
class LanguageAdapter(
    val activity: AppCompatActivity,
    appPreferences: AppPreferences,
    val listener: androidx.compose.ui.text.h0_2,
) : ListAdapter<LanguageSelectionModel, RecyclerView.ViewHolder>(LanguageDiffCallbacks.diffCallback) {

    /**
     * Defaults to an empty string when nothing is stored. Assigning it does not redraw rows, so
     * callers must notify the adapter afterwards.
     */
    var selectedLanguageCode: String =
        appPreferences.preferences.getString("localeLanguageCode", "") ?: ""

    /**
     * Case-insensitive substring match on langName; an empty query shows the whole list. Example:
     * "ENG" matches "English".
     */
    fun filterLanguages(query: String, localLanguagesList: ArrayList<LanguageSelectionModel>) {
        // A fresh list on every call.
        val filterLangList = ArrayList<LanguageSelectionModel>().apply {
            if (query.isEmpty()) {
                addAll(localLanguagesList)
            } else {
                // Locale.ROOT keeps matching independent of the device locale's casing rules.
                val lowerCaseQuery = query.lowercase(Locale.ROOT)
                localLanguagesList.filterTo(this) { language ->
                    language.langName.lowercase(Locale.ROOT)
                            .contains(lowerCaseQuery)
                }
            }
        }
        submitList(MediaUtils.copyLanguageList(filterLangList))
    }

    inner class LanguageViewHolder(val binding: ItemDownloadBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Set once per holder rather than per bind; it receives the holder, which is reused for
         * different rows.
         */
        init {
            itemView.setOnClickListener(
                ItemClickListener(
                    2,
                    this@LanguageViewHolder,
                    this@LanguageAdapter
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558539, parent, false)
        // Binds the required child views, reporting the first one that is missing
        var missingId = 2131362228
        val icon = a5.b_2.a(2131362228, view) as ImageView?
        if (icon != null) {
            missingId = 2131362398
            // Only checked for presence; it is not kept in the binding.
            if ((a5.b_2.a(2131362398, view) as ConstraintLayout?) != null) {
                missingId = 2131362399
                val title = a5.b_2.a(2131362399, view) as TextView?
                if (title != null) {
                    // The card root is both the binding root and actionCard.
                    val actionCard = view as MaterialCardView
                    missingId = 2131363108
                    val subtitle = a5.b_2.a(2131363108, view) as TextView?
                    if (subtitle != null) {
                        val binding = ItemDownloadBinding(actionCard, icon, title, actionCard, subtitle)
                        return LanguageViewHolder(binding)
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as LanguageViewHolder
        with(viewHolder.binding) {
            val itemCurrent = getItem(position)
            title.text = itemCurrent.langName
            // Shown as "( subName )", e.g. "Hindi" gives "( Hindi )". subName passes through
            // String.format, so any % in it is read as a format specifier.
            subtitle.text = "( " + String.format(
                Locale.getDefault(), itemCurrent.subName
            ) + " )"
            icon.setImageResource(itemCurrent.flag)

            // Both branches set the stroke because a recycled holder keeps the previous row's
            // stroke.
            if (selectedLanguageCode == itemCurrent.shortForm) {
                actionCard.strokeColor = l0.a_2.getColor(
                    activity, R.color.theme_color
                )
                actionCard.strokeWidth = 2
            } else {
                actionCard.setStrokeColor(null)
                actionCard.strokeWidth = 0
            }
        }
    }
}
