package com.teldeto.alldownloadvideos.dtpv.youtube

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.media3.common.Player

/**
 * Overlay laid over the player's video view. ExoPlayerActivity hands it the player and a gesture
 * listener once its player exists.
 */
class YouTubeOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var player: Player? = null

    var gestureListener: GestureListener? = null

    /** Listener for the overlay's gestures; implementers override only what they need. */
    interface GestureListener
}
