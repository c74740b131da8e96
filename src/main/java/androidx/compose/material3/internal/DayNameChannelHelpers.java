/*
 * Static wrappers for color-space ordinals, notification channel creation, full weekday names, and
 * setting the color space for bitmap decoding.
 */
package androidx.compose.material3.internal;

import android.app.NotificationChannel;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.Locale;

public final class DayNameChannelHelpers {
    public static int getCieXyzOrdinal() {
        return ColorSpace.Named.CIE_XYZ.ordinal();
    }

    public static NotificationChannel createNotificationChannel(int i, String str, String str2) {
        // The importance comes first here, then the id and the user-visible name, unlike the
        // constructor order.
        return new NotificationChannel(str, str2, i);
    }

    public static NotificationChannel createFcmFallbackChannel(String str) {
        // Importance 3 is IMPORTANCE_DEFAULT, and str is the name users see in settings.
        return new NotificationChannel("fcm_fallback_notification_channel", str, 3);
    }

    public static String getFullDayName(DayOfWeek dayOfWeek, Locale locale) {
        // FULL gives the complete localized name, for example Monday in an English locale.
        return dayOfWeek.getDisplayName(TextStyle.FULL, locale);
    }

    public static void noOp() {
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        // Asks the decoder to convert the output into this color space.
        options.inPreferredColorSpace = colorSpace;
    }

    public static int getSrgbOrdinal() {
        return ColorSpace.Named.SRGB.ordinal();
    }

    public static void noOp2() {
    }
}
