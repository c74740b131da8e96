// Stand-in for ffmpeg-kit's Log entry (com.arthenica:ffmpeg-kit, not served by Maven Central).
package com.arthenica.ffmpegkit;

public class Log {
    private final String message;

    public Log(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
