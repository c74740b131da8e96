/*
 * Static wrappers for a color-space ordinal, for building the offline notification channel at an
 * importance the caller chooses, and for a weight font axis.
 */
package androidx.compose.material3.internal;

import android.app.NotificationChannel;
import android.graphics.ColorSpace;
import android.graphics.fonts.FontVariationAxis;

public final class ColorSpaceChannelHelpers {
    public static int getBt709Ordinal() {
        return ColorSpace.Named.BT709.ordinal();
    }

    public static NotificationChannel createOfflineNotificationChannel(int i) {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", i);
    }

    public static FontVariationAxis createWghtAxis(float f) {
        // wght is the registered weight axis tag, and f is the weight, for example 700 for bold.
        return new FontVariationAxis("wght", f);
    }
}
