/*
 * Static helpers that forward to PackageManager checksum requests and to PlaybackMetrics builder
 * setters. None of them keeps state, and the checksum results come back asynchronously through the
 * listener.
 */
package androidx.compose.ui.graphics;

import android.content.pm.PackageManager;
import android.media.metrics.PlaybackMetrics;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public final class PlaybackMetricsHelpers {
    public static void requestChecksumsWithSha(PackageManager pm, String packageName, ArrayList trustedInstallers,
            PackageManager.OnChecksumsReadyListener listener) throws PackageManager.NameNotFoundException,
            CertificateEncodingException {
        // Passes false for including split APKs and a fixed checksum type flag. It throws if the
        // package is not found or a certificate cannot be encoded.
        pm.requestChecksums(packageName, false, 8, trustedInstallers, listener);
    }

    public static void setNetworkTransferDurationMillis(PlaybackMetrics.Builder builder, long duration) {
        builder.setNetworkTransferDurationMillis(duration);
    }

    public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long duration) {
        builder.setMediaDurationMillis(duration);
    }
}
