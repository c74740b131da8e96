/*
 * Links the player's time bar to playback: scrubbing pauses playback, each move seeks within the
 * current media item, and releasing resumes playback whether or not the scrub was canceled.
 */
package com.teldeto.alldownloadvideos.ui.activities

import androidx.media3.ui.TimeBar

class ExoTimeBarListener(val playerActivity: ExoPlayerActivity) : TimeBar.OnScrubListener {

    /**
     * Playback stays paused from the first touch until onScrubStop resumes it.
     */
    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        playerActivity.pausePlayback()
    }

    /**
     * Does nothing while the helper or its player is null.
     */
    override fun onScrubMove(timeBar: TimeBar, position: Long) {
        val player = playerActivity.exoPlayerHelper?.player
        if (player != null) {
            player.seekTo(
                player.currentMediaItemIndex,
                position
            )
        }
    }

    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        playerActivity.resumePlayback()
    }
}
