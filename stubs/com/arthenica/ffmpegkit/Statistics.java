// Stand-in for ffmpeg-kit's Statistics (com.arthenica:ffmpeg-kit, not served by Maven Central).
package com.arthenica.ffmpegkit;

public class Statistics {
    private final double time;
    private final long size;

    public Statistics(double time, long size) {
        this.time = time;
        this.size = size;
    }

    public double getTime() {
        return time;
    }

    public long getSize() {
        return size;
    }
}
