/*
 * Two static setters: one marks a JobInfo builder as expedited, and the other sets the stream
 * source on a PlaybackMetrics builder.
 */
package androidx.compose.ui.graphics;

import android.app.job.JobInfo;
import android.media.metrics.PlaybackMetrics;

public final class JobExpeditedHelpers {
    public static void setExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void setStreamSource(PlaybackMetrics.Builder builder, int streamSource) {
        builder.setStreamSource(streamSource);
    }
}
