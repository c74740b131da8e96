/*
 * On construction it looks up the system NotificationManager. On Android 8.0 and later it also
 * registers the downloads channel at low importance, so notifications posted with CHANNEL_ID have
 * a channel to land in.
 */
package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * Owns the downloads notification channel and the manager the download notifications go through.
 */
class DownloadNotifier(context: Context) {
    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        // Channels exist only from API 26. Older systems post without one, so the call is skipped
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    companion object {
        const val CHANNEL_ID = "download_channel_id"
        const val CHANNEL_NAME = "Downloads"
    }
}
