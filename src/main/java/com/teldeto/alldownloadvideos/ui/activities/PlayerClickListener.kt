/*
 * Handles taps on player controls: kind 0 toggles fullscreen based on the current orientation, and
 * any other kind asks the player helper to skip to the next item.
 */
package com.teldeto.alldownloadvideos.ui.activities

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View

class PlayerClickListener(private val activity: ExoPlayerActivity, val isClick: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(isClick)
        {
            0->{
                if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    activity.enterFullscreen()
                    // Sensor landscape lets either landscape side follow the device while keeping
                    // the screen out of portrait.
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                } else {
                    activity.exitFullscreen().also {
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    }

                }
            }
            else->{
                activity.exoPlayerHelper?.seekToNext(activity.activityContext)
            }

        }
       
    }

}
