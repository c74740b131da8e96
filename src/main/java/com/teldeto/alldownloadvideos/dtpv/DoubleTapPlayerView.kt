package com.teldeto.alldownloadvideos.dtpv

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.media3.ui.PlayerView

/**
 * PlayerView that seeks on a double tap: a double tap on the left half goes back and one on the
 * right half goes forward by [SEEK_STEP_MS], like the player's backward10/forward10 buttons.
 * ExoPlayerActivity's touch listener switches the gesture off while playback is paused.
 */
class DoubleTapPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView(context, attrs, defStyleAttr) {

    private var doubleTapEnabled = true

    private val doubleTapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            val player = player ?: return false
            val step = if (e.x < width / 2f) -SEEK_STEP_MS else SEEK_STEP_MS
            player.seekTo((player.currentPosition + step).coerceAtLeast(0L))
            return true
        }
    })

    fun setDoubleTapEnabled(enabled: Boolean) {
        doubleTapEnabled = enabled
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (doubleTapEnabled) doubleTapDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    companion object {
        const val SEEK_STEP_MS = 10_000L
    }
}
