/*
 * Passes touches on the player to the activity's gesture detector only while playback is not
 * paused. Double-tap is enabled only in that case, and the back and audio buttons are hidden when
 * a finger lifts.
 */
package com.teldeto.alldownloadvideos.ui.activities

import android.view.MotionEvent
import android.view.View
import app.binding.VideoPlayerBinding

class PlayerTouchListener(private val binding: VideoPlayerBinding, private val activity: ExoPlayerActivity) :
    View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event != null) {
            try {
                binding.videoView.setDoubleTapEnabled(false)
                if (!activity.isPaused) {
                    binding.videoView.setDoubleTapEnabled(true)

                    activity.gestureDetector.onTouchEvent(event)
                    when (event.action) {
                        MotionEvent.ACTION_UP -> {
                            binding.backButton.visibility = View.GONE
                            binding.audio.visibility = View.GONE
                        }
                    }
                }

            } catch (_: Exception) {
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false
    }
}
