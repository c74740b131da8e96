/*
 * Static wrappers for a color-space ordinal, a notification channel lookup by fixed id, a
 * file-based Typeface builder and a non-exported receiver registration.
 */
package androidx.compose.material3.internal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.ColorSpace;
import android.graphics.Typeface;

import java.io.File;

public final class AvailabilityChannelHelpers {
    public static int getDisplayP3Ordinal() {
        return ColorSpace.Named.DISPLAY_P3.ordinal();
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        // Returns null until a channel with this id is registered;
        // ReceiverDateHelpers.createNotificationChannel builds one with the same id.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static Typeface.Builder createTypefaceBuilder(File file) {
        return new Typeface.Builder(file);
    }

    public static void noOp() {
    }

    public static void registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Flag 4 is Context.RECEIVER_NOT_EXPORTED, so broadcasts from other apps do not reach this
        // receiver.
        context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }
}
