/*
 * Static helpers that build a scroll capture target and set fields on a PlaybackMetrics builder.
 * Each call is independent, and nothing is kept.
 */
package androidx.compose.ui.graphics;

import android.graphics.Point;
import android.graphics.Rect;
import android.media.metrics.PlaybackMetrics;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;

public final class ScrollCaptureHelpers {
    public static ScrollCaptureTarget createScrollCaptureTarget(View view, Rect localVisibleRect, Point positionInWindow, ScrollCaptureCallback callback) {
        // The rect is in the view's local coordinates and the point is the view's position in its
        // window. Both are passed through as given, so callers must compute them in those spaces.
        return new ScrollCaptureTarget(view, localVisibleRect, positionInWindow, callback);
    }

    public static void setPlaybackType(PlaybackMetrics.Builder builder, int playbackType) {
        builder.setPlaybackType(playbackType);
    }

    public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long bytesRead) {
        builder.setNetworkBytesRead(bytesRead);
    }
}
