/*
 * Implements one click listener for several screens, choosing its behaviour by the integer kind
 * and casting target and payload to the types that branch expects. Kinds 0 and 5 forward the type
 * of a tapped list item from its adapter. Kinds 1 and 3 advance a pager one page, log analytics
 * and close or leave the screen from the last page. Kind 2 opens a tab, kind 4 hands a menu item
 * to its adapter's listener, and every other kind dismisses a dialog.
 */
package com.teldeto.alldownloadvideos.downloadManager

import android.view.View
import android.view.View.OnClickListener

import androidx.appcompat.app.AppCompatActivity

import app.binding.MainScreenBinding2
import app.binding.TabImageBinding
import app.binding.ViewPagerScreenBinding

import com.teldeto.alldownloadvideos.ui.activities.HelpActivity
import com.teldeto.alldownloadvideos.ui.activities.OpenedTabsActivity
import com.teldeto.alldownloadvideos.ui.activities.TutorialSettingsActivity
import com.teldeto.alldownloadvideos.ui.adapters.HomeItemAdapter
import com.teldeto.alldownloadvideos.ui.adapters.ItemAdapter
import com.teldeto.alldownloadvideos.utils.DialogHelper
import com.teldeto.alldownloadvideos.utils.PlayerMenuItem

import analytics.AnalyticsLogger

/**
 * Callers must pair each kind with matching target and payload types, because a mismatch is only
 * detected by a failing cast when the view is clicked.
 */
class ClickHandler(private val kind: Int, private val target: Any, private val payload: Any) : OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val videoViewHolder = target as VideoAdapter.VideoViewHolder
                val videoAdapter = payload as VideoAdapter
                val adapterPosition = videoViewHolder.bindingAdapterPosition
                // -1 is RecyclerView.NO_POSITION, returned while the holder is not bound to a
                // position, so the guard avoids reading currentList at index -1.
                if (adapterPosition != -1) {
                    // The list holds SocialChildData rows, so the callback receives the child's
                    // type string.
                    videoAdapter.mCallBack.invoke(videoAdapter.currentList[adapterPosition].type)
                }
            }
            1 -> {
                val viewPagerScreenBinding = target as ViewPagerScreenBinding
                val helpActivity = payload as HelpActivity
                val currentItem = viewPagerScreenBinding.pager.currentItem
                // The page is logged before moving, so a tap on page 1 logs the second screen's
                // event and then shows page 2; indices beyond 2 log nothing.
                when (currentItem) {
                    0 -> {
                        AnalyticsLogger.logEvent("on_board_screen1_next_click")
                    }
                    1 -> {
                        AnalyticsLogger.logEvent("on_board_screen2_next_click")
                    }
                    2 -> {
                        AnalyticsLogger.logEvent("on_board_screen3_next_click")
                    }
                }
                // Page 2 is the last page. There the flags are checked in order: fromMain finishes
                // the activity, fromLanguage is cleared and then the main screen is launched, and
                // otherwise the main screen is launched directly.
                if (currentItem != 2) {
                    viewPagerScreenBinding.pager.setCurrentItem(currentItem + 1)
                } else if (helpActivity.fromMain) {
                    helpActivity.finish()
                } else if (helpActivity.fromLanguage) {
                    helpActivity.fromLanguage = false
                    helpActivity.launchMain()
                } else {
                    helpActivity.launchMain()
                }
            }
            2 -> {
                val tabImageBinding = target as TabImageBinding
                val openedTabsActivity = payload as OpenedTabsActivity
                // Page 0 opens a new normal tab; every other page opens an incognito one.
                if (tabImageBinding.pager.currentItem == 0) {
                    openedTabsActivity.openNewTab(true)
                    openedTabsActivity.getString(2131952297)
                } else {
                    openedTabsActivity.openNewTab(false)
                    openedTabsActivity.getString(2131952295)
                }
            }
            3 -> {
                val mainScreenBinding = target as MainScreenBinding2
                val tutorialSettingsActivity = payload as TutorialSettingsActivity
                val currentItem2 = mainScreenBinding.pager.currentItem
                // The tutorial has four pages, 0 to 3. Pages 0 to 2 advance by one and page 3
                // finishes the activity.
                if (currentItem2 != 3) {
                    mainScreenBinding.pager.setCurrentItem(currentItem2 + 1)
                } else {
                    tutorialSettingsActivity.finish()
                }
                // The logging uses the index read before setCurrentItem, so it records the page
                // that was tapped rather than the new page.
                when (currentItem2) {
                    0 -> {
                        AnalyticsLogger.logEvent("howto_download_screen_1_click")
                    }
                    1 -> {
                        AnalyticsLogger.logEvent("howto_download_screen_2_click")
                    }
                    2 -> {
                        AnalyticsLogger.logEvent("howto_download_screen_3_click")
                    }
                    3 -> {
                        AnalyticsLogger.logEvent("howto_download_screen_4_click")
                    }
                }
            }
            4 -> {
                val itemAdapter = target as ItemAdapter
                // The payload is the menu item itself and is passed on unchanged.
                itemAdapter.listener.invoke(payload as PlayerMenuItem)
            }
            5 -> {
                val homeItemViewHolder = target as HomeItemAdapter.HomeItemViewHolder
                val homeItemAdapter = payload as HomeItemAdapter
                val adapterPosition2 = homeItemViewHolder.bindingAdapterPosition
                // The same NO_POSITION guard applies here. Because listener is nullable, the tap
                // does nothing when no listener is set.
                if (adapterPosition2 != -1) {
                    homeItemAdapter.listener?.onSelected(homeItemAdapter.items.get(adapterPosition2).type)
                }
            }
            else -> {
                // This branch catches every kind outside 0 to 5, so any other value is treated as
                // a dialog dismissal and needs a DialogHelper target and an AppCompatActivity
                // payload.
                val dialogHelper = target as DialogHelper
                DialogHelper.dismissAlertDialog(payload as AppCompatActivity, dialogHelper.alertDialog)
            }
        }
    }
}
