/*
 * Handles four kinds of clicks chosen by a type code, each casting host and bind to the pair it
 * expects. Code 0 sends the trimmed browser field text to loadUrlOrSearch, and 1 runs
 * PauseResumeVideoAction on the queued item at the tapped row. Code 2 marks the dots image on
 * first use and opens a popup menu, and any other code dismisses the helper's alert dialog.
 */
package com.teldeto.alldownloadvideos.ui.activities.web_views

import analytics.AnalyticsLogger
import android.app.Activity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailScreenBinding
import app.binding.TabbedEditorBinding
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.adapters.ProgressAdapter
import com.teldeto.alldownloadvideos.ui.fragments.DownloadsMainFragment
import com.teldeto.alldownloadvideos.ui.fragments.PauseResumeVideoAction
import com.teldeto.alldownloadvideos.utils.DialogHelper
import kotlinx.coroutines.launch
import listeners.PopupMenuItemListener

class WebViewActionClickListener(
    private val type: Int,
    private val host: Any,
    private val bind:Any,
) : View.OnClickListener {


    override fun onClick(p0: View?) {


        when (type) {
            0 -> {
                host as DetailScreenBinding
                bind as BrowserWindow

                AnalyticsLogger.logEvent("browser_search_btn_click")
                val content = host.dropdownField.text.toString()
                bind.loadUrlOrSearch(content.trim())
            }

            1 -> {
                host as ProgressAdapter.ProgressViewHolder
                bind as ProgressAdapter
                // bindingAdapterPosition is NO_POSITION while the holder is not bound to a
                // position, so that tap does nothing, as does a missing adapter click listener.
                val position = host.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val clickListener = bind.clickListener ?: return
                    val fragment = clickListener.fragment
                    val videoItem =
                        fragment.queueRecyclerAdapter.currentList[position]

                    val lifecycleOwner = clickListener.fragment

                    // Launching a coroutine to suspend the async operation
                    lifecycleOwner.viewLifecycleOwner.lifecycleScope.launch {
                        PauseResumeVideoAction(videoItem, clickListener.fragment)()
                    }
                }
            }

            2 -> {
                host as DownloadsMainFragment
                bind as TabbedEditorBinding
                val dotImage = bind.imageFive
                AnalyticsLogger.logEvent("iv_resume_pause_dots_click")
                val isButtonClickedForResumePause =
                    host.pref.preferences.getBoolean("isButtonClickedForResumePause", false)
                // The flag lives in shared preferences, so the dot image changes and the flag is
                // written only on the first click ever; edit from core-ktx saves with apply by
                // default.
                if (!isButtonClickedForResumePause) {
                    dotImage.setImageResource(R.drawable.ic_white_dot_with_red_circle)
                    host.pref.preferences.edit {
                        putBoolean("isButtonClickedForResumePause", true)
                    }
                }
                val activeIndex = bind.pager.currentItem
                // The menu opens only on the first pager page; on other pages the click only logs
                // and updates the flag.
                if (activeIndex == 0) {
                    val context = host.hostActivity
                    val popupMenu = PopupMenu(context, dotImage)
                    popupMenu.menuInflater.inflate(R.menu.downloads_top_menu_layout, popupMenu.menu)
                    popupMenu.setOnMenuItemClickListener(PopupMenuItemListener(4))
                    popupMenu.show()
                }
            }

            else -> {
                host as DialogHelper
                (bind as Activity)
                DialogHelper.dismissAlertDialog(bind, host.alertDialog)
            }
        }
    }


}
