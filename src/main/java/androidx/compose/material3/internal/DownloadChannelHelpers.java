/*
 * Static wrappers that build and configure a file-download notification channel, set job and
 * configuration fields, clear a bitmap decode output, and register a non-exported receiver.
 */
package androidx.compose.material3.internal;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.text.StaticLayout;

import com.mbridge.msdk.out.LoadingActivity;

public final class DownloadChannelHelpers {
    public static NotificationChannel createDownloadChannel() {
        // Importance 2 is IMPORTANCE_LOW, so notifications show without sound. The channel has no
        // effect until it is registered with a NotificationManager.
        return new NotificationChannel("download_channel", "File Downloads", 2);
    }

    public static void setShowBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static void setRequiresBatteryNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresBatteryNotLow(z);
    }

    public static void setColorMode(Configuration configuration, int i) {
        // i holds Configuration.COLOR_MODE_* bits for wide gamut and HDR.
        configuration.colorMode = i;
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        // Clears a field that BitmapFactory fills during decoding, so a reused Options does not
        // carry a stale value.
        options.outColorSpace = null;
    }

    public static void setJustificationMode(StaticLayout.Builder builder, int i) {
        builder.setJustificationMode(i);
    }

    public static void registerReceiver(LoadingActivity loadingActivity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Flag 4 is RECEIVER_NOT_EXPORTED; the activity acts as the registering Context.
        loadingActivity.registerReceiver(broadcastReceiver, intentFilter, 4);
    }
}
