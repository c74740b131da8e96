/*
 * Copies a system BackEvent's touch position, progress and swipe edge into a NavigationEvent,
 * along with the frame time where the platform supplies it.
 */
package back

import android.annotation.SuppressLint
import android.os.Build
import android.window.BackEvent

internal object BackEventConverter {

    /** Converts a system [BackEvent] into a [NavigationEvent]. */
    @SuppressLint("WrongConstant")
    fun toCompat(event: BackEvent) =
        NavigationEvent(
            touchX = event.touchX,
            touchY = event.touchY,
            progress = event.progress,
            swipeEdge = event.swipeEdge,
            frameTimeMillis =
                if (Build.VERSION.SDK_INT >= 36) {
                    event.frameTimeMillis
                } else {
                    // Before API 36, the frame time is always 0.
                    0
                },
        )
}
