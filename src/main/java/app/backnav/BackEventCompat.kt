/*
 * Immutable snapshot of a back gesture: its progress, swipe edge, touch position and frame time.
 * It can be built from a platform BackEvent, from a NavigationEvent or from raw values. Each field
 * is assigned once by whichever constructor runs, and toString prints the touch position first,
 * then progress, swipe edge and frame time.
 */
package app.backnav

import android.os.Build
import android.window.BackEvent
import back.NavigationEvent

public class BackEventCompat {

    public val progress: Float

    public val swipeEdge: Int

    public val touchX: Float

    public val touchY: Float

    public val frameTimeMillis: Long

    public constructor(backEvent: BackEvent) {
        this.progress = backEvent.progress
        this.swipeEdge = backEvent.swipeEdge
        this.touchX = backEvent.touchX
        this.touchY = backEvent.touchY
        // BackEvent exposes frameTimeMillis only from API 36, so older devices record 0 for the
        // frame time.
        this.frameTimeMillis = if (Build.VERSION.SDK_INT >= 36) backEvent.frameTimeMillis else 0L
    }

    public constructor(navigationEvent: NavigationEvent) {
        this.progress = navigationEvent.progress
        this.swipeEdge = navigationEvent.swipeEdge
        this.touchX = navigationEvent.touchX
        this.touchY = navigationEvent.touchY
        this.frameTimeMillis = navigationEvent.frameTimeMillis
    }

    /**
     * The parameter order differs from the field declaration order: the touch coordinates come
     * first, then progress, swipe edge and frame time.
     */
    public constructor(touchX: Float, touchY: Float, progress: Float, swipeEdge: Int, frameTimeMillis: Long) {
        this.touchX = touchX
        this.touchY = touchY
        this.progress = progress
        this.swipeEdge = swipeEdge
        this.frameTimeMillis = frameTimeMillis
    }

    override fun toString(): String {
        return "BackEventCompat(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ")"
    }
}
