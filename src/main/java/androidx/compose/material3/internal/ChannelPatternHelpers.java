/*
 * Static wrappers for a color-space ordinal, a lookup of the offline notification channel,
 * audio-focus and font settings, a localized short date pattern, and a permission-guarded receiver
 * registration.
 */
package androidx.compose.material3.internal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.ColorSpace;
import android.graphics.Paint;
import android.media.AudioFocusRequest;

import billing.BillingReceiver;

import java.time.chrono.Chronology;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.FormatStyle;
import java.util.Locale;

public final class ChannelPatternHelpers {
    public static int getAcesOrdinal() {
        return ColorSpace.Named.ACES.ordinal();
    }

    public static NotificationChannel getOfflineNotificationChannel(NotificationManager notificationManager) {
        // Null unless the channel from ColorSpaceChannelHelpers.createOfflineNotificationChannel,
        // which uses this same id, has been registered.
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static AudioFocusRequest.Builder setWillPauseWhenDucked(AudioFocusRequest.Builder builder) {
        // With false, the system lowers volume on ducking itself instead of expecting the app to
        // pause.
        return builder.setWillPauseWhenDucked(false);
    }

    public static String getLocalizedShortDatePattern(Chronology chronology, Locale locale) {
        // A null time style asks for a date-only pattern. SHORT gives the compact form for the
        // given locale and chronology.
        return DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.SHORT, null, chronology, locale);
    }

    public static void registerBillingReceiver(Context context, BillingReceiver receiver, IntentFilter intentFilter, int i) {
        // Only senders that hold the named permission can deliver to this receiver. The null
        // scheduler runs onReceive on the main thread, and i carries the export flags.
        context.registerReceiver(receiver, intentFilter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, i);
    }

    public static void setFontVariationSettings(Paint paint, String str) {
        paint.setFontVariationSettings(str);
    }
}
