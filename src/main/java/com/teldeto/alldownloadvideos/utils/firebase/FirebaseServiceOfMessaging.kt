/*
 * Turns Firebase Cloud Messaging data payloads into custom RemoteViews notifications.
 * onMessageReceived handles app_url and video_url independently, so one message can post two
 * notifications. Each builder checks POST_NOTIFICATIONS, fills a layout and passes it to
 * createNotification, which builds, ensures the channel and posts under the next value of the
 * shared companion counter. Glide then loads bitmaps through NotificationTarget using that same
 * counter value, repainting the already posted notification as each image arrives. Failures inside
 * each handler are caught and ignored, so a malformed payload just produces no notification.
 */
package com.teldeto.alldownloadvideos.utils.firebase

import analytics.AnalyticsLogger
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.NotificationTarget
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.activities.MainActivity
import com.teldeto.alldownloadvideos.utils.MediaUtils

class FirebaseServiceOfMessaging : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data

        // An empty data map skips both handlers.
        if (data.isNotEmpty()) {
            // Check for app URL functionality
            data["app_url"]?.let { appUrl ->
                try {
                    // The package name follows a 46-character store URL prefix
                    val packageInfo = appUrl.substring(46)
                    // A URL shorter than 46 characters makes substring throw, and the outer catch
                    // drops the message. An unknown package throws NameNotFoundException and
                    // counts as not installed; an installed but disabled app also counts as not
                    // installed, so the promotion is still shown.
                    val isAppInstalled = try {
                        packageManager.getApplicationInfo(packageInfo, 0).enabled
                    } catch (e: PackageManager.NameNotFoundException) {
                        false
                    }
                    if (!isAppInstalled) showAppUrlNotification(data)
                } catch (_: Exception) {
                }
            }

            // Check for video URL functionality
            data["video_url"]?.let {
                try {
                    showVideoNotification(data)
                } catch (_: Exception) {
                }
            }
        }
    }

    override fun onNewToken(token: String) {
    }

    /**
     * The same RemoteViews serves as compact, expanded and heads-up layout, so the layout has to
     * work at every size.
     */
    private fun createNotification(contentView: RemoteViews, contentIntent: PendingIntent): Notification {
        return getString(R.string.default_notification_channel_id).let {
            NotificationCompat.Builder(this, it).apply {
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                setAutoCancel(true)
                setSmallIcon(R.drawable.baseline_access_time_filled_24)
                setContentIntent(contentIntent)
                setOnlyAlertOnce(true)
                setContent(contentView)
                setCustomContentView(contentView)
                setColor(ContextCompat.getColor(this@FirebaseServiceOfMessaging, R.color.colorPrimary))
                setCustomBigContentView(contentView)
                setCustomHeadsUpContentView(contentView)
            }.build().also { notification ->
                val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // Channels exist only from API 26; the channel id string doubles as its visible
                // name, and creating it on every message leaves an existing channel in place.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    manager.createNotificationChannel(
                        NotificationChannel(
                            getString(R.string.default_notification_channel_id),
                            getString(R.string.default_notification_channel_id),
                            NotificationManager.IMPORTANCE_HIGH
                        )
                    )
                }
                // Pre-increment: the first notification gets id 1, the next 2. Callers read
                // notificationId after this returns, so their Glide targets update this same
                // notification.
                manager.notify(++notificationId, notification)
            }
        }
    }

    private fun showAppUrlNotification(data: Map<String, String>) {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            try {
                // Request code 0 is shared, but PendingIntent matching compares the data URI, so
                // different app URLs still get distinct intents.
                val launchIntent = PendingIntent.getActivity(
                    this,
                    0,
                    Intent(Intent.ACTION_VIEW, Uri.parse(data["app_url"])),
                    PendingIntent.FLAG_IMMUTABLE
                )
                RemoteViews(packageName, R.layout.app_url_notification).apply {
                    setOnClickPendingIntent(R.id.appIcon, launchIntent)
                    // The description comes from the long_desc_ key, and its view is hidden when
                    // that value is missing or empty.
                    val desc = data["long_desc_"]
                    setTextViewText(R.id.title, data["title"])
                    setTextViewText(R.id.label, data["short_desc"])
                    setTextViewText(R.id.description, desc)
                    // The local app icon fills both image views until Glide replaces them.
                    setImageViewResource(R.id.appIcon, R.mipmap.app_icon)
                    setImageViewResource(R.id.featureGraphics, R.mipmap.app_icon)
                    setViewVisibility(R.id.description, if (desc.isNullOrEmpty()) View.GONE else View.VISIBLE)
                }.let { remoteViews ->
                    val notification = createNotification(remoteViews, launchIntent)
                    // Both loads use notificationId already incremented by createNotification, so
                    // they redraw the notification just posted rather than a new one.
                    Glide.with(this).run {
                        asBitmap().load(data["icon"]).into(NotificationTarget(this@FirebaseServiceOfMessaging, R.id.appIcon, remoteViews, notification, notificationId))
                        asBitmap().load(data["feature"]).into(NotificationTarget(this@FirebaseServiceOfMessaging, R.id.featureGraphics, remoteViews, notification, notificationId))
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    private fun showVideoNotification(data: Map<String, String>) {
        try {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                // The !! holds because onMessageReceived calls this only when video_url is
                // present.
                val videoUrl = data["video_url"]!!
                // Extras are ignored when matching PendingIntents, so the URL's hash as request
                // code keeps each video's intent and extras separate instead of reusing the first
                // one.
                PendingIntent.getActivity(
                    this,
                    videoUrl.hashCode(),
                    Intent(this, MainActivity::class.java).apply {
                        // MAIN and LAUNCHER with NEW_TASK start MainActivity the way the launcher
                        // does, carrying the notification flags and URL as extras.
                        action = Intent.ACTION_MAIN
                        addCategory(Intent.CATEGORY_LAUNCHER)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra("IS_FROM_NOTIFICATION", true)
                        putExtra("isFromHotVideos", true)
                        putExtra("videoUrl", videoUrl)
                    },
                    PendingIntent.FLAG_IMMUTABLE
                ).let { launchIntent ->
                    val videoTitle = data["video_title"]
                    val videoDesc = data["video_desc"]
                    RemoteViews(packageName, R.layout.video_thumbnail_notification).apply {
                        setOnClickPendingIntent(R.id.videoNotificationRoot, launchIntent)
                        setOnClickPendingIntent(R.id.thumbnail, launchIntent)
                        setTextViewText(R.id.videoTitle, videoTitle)
                        setTextViewText(R.id.videoDescription, videoDesc)
                        setImageViewResource(R.id.thumbnail, R.mipmap.app_icon)
                        // Empty or missing title and description hide their views instead of
                        // leaving blank rows.
                        setViewVisibility(R.id.videoTitle, if (videoTitle.isNullOrEmpty()) View.GONE else View.VISIBLE)
                        setViewVisibility(R.id.videoDescription, if (videoDesc.isNullOrEmpty()) View.GONE else View.VISIBLE)
                    }.let { remoteViews ->
                        val notification = createNotification(remoteViews, launchIntent)
                        // The thumbnail URL is derived from the video URL and loaded
                        // center-cropped at 200 by 150, showing the app icon until it arrives.
                        Glide.with(this).asBitmap().load(MediaUtils.getThumbnailUrl(videoUrl))
                            .apply(RequestOptions().placeholder(R.mipmap.app_icon).override(200, 150).centerCrop())
                            .into(NotificationTarget(this, R.id.thumbnail, remoteViews, notification, notificationId))
                        // The event is logged only after the notification is posted, so a missing
                        // permission or an exception earlier records nothing.
                        AnalyticsLogger.logEvent("video_notification_receive")
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    companion object {
        /**
         * Shared by every instance of the service in the process, so ids keep rising across
         * messages and restart from 0 only with a new process.
         */
        private var notificationId = 0
    }
}
