/*
 * Static wrappers that return two ColorSpace.Named ordinals and look up the fallback notification
 * channel by its fixed id.
 */
package androidx.compose.material3.internal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.ColorSpace;

public final class ChannelLookupHelpers {
    public static int getProPhotoRgbOrdinal() {
        return ColorSpace.Named.PRO_PHOTO_RGB.ordinal();
    }

    public static NotificationChannel getFcmFallbackChannel(NotificationManager notificationManager) {
        // Null unless a channel with this id, as built by
        // DayNameChannelHelpers.createFcmFallbackChannel, has been registered with the manager.
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static int getCieLabOrdinal() {
        return ColorSpace.Named.CIE_LAB.ordinal();
    }
}
