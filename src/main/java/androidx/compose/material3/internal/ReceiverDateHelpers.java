/*
 * Static wrappers for a color-space ordinal, notification channel creation, ISO date formatting,
 * first-of-month dates, receiver registration, font variation reset and exact media seeking.
 */
package androidx.compose.material3.internal;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.ColorSpace;
import android.graphics.Paint;
import android.media.MediaPlayer;

import billing.BillingReceiver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public final class ReceiverDateHelpers {
    public static int getLinearExtendedSrgbOrdinal() {
        return ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal();
    }

    public static NotificationChannel createNotificationChannel(String str) {
        // Importance 4 is IMPORTANCE_HIGH. The id matches the lookup in
        // AvailabilityChannelHelpers.getAvailabilityChannel.
        return new NotificationChannel("com.google.android.gms.availability", str, 4);
    }

    public static String formatIsoLocalDate(LocalDateTime localDateTime) {
        // ISO_LOCAL_DATE prints only the date part as year-month-day and drops the time.
        return localDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    public static LocalDate createLocalDate(int i, int i2) {
        // The day is always 1. i2 must be 1 to 12, or DateTimeException is thrown.
        return LocalDate.of(i, i2, 1);
    }

    public static void registerReceiver(Context context, BillingReceiver receiver, IntentFilter intentFilter, int i) {
        // i carries the registration flags, such as 2 for exported or 4 for not exported.
        context.registerReceiver(receiver, intentFilter, i);
    }

    public static void resetFontVariationSettings(Paint paint) {
        // Null clears any variation settings, so the paint's font falls back to its default axes.
        paint.setFontVariationSettings(null);
    }

    public static void seekMediaPlayer(MediaPlayer mediaPlayer, long j) {
        // Mode 3 is SEEK_CLOSEST: the seek lands on the exact frame at j, which can take longer
        // than a sync-frame seek.
        mediaPlayer.seekTo(j, 3);
    }

    public static int getAcesCgOrdinal() {
        return ColorSpace.Named.ACESCG.ordinal();
    }
}
