// Stand-in for ffmpeg-kit's log callback (com.arthenica:ffmpeg-kit, not served by Maven Central).
// Without a native ffmpeg no log line is ever produced.
package com.arthenica.ffmpegkit;

@FunctionalInterface
public interface LogCallback {
    void apply(Log log);
}
