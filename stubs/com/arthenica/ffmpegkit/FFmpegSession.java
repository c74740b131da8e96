// Stand-in for ffmpeg-kit's FFmpegSession (com.arthenica:ffmpeg-kit, not served by Maven Central).
package com.arthenica.ffmpegkit;

import java.util.concurrent.atomic.AtomicLong;

public class FFmpegSession {
    private static final AtomicLong SESSION_IDS = new AtomicLong();

    private final long sessionId = SESSION_IDS.incrementAndGet();
    private volatile ReturnCode returnCode;
    private volatile String failStackTrace;

    FFmpegSession() {}

    void fail(String reason) {
        failStackTrace = reason;
        returnCode = new ReturnCode(1);
    }

    public long getSessionId() {
        return sessionId;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getFailStackTrace() {
        return failStackTrace;
    }
}
