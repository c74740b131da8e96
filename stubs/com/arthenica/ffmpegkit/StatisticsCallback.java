// Stand-in for ffmpeg-kit's statistics callback (com.arthenica:ffmpeg-kit, not served by Maven
// Central). Without a native ffmpeg no statistics are ever produced.
package com.arthenica.ffmpegkit;

@FunctionalInterface
public interface StatisticsCallback {
    void apply(Statistics statistics);
}
