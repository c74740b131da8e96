package playback

import androidx.media3.exoplayer.ExoPlayer

/**
 * Holds the online player's ExoPlayer, so the activity can detach it from the view on pause and
 * attach it again on resume. Null until the activity builds one, and again after release.
 */
class PlayerViewModel {
    var player: ExoPlayer? = null
}
