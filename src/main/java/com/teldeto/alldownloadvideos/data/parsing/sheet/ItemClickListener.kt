/*
 * Handles four kinds of clicks, chosen by type, with target and extra cast to the classes each
 * branch needs. One branch closes a bottom sheet and jumps the main pager to the downloads page.
 * Another passes a tapped video to ExoPlayerActivity through AppState.history and intent extras. A
 * third moves the language selection by refreshing the old and new rows. The fallback flips the
 * WhatsApp grid or list preference and signals observers through AppState.
 */
package com.teldeto.alldownloadvideos.data.parsing.sheet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsLogger
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.activities.ExoPlayerActivity
import com.teldeto.alldownloadvideos.ui.activities.MainActivity
import com.teldeto.alldownloadvideos.ui.adapters.VideoListAdapter
import com.teldeto.alldownloadvideos.ui.adapters.LanguageAdapter
import com.teldeto.alldownloadvideos.ui.fragments.WhatsAppStatusFragment
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.Video2
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.TabPagerBinding

/** Shared click listener; [type] selects which action runs on [target] with [extra]. */
class ItemClickListener(val type: Int, val target: Any, val extra: Any) :
    View.OnClickListener {


    /**
     * Types 0, 1 and 2 are matched explicitly; every other value is treated as the grid toggle.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val mActivity = target as Activity
                val mainBottomSheet = extra as BottomSheetDialog
                // Nothing touches the UI of a finishing or destroyed activity, but the analytics
                // event below is logged either way.
                if (!mActivity.isFinishing && !mActivity.isDestroyed) {
                    mainBottomSheet.dismiss()
                    if (mActivity is MainActivity) {
                        // Switches the pager straight to page index 3 without animation.
                        mActivity.binding.pager.setCurrentItem(3, false)
                        // The downloads tab is made clickable again 300 ms later on the main
                        // looper.
                        Handler(Looper.getMainLooper())
                            .postDelayed({ mActivity.binding.bottomNav.findViewById<View>(R.id.navigation_downloads)?.setClickable(true) }, 300)
                    }
                }
                AnalyticsLogger.logEvent("play_downloaded_click")
            }

            1 -> {
                val vh = target as VideoListAdapter.VideoViewHolder
                val adp = extra as VideoListAdapter
                val position = vh.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // The player receives a one-item list that holds only the tapped video, handed
                    // over through AppState.history.
                    val videoList = ArrayList<Video2>()
                    val context: Context = adp.activity
                    videoList.add(adp.currentList[position])
                    AppState.history = videoList
                    AnalyticsLogger.logEvent("All_VEDEOS_VD_Adptr_play_click")
                    val intent = Intent(context, ExoPlayerActivity::class.java)
                    // The player receives both the video id and data_type 13, which tells it how
                    // to read the list from AppState.history.
                    intent.putExtra("videoId", adp.getItem(position).id)
                    intent.putExtra("data_type", 13)
                    context.startActivity(intent)
                }
            }

            2 -> {
                val viewHolder = target as LanguageAdapter.LanguageViewHolder
                val adapter = extra as LanguageAdapter
                // absoluteAdapterPosition is used here, so the index is counted across the whole
                // RecyclerView adapter.
                val absolutePosition = viewHolder.absoluteAdapterPosition
                if (absolutePosition != RecyclerView.NO_POSITION) {
                    val language = adapter.getItem(absolutePosition)
                    // Finds the row of the currently selected code before it is replaced; the
                    // value stays -1 when no language in the list matches.
                    var previousCheckedPosition = -1
                    for ((index, lang) in adapter.currentList.withIndex()) {
                        if (lang.shortForm == adapter.selectedLanguageCode) {
                            previousCheckedPosition = index
                            break
                        }
                    }
                    adapter.selectedLanguageCode = language.shortForm
                    AnalyticsLogger.logEvent("${language.langName}_click")
                    // Both the old and the new rows are refreshed. Tapping the already selected
                    // language at index 2 notifies index 2 twice, which is harmless.
                    if (previousCheckedPosition != -1) {
                        adapter.notifyItemChanged(previousCheckedPosition)
                    }
                    adapter.notifyItemChanged(absolutePosition)
                }
            }

            else -> {
                val binding = target as TabPagerBinding
                val fragment = extra as WhatsAppStatusFragment
                // The icon is chosen from the value before it flips: with isGridWS true the grid
                // icon appears while false, meaning list, is saved.
                binding.iconTwo.setImageResource(if (fragment.pref.isGridWS) R.drawable.grid else R.drawable.list)
                val prefsHelper = fragment.pref
                val isGrid = !fragment.pref.isGridWS
                val editor = prefsHelper.preferences.edit()
                editor.putBoolean("isGridWS", isGrid)
                // apply writes the preference asynchronously, so a read made right after still
                // goes through the in-memory value.
                editor.apply()
                AnalyticsLogger.logEvent("WHATSAPP_Grid")
                // Setting the shared observable to true tells observers of layoutModeChanged to
                // rebuild with the new mode.
                AppState.layoutModeChanged.value = true
            }
        }
    }
}
