// Stand-in for ffmpeg-kit's session-complete callback (com.arthenica:ffmpeg-kit, not served by
// Maven Central).
package com.arthenica.ffmpegkit;

@FunctionalInterface
public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
