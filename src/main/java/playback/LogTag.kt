package playback

import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.RenderersFactory
import com.teldeto.alldownloadvideos.AppClass

/**
 * Holds the one player the shorts pages share (AppState.logTag): ShortsPlayerFragment builds it
 * once with [renderersFactory] and hands it from page to page.
 */
class LogTag {
    var player: ExoPlayer? = null

    val renderersFactory: RenderersFactory = DefaultRenderersFactory(AppClass.instance!!)
}
