/*
 * Static wrappers for a color-space ordinal, font axis and exception construction,
 * download-channel description, job constraints and clearing a bitmap decode output.
 */
package androidx.compose.material3.internal;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.fonts.FontVariationAxis;

import java.nio.file.InvalidPathException;

public final class FontAxisChannelHelpers {
    public static int getNtsc1953Ordinal() {
        return ColorSpace.Named.NTSC_1953.ordinal();
    }

    public static FontVariationAxis createFontVariationAxis(String str, float f) {
        // str must be a valid four-character axis tag, such as wght; an invalid tag throws
        // IllegalArgumentException.
        return new FontVariationAxis(str, f);
    }

    public static InvalidPathException createInvalidPathException(String str, String str2) {
        // The arguments are the input string and then the reason. The exception is returned, not
        // thrown.
        return new InvalidPathException(str, str2);
    }

    public static void noOp() {
    }

    public static void setChannelDescription(NotificationChannel notificationChannel) {
        // Sets the text shown for the channel in system settings, paired with
        // DownloadChannelHelpers.createDownloadChannel.
        notificationChannel.setDescription("Shows notifications for file downloads");
    }

    public static void setRequiresStorageNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresStorageNotLow(z);
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        // Clears the decoded-config output field so a reused Options does not report a previous
        // value.
        options.outConfig = null;
    }
}
