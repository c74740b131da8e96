/*
 * Handles navigation-style clicks, chosen by type, on a target cast to whatever each branch
 * expects. It dismisses dialogs, posts a dialog task to the UI thread, toggles fill-screen mode on
 * the player, moves onboarding pagers to fixed pages, and starts activities for terms, tutorials
 * and language choice. The WhatsApp slice branch hands the tapped item over through
 * AppState.history. Any type not matched passes the target and view to a static call on
 * ComponentLinearLayout.
 */
package com.teldeto.alldownloadvideos.data.parsing.sheet

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Toast
import analytics.AnalyticsLogger
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.activities.AllVideosActivity
import com.teldeto.alldownloadvideos.ui.activities.ExoPlayerActivity
import com.teldeto.alldownloadvideos.ui.activities.LanguageActivity
import com.teldeto.alldownloadvideos.ui.activities.PolicyActivity
import com.teldeto.alldownloadvideos.ui.activities.TutorialSettingsActivity
import com.teldeto.alldownloadvideos.ui.activities.premium.PurchaseActivity
import com.teldeto.alldownloadvideos.ui.adapters.WaSliceAdapter
import com.teldeto.alldownloadvideos.ui.fragments.QueueFragment
import com.teldeto.alldownloadvideos.ui.fragments.SettingsFragment
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.DialogTask
import app.binding.ViewPagerScreenBinding
import app.binding.MainScreenBinding2
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Shared click listener; [type] selects which action runs on [target]. */
class NavigationClickListener(val target: Any, val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            // Also used by the rename dialog's clear button, where the only effect is closing that
            // dialog.
            0 -> (target as Dialog).dismiss()

            1 -> {
                val allVideosActivity = target as AllVideosActivity
                val dialogUtil = allVideosActivity.dialogUtils
                val activityContext = allVideosActivity.activityContext
                // The listener wraps the activity so the dialog task can send the user to
                // settings. The task runs through runOnUiThread, so it runs at once when the click
                // is already on the UI thread.
                val settingsListener = AllVideosActivity.SettingsRedirectListener(allVideosActivity)
                activityContext.runOnUiThread(
                    DialogTask(dialogUtil, activityContext, 2, 1, settingsListener)
                )
            }

            2 -> {
                val exoPlayerActivity = target as ExoPlayerActivity
                val currentPlayer = exoPlayerActivity.exoPlayerHelper?.player

                // Without a player the tap does nothing; otherwise fillScreenFlag is flipped and
                // the new value is passed to imageLoader.
                if (currentPlayer != null) {
                    if (exoPlayerActivity.fillScreenFlag) {
                        exoPlayerActivity.fillScreenFlag = false
                        exoPlayerActivity.imageLoader(currentPlayer, false)
                    } else {
                        exoPlayerActivity.fillScreenFlag = true
                        exoPlayerActivity.imageLoader(currentPlayer, true)
                    }
                }
            }

            // Skip jumps the onboarding pager to page index 2 with the default smooth scroll.
            3 -> {
                (target as ViewPagerScreenBinding).pager.setCurrentItem(2)
                AnalyticsLogger.logEvent("on_boarding_screen_skip_btn")
            }

            // The button moves the pager to page index 3 with the default smooth scroll.
            4 -> {
                (target as MainScreenBinding2).pager.setCurrentItem(3)
                AnalyticsLogger.logEvent("howto_download_screen_gotit_click")
            }

            5 -> {
                val purchaseActivity = target as PurchaseActivity
                AnalyticsLogger.logEvent("Premium_Terms_condition_btn")
                // The terms page opens only when the connectivity check reports online; otherwise
                // a short toast shows the no-connection message.
                if (purchaseActivity.internetController.isOnline()) {
                    purchaseActivity.startActivity(
                        Intent(purchaseActivity.activityContext, PolicyActivity::class.java)
                            .putExtra("fromTermOfUse", true)
                    )
                } else {
                    Toast.makeText(purchaseActivity, purchaseActivity.getString(R.string.noInternetConnection), Toast.LENGTH_SHORT).show()
                }
            }

            // -1 equals RecyclerView.NO_POSITION, so taps on a row that is not bound to a position
            // are dropped.
            6 -> {
                (target as WaSliceAdapter.WaSliceViewHolder).run { bindingAdapterPosition }.takeIf { it != -1 }?.let { position ->
                    // The tapped part plays alone in the player's list mode (data_type 12), as a chosen video does.
                    val adapter = target.bindingAdapter as WaSliceAdapter
                    // The list replaces AppState.history with only this one item, read from the
                    // bound adapter's items by position.
                    AppState.history = arrayListOf(adapter.items[position])
                    adapter.activity.startActivity(Intent(adapter.activity, ExoPlayerActivity::class.java).putExtra("data_type", 12))
                }
            }
            // Opens the tutorial settings screen using the fragment's host activity as the
            // context.
            7 -> {
                (target as QueueFragment).run { startActivity(Intent(hostActivity, TutorialSettingsActivity::class.java))
                }
            }
            8 -> {
                (target as SettingsFragment).run {
                    AnalyticsLogger.logEvent("setting_language_click")
                    // Starts the language screen through themeLauncher, so its result comes back
                    // to that launcher's callback instead of being ignored.
                    themeLauncher.launch(Intent(hostActivity, LanguageActivity::class.java))
                }
            }
            else -> ComponentLinearLayout.a(target as ComponentLinearLayout, view)
        }
    }
}
