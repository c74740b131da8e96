package com.teldeto.alldownloadvideos.ui.activities

import android.view.View

/**
 * Player top-bar clicks: kind 0 (the speed button) shows or hides the player menu grid, whose
 * first item is the playback speed; kind 1 (the close button) closes the player.
 */
class VolumeControlClickListener(private val activity: ExoPlayerActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val list = activity.binding.list
                list.visibility = if (list.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            else -> activity.finish()
        }
    }
}
