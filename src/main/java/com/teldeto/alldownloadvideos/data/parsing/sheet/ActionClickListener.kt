/*
 * Routes a click to one of eight actions, chosen by the integer type fixed at construction, on a
 * target whose concrete class that integer implies. Each branch casts target itself, so a type and
 * target that don't match throw ClassCastException only when the click happens.
 */
package com.teldeto.alldownloadvideos.data.parsing.sheet

import android.view.View
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView
import com.teldeto.alldownloadvideos.ui.activities.ExoPlayerActivity
import com.teldeto.alldownloadvideos.ui.activities.OnlinePlayerActivity
import com.teldeto.alldownloadvideos.ui.fragments.SettingsFragment
import com.teldeto.alldownloadvideos.ui.fragments.downloads.DownloadsFragment
import databinding.ClearableInputBinding

/** Shared click listener; [type] selects which action runs on [target]. */
class ActionClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Types 0 to 6 are matched explicitly; any other value, including negatives, falls through
        // to the ComponentWebView branch.
        when (type) {
            0 -> (target as VideosParsingSheetHelper).dismissDialog()
            1 -> {
                val activity = target as ExoPlayerActivity
                // With a player present the button toggles: a playing player is paused, any other
                // state resumes; with no player yet it prepares one instead.
                if (activity.exoPlayerHelper?.player != null) {
                    if (activity.exoPlayerHelper?.player?.isPlaying == true) activity.pausePlayback()
                    else activity.resumePlayback()
                } else activity.preparePlayer()
            }
            2 -> {
                val activity = target as OnlinePlayerActivity
                // Same toggle as type 1, but the player is read from the activity's view model and
                // the non-playing case calls startPlayback rather than resumePlayback.
                if (activity.viewModel.player != null) {
                    if (activity.viewModel.player?.isPlaying == true) activity.pausePlayback()
                    else activity.startPlayback()
                } else activity.preparePlayer()
            }
            // Clearing the field to an empty string fires any text watchers attached to
            // inputField.
            3 -> (target as ClearableInputBinding).inputField.setText("")
            4 -> (target as SettingsFragment).openPurchase()
            5 -> {
                (target as DownloadsFragment).onActionClick()
            }

            // Passes both the component and the clicked view to a static call on
            // ComponentImageView.
            6 -> ComponentImageView.a(target as ComponentImageView, v)

            else -> ComponentWebView.a(target as ComponentWebView, v)
        }
    }
}
