package com.teldeto.alldownloadvideos.ui.activities

import android.content.pm.ActivityInfo
import android.view.View

/**
 * The player's fullscreen button (kind 1): enters fullscreen and turns the screen to landscape,
 * as the top bar's own toggle does from portrait.
 */
class FullscreenClickListener(private val activity: ExoPlayerActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 1) {
            activity.enterFullscreen()
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }
}
