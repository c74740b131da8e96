/*
 * Returns a new, empty PlaybackStateEvent builder on each call; the caller fills in its fields and
 * builds the event.
 */
package androidx.compose.ui.graphics;

import android.media.metrics.PlaybackStateEvent;

public final class PlaybackStateEventHelpers {
    public static PlaybackStateEvent.Builder createPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }
}
