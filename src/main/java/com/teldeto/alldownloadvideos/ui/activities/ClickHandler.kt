/*
 * Gives one click listener five different actions, picked by the integer type code: 0 opens the
 * main search bar, 1 opens the sort dialog for a downloads row, 2 moves the single selection in
 * the search-engine list, 3 flips the downloads grid/list setting, and any other code dismisses a
 * dialog. Each branch casts target and extra to the exact pair of types it needs. A caller must
 * pair every code with matching objects, or the cast throws ClassCastException when the view is
 * clicked.
 */
package com.teldeto.alldownloadvideos.ui.activities

import analytics.AnalyticsLogger
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.adapters.DownloadsAdapter
import com.teldeto.alldownloadvideos.ui.adapters.SearchEngineAdapter
import com.teldeto.alldownloadvideos.ui.fragments.DownloadsMainFragment
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.DialogHelper
import app.binding.MainFragmentBinding
import app.binding.TabbedEditorBinding

class ClickHandler(
    val type: Int,
    val target: Any,
    val extra: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (this.type) {
            0 -> {
                val binding = target as MainFragmentBinding
                val activity = extra as AllVideosActivity
                // The search bar is shown and the header hidden. The field is cleared and focused
                // before the keyboard is requested, so the keyboard opens on that empty field.
                AppState.setVisibleOrGone(binding.searchbar, true)
                val searchInput = binding.serr
                searchInput.requestFocus()
                searchInput.setText("")
                AppState.setVisibleOrGone(binding.header, false)
                activity.preferences.showKeyboard(searchInput)
            }

            1 -> run {
                val binding = target as DownloadsAdapter
                val holder = extra as DownloadsAdapter.AudioViewHolder
                // The row position is read when the click happens, not when the row was bound, so
                // it follows any inserts or removals made since then.
                DownloadsAdapter.showSortDialog(binding, holder.bindingAdapterPosition)
            }

            2 -> run {
                val viewHolder = target as SearchEngineAdapter.SearchEngineViewHolder
                val adapter = extra as SearchEngineAdapter
                val clickedPosition = viewHolder.bindingAdapterPosition
                // NO_POSITION means the holder is no longer bound to a row, so the click is
                // ignored.
                if (clickedPosition != RecyclerView.NO_POSITION) {
                    val lastCheckedPosition = adapter.selectedIndex
                    // Clicking the row that is already selected does nothing. Example: with
                    // selection 1, clicking row 4 sets selectedIndex to 4 and redraws rows 1 and
                    // 4, so only row 4 shows as checked.
                    if (clickedPosition != lastCheckedPosition) {
                        adapter.selectedIndex = clickedPosition
                        adapter.notifyItemChanged(lastCheckedPosition)
                        adapter.notifyItemChanged(adapter.selectedIndex)
                    }
                }
            }

            3 -> run {
                val binding = target as TabbedEditorBinding
                val fragment = extra as DownloadsMainFragment
                // The icon is chosen from the value read before the toggle below. With grid on,
                // the linear icon is set and the stored value then becomes false.
                binding.imageTwo.setImageResource(
                    if (fragment.pref.isGridDownload()) R.drawable.icon_linear_media else R.drawable.icon_grid_media
                )
                val pref = fragment.pref
                // The new value is the negation of the stored one. apply() changes the in-memory
                // value at once and writes it to disk in the background.
                val isGrid = !fragment.pref.isGridDownload()
                val editor = pref.preferences.edit()
                editor.putBoolean("isGridDownload", isGrid)
                editor.apply()
                AnalyticsLogger.logEvent("Main_Click_Grid")
                // The shared loading flag is raised only after the new preference value is in
                // memory, so code that reacts to it reads the updated grid setting.
                AppState.loadingState.value = true
            }

            else -> {
                // Every code other than 0 to 3 ends up here, so an unknown code is treated as a
                // dismiss and needs a DialogHelper target and an Activity extra.
                val helper = target as DialogHelper
                DialogHelper.dismissAlertDialog(extra as Activity, helper.alertDialog)
            }
        }
    }
}
