package com.teldeto.alldownloadvideos.ui.activities

import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.c_2

class ExoTimeBarListener(val playerActivity: ExoPlayerActivity) : c_2.a_2 {

    /**
     * Playback stays paused from the first touch until r resumes it.
     */
    override fun H(timeBar: DefaultTimeBar, position: Long) {
        playerActivity.pausePlayback()
    }

    /**
     * Does nothing while the helper holds no player.
     */
    override fun M(timeBar: DefaultTimeBar, position: Long) {
        val player = playerActivity.exoPlayerHelper.player
        if (player != null) {
            player.F(
                position,
                player.t(),
                false
            )
        }
    }

    override fun r(timeBar: DefaultTimeBar, position: Long, canceled: Boolean) {
        playerActivity.resumePlayback()
    }
}
