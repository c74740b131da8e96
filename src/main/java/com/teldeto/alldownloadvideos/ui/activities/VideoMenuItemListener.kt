package com.teldeto.alldownloadvideos.ui.activities

import android.view.MenuItem
import android.widget.PopupMenu

/**
 * The player's resolutions popup: "Auto" lifts the size limit, an item like "720p" caps the video
 * height the track selector picks.
 */
class VideoMenuItemListener(private val activity: ExoPlayerActivity) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val selector = activity.defaultTrackSelector
        val height = item.title.toString().removeSuffix("p").toIntOrNull()
        selector.setParameters(
            if (height == null) selector.buildUponParameters().clearVideoSizeConstraints()
            else selector.buildUponParameters().setMaxVideoSize(Int.MAX_VALUE, height)
        )
        return true
    }
}
