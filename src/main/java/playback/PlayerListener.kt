package playback

import android.util.Log
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

/**
 * Listener of the shared shorts player held by [holder]; a playback error is logged.
 */
class PlayerListener(val holder: LogTag) : Player.Listener {

    override fun onPlayerError(error: PlaybackException) {
        Log.e("ShortsPlayer", "playback error", error)
    }
}
