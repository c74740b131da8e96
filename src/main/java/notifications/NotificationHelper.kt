/*
 * Builds and posts the download notifications through the manager of its DownloadNotifier. Every
 * notification takes its title, app colour and tap intent from builder. showProgress posts again
 * under the same id as bytes arrive, which replaces the earlier one. showCompleted cancels that
 * notification and posts the finished one under the next id.
 */
package notifications

import android.app.PendingIntent
import android.content.Context
import android.text.format.Formatter
import androidx.core.app.NotificationCompat
import com.teldeto.alldownloadvideos.R
import intents.IntentMainProvider

/**
 * Download notifications: a download's progress is posted under its id (as Int), its completion
 * under id + 1; a tap opens the download queue.
 */
class NotificationHelper(
    private val context: Context,
    private val intentMainProvider: IntentMainProvider
) {
    /**
     * Creating the notifier here makes sure the channel exists before any notification is built.
     */
    val notifier = DownloadNotifier(context)

    /**
     * Because request code 0 and FLAG_UPDATE_CURRENT are used, every notification shares one
     * PendingIntent whose extras are refreshed. FLAG_IMMUTABLE stops the system from filling in
     * that intent.
     */
    private fun builder(title: String): NotificationCompat.Builder =
        NotificationCompat.Builder(context, DownloadNotifier.CHANNEL_ID)
            .setContentTitle(title)
            .setColor(context.getColor(R.color.app_color))
            .setContentIntent(
                PendingIntent.getActivity(
                    context, 0, intentMainProvider.mainIntent(),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )

    /**
     * Ongoing notification with the percentage, e.g. "42 % - 1700000000000.mp4"; an unknown total
     * shows an indeterminate bar.
     */
    fun showProgress(id: Long, fileName: String, downloadedSize: Long, totalSize: Long) {
        // The division is done in Long before toInt. For example, 1000 of 4000 bytes gives 100000
        // / 4000 = 25. A total of zero or less gives 0 rather than a division by zero.
        val percent = if (totalSize > 0) (downloadedSize * 100 / totalSize).toInt() else 0
        // setProgress passes indeterminate as totalSize <= 0, so an unknown total shows a moving
        // bar instead of 0 %.
        val notification = builder("$percent % - $fileName")
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentText(
                Formatter.formatShortFileSize(context, downloadedSize) + "/" +
                    Formatter.formatShortFileSize(context, totalSize.coerceAtLeast(0))
            )
            .setProgress(100, percent, totalSize <= 0)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()
        // notify takes an Int, so the Long id is narrowed to its low 32 bits.
        notifier.notificationManager.notify(id.toInt(), notification)
    }

    /**
     * Replaces the progress notification with a dismissible "Downloaded successfully" one.
     */
    fun showCompleted(id: Long, fileName: String) {
        cancelProgress(id)
        val notification = builder(fileName)
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setContentText(context.getString(R.string.downloaded_successfully))
            .setAutoCancel(true)
            .build()
        // Posting under id + 1 keeps the finished notification apart from the progress slot, which
        // was just cancelled.
        notifier.notificationManager.notify(id.toInt() + 1, notification)
    }

    fun cancelProgress(id: Long) {
        // notify posted without a tag, so the cancel uses a null tag to match it.
        notifier.notificationManager.cancel(null, id.toInt())
    }
}
