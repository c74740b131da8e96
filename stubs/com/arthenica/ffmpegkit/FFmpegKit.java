// Stand-in for ffmpeg-kit's FFmpegKit (com.arthenica:ffmpeg-kit, retired and not served by Maven
// Central). There is no native ffmpeg here: every session fails, and its completion is reported
// from a background thread as the real kit does.
package com.arthenica.ffmpegkit;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FFmpegKit {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "ffmpeg-kit");
        thread.setDaemon(true);
        return thread;
    });

    private FFmpegKit() {}

    public static FFmpegSession executeWithArgumentsAsync(String[] arguments,
                                                          FFmpegSessionCompleteCallback completeCallback,
                                                          LogCallback logCallback,
                                                          StatisticsCallback statisticsCallback) {
        FFmpegSession session = new FFmpegSession();
        EXECUTOR.execute(() -> {
            session.fail("ffmpeg is not available in this build");
            android.util.Log.w("ffmpeg-kit", "Session " + session.getSessionId() + " failed: ffmpeg is not available");
            if (completeCallback != null) completeCallback.apply(session);
        });
        return session;
    }
}
