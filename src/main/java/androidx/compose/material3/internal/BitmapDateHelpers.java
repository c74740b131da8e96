/*
 * Static wrappers over color-space, bitmap, typeface, date, receiver, media-seek and file APIs,
 * each fixing one argument of the underlying call. Several mirror siblings in this package and
 * differ only in the constant passed, such as the seek mode or the receiver flag.
 */
package androidx.compose.material3.internal;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.oem.IPBroadcastReceiver;

import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.time.ZonedDateTime;

public final class BitmapDateHelpers {
    public static float getMaxValue(ColorSpace.Rgb rgb) {
        // Index 0 is the first color component, so this is the upper bound of that component only.
        return rgb.getMaxValue(0);
    }

    public static int getExtendedSrgbOrdinal() {
        return ColorSpace.Named.EXTENDED_SRGB.ordinal();
    }

    public static Intent registerStickyReceiver(Context context, IntentFilter intentFilter) {
        // A null receiver stays registered for nothing. The call only returns the current sticky
        // Intent that matches the filter, or null if there is none. Flag 4 is
        // RECEIVER_NOT_EXPORTED.
        return context.registerReceiver(null, intentFilter, 4);
    }

    public static Bitmap createBitmap(int i, int i2, Bitmap.Config config, boolean z, ColorSpace colorSpace) {
        // Null DisplayMetrics leaves the bitmap at the default density. z sets whether the bitmap
        // has alpha.
        return Bitmap.createBitmap((DisplayMetrics) null, i, i2, config, z, colorSpace);
    }

    public static ColorSpace getSrgbColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    public static Typeface.Builder createTypefaceBuilder(FileDescriptor fileDescriptor) {
        return new Typeface.Builder(fileDescriptor);
    }

    public static ZonedDateTime withFirstDayOfMonth(ZonedDateTime zonedDateTime) {
        // Moves to day 1 of the same month and keeps the time of day and the zone.
        return zonedDateTime.withDayOfMonth(1);
    }

    public static void registerReceiver(Context context, IPBroadcastReceiver iPBroadcastReceiver, IntentFilter intentFilter) {
        // Flag 2 is Context.RECEIVER_EXPORTED, so broadcasts from other apps can reach this
        // receiver.
        context.registerReceiver(iPBroadcastReceiver, intentFilter, 2);
    }

    public static void seekMediaPlayer(MediaPlayer mediaPlayer, long j) {
        // Mode 1 is SEEK_NEXT_SYNC: the seek goes to the nearest sync frame at or after j.
        mediaPlayer.seekTo(j, 1);
    }

    public static void createDirectories(Path path, FileAttribute[] fileAttributeArr) throws IOException {
        // Also creates missing parent directories and does not fail if the directory already
        // exists. It throws if a non-directory file is at the path.
        Files.createDirectories(path, fileAttributeArr);
    }
}
