/*
 * Keeps a foreground service running while DownloadQueue.queue holds entries, and checks the queue
 * once a second on a Timer thread. onCreate posts an ongoing notification and then schedules the
 * polling task. On each tick the task first removes finished, cancelled, rejected or overrun
 * entries from the queue and the database. It then refreshes sizes, per-download notifications and
 * stored progress for the entries that remain. updateNotification shows each entry under its own
 * id, either as progress or as a completion message. When the queue is empty the task stops the
 * service, and onDestroy cancels the timer.
 */
package com.teldeto.alldownloadvideos.utils.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.compose.runtime.h_2
import androidx.compose.ui.platform.j_2
import androidx.core.view.v0_2

import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.data.db.download.DownloadDao
import com.teldeto.alldownloadvideos.data.db.download.DownloadModel
import com.teldeto.alldownloadvideos.ui.activities.MainActivityB
import com.teldeto.alldownloadvideos.utils.DownloadQueue
import com.teldeto.alldownloadvideos.utils.FileUtils

import compat.ColorHelper

import downloadinfo.DownloadInfo

import downloadstate.DownloadStatus

import java.io.File
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import notification.NotificationBuilder
import notification.NotificationLineStyle

class QueueService : ServiceBase() {
    /**
     * Created in onCreate and cancelled both by the task itself when the queue empties and by
     * onDestroy.
     */
    var timer: Timer? = null
    /**
     * Shared by the foreground notification and every per-download notification, so each call to
     * updateNotification overwrites the fields the previous call set.
     */
    var notificationBuilder: NotificationBuilder? = null
    /**
     * These three must be assigned before the first timer tick, because the task and
     * updateNotification read them without checks.
     */
    lateinit var tableDao: DownloadDao
    lateinit var notificationManager: NotificationManager
    lateinit var coroutineScope: CoroutineScope

    override fun onBind(intent: Intent?): IBinder? = null


    /**
     * notificationState true shows a progress notification and false shows a finished one, posted
     * under entity.id so every download has its own notification. The notify step runs whether or
     * not a DownloadInfo was found, so a null result reposts the builder's previous contents under
     * this id.
     */
    fun updateNotification(entity: DownloadModel, notificationState: Boolean) {
        try {
            if (this.notificationBuilder == null) {
                this.notificationBuilder = NotificationBuilder(this, "download_channel_id")
            }
            this.notificationBuilder?.let { builder ->
                builder.notification?.icon = R.drawable.ic_download_notifi
                builder.setFlag(2, true)
                builder.priority = 1
                // When this is null the builder is left unchanged, and the later notify step posts
                // whatever the last call put into it.
                val fetchDownload: DownloadInfo? = h_2.H(entity.id)
                if (fetchDownload != null) {
                    builder.color =
                        ColorHelper.getColor(this, R.color.app_color)

                    val intent = Intent(applicationContext, MainActivityB::class.java)
                    intent.putExtra("IS_FROM_NOTIFICATION", true)
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    // Request code 0 matches the intent built in onCreate.
                    // FLAG_UPDATE_CURRENT makes this intent's extra replace the earlier one.
                    builder.contentIntent = PendingIntent.getActivity(
                        applicationContext,
                        0,
                        intent,
                        if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    val fileName = entity.fileName

                    if (notificationState) {
                        // Integer percentage: 450 downloaded of 1000 gives 45000 / 1000 = 45.
                        val progress: Int = ((fetchDownload.downloaded * 100) / fetchDownload.total).toInt()
                        builder.contentTitle = NotificationBuilder.limitText("$progress % - $fileName")

                        builder.progressMax = 100
                        builder.progress = progress
                        builder.progressIndeterminate = false
                        val formatProgress = FileUtils.formatProgress(fetchDownload.downloaded, fetchDownload.total)
                        val style = NotificationLineStyle()
                        if (formatProgress != null) {
                            style.lines.add(NotificationBuilder.limitText(formatProgress))
                        }
                        builder.setStyle(style)
                        // The in-progress branch and the finished branch set flag 16 and
                        // visibility to opposite values, so reusing the builder never carries the
                        // other state's settings over.
                        builder.setFlag(16, false)
                        builder.visibility = -1
                    } else {
                        builder.contentTitle = NotificationBuilder.limitText(fileName)
                        val localizedMessage = getString(R.string.downloaded_successfully)
                        val style = NotificationLineStyle()
                        if (localizedMessage != null) {
                            style.lines.add(NotificationBuilder.limitText(localizedMessage))
                        }
                        builder.setStyle(style)
                        // A progressMax of 0 removes the bar that an earlier progress call left on
                        // the shared builder.
                        builder.progressMax = 0
                        builder.progress = 0
                        builder.progressIndeterminate = false
                        builder.setFlag(16, true)
                        builder.setFlag(2, false)
                        builder.visibility = 1
                    }
                }
            }

        } catch (e: Exception) {
            // Any failure while filling the builder skips the notify step completely, so no
            // half-built notification is posted.
            return
        }

        // Failures here are only logged, so a failed post never interrupts the timer tick that
        // called this.
        try {
            this.notificationBuilder?.let { builder ->
                this.notificationManager.notify(entity.id, builder.build())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Used only as the starting index of the refresh loop.
         */
        const val initialId: Int = 0
    }

    override fun onCreate() {
        super.onCreate()
        try {
            val intent = Intent(applicationContext, MainActivityB::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

            val pendingIntent = PendingIntent.getActivity(
                applicationContext,
                0,
                intent,
                if (Build.VERSION.SDK_INT >= 23) 67108864 else PendingIntent.FLAG_UPDATE_CURRENT
            )

            // Replaces any builder an earlier call created; later per-download notifications reuse
            // this one.
            this.notificationBuilder = NotificationBuilder(this, "download_channel_id")

            this.notificationBuilder?.let { builder ->
                builder.notification?.icon = R.drawable.ic_download_notifi
                builder.setFlag(2, true)
                builder.priority = 1
                builder.visibility = -1
                builder.contentIntent = pendingIntent
                builder.setFlag(16, false)
                // On SDK 34 and later the notification goes to v0_2.x instead of the
                // startForeground call with id 1200.
                if (Build.VERSION.SDK_INT >= 34) {
                    v0_2.x(this, builder.build())
                } else {
                    this.startForeground(1200, builder.build())
                }
            }

            // TimerTask.run executes on the Timer's own thread, so the queue is read and changed
            // there while other code may also touch it.
            this.timer = Timer()
            // Polls the download queue once a second: drops finished or broken entries, refreshes progress
            // and stops the service once the queue is empty.
            val timerTask = object : TimerTask() {
                override fun run() {
                    try {
                        // First pass: collects the indices of entries to drop without changing the
                        // queue, so the loop indices stay valid.
                        if (DownloadQueue.queue.size > 0) {
                            val arrayList = ArrayList<Int>()
                            for (index in DownloadQueue.queue.indices) {
                                val getDownloadFile: DownloadModel = DownloadQueue.queue[index]
                                val id: Int = getDownloadFile.id
                                val queryState: DownloadStatus = h_2.N(id)
                                // An entry is dropped if it is marked done, completed or
                                // cancelled. Only completed entries get a final progress write and
                                // the finished notification before being dropped.
                                if (getDownloadFile.isDone ||
                                    queryState == DownloadStatus.COMPLETED || queryState == DownloadStatus.CANCELLED
                                ) {
                                    if (queryState == DownloadStatus.COMPLETED) {
                                        coroutineScope.launch {
                                            // Stores totalSize as both total and downloaded, so
                                            // the row reads as 100%.
                                            tableDao.updateProgress(getDownloadFile.id, getDownloadFile.totalSize, getDownloadFile.totalSize, getDownloadFile.url)
                                        }
                                        updateNotification(getDownloadFile, false)
                                    }
                                    arrayList.add(index)
                                    FileUtils.deleteFile(this@QueueService, File(DownloadQueue.directory, getDownloadFile.fileName))
                                } else if(queryState == DownloadStatus.FAILED) {
                                    val i1 = h_2.H(id).responseCode
                                    // Only these response codes drop a failed entry; any other
                                    // failure stays queued and is checked again on the next tick.
                                    if (i1 == 401 || i1 == 403 || i1 == 404) {
                                        arrayList.add(index)
                                    }
                                } else if (queryState != DownloadStatus.UNKNOWN) {
                                    val i2 = h_2.H(id)
                                    // Drops entries that report more than 100%, for example 2100
                                    // of 2000 gives 105. The total > 0 check avoids dividing by
                                    // zero.
                                    if (i2.total > 0 && ((i2.downloaded * 100) / i2.total).toInt() > 100) {
                                        arrayList.add(index)
                                    }
                                }
                            }
                            if (arrayList.size > 0) {
                                // Removing the highest indices first keeps the lower ones valid:
                                // for [1, 3], removing 1 first would shift the entry at 3 down to
                                // 2.
                                arrayList.reverse()
                                for (index in arrayList) {
                                    val getDownloadFile = DownloadQueue.queue[index]
                                    val id = getDownloadFile.id
                                    // These database writes are launched and not awaited, so the
                                    // tick continues before they finish.
                                    coroutineScope.launch {
                                        tableDao.deleteByUrl(getDownloadFile.url)
                                    }
                                    // Completed downloads keep their "downloaded successfully"
                                    // notification; every other removed entry has its notification
                                    // cancelled.
                                    if (h_2.N(id) != DownloadStatus.COMPLETED) {
                                        notificationManager.cancel(id)
                                    }
                                    DownloadQueue.queue.removeAt(index)
                                }
                            }
                        }

                        // Second pass over the survivors: copies the current sizes into each
                        // model, then repeats the notification and database write every second.
                        if (DownloadQueue.queue.size > 0) {
                            var itemIndex = initialId
                            while (itemIndex < DownloadQueue.queue.size) {
                                val getDownloadFile = DownloadQueue.queue[itemIndex]
                                val queryDownload = h_2.H(getDownloadFile.id)
                                if (queryDownload != null) {
                                    getDownloadFile.totalSize = queryDownload.total
                                    getDownloadFile.downloadedSize = queryDownload.downloaded
                                    updateNotification(getDownloadFile, true)
                                }

                                // This runs even when no DownloadInfo was found, in which case it
                                // writes the sizes the model already holds.
                                coroutineScope.launch {
                                    tableDao.updateProgress(getDownloadFile.id, getDownloadFile.totalSize, getDownloadFile.downloadedSize, getDownloadFile.url)
                                }
                                itemIndex += 1
                            }
                        } else {
                            // An empty queue ends the service. This check runs after pruning, so
                            // the tick that removes the last entry also stops the service.
                            timer?.cancel()
                            stopSelf()
                            stopService(Intent(this@QueueService, QueueService::class.java))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // No initial delay and a one-second period, so the first check runs as soon as
            // onCreate schedules it.
            this.timer?.scheduleAtFixedRate(timerTask, 0L, 1000L)

        } catch (e: Exception) {
            e.printStackTrace()
        } catch (r2: OutOfMemoryError) {
            r2.printStackTrace()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // The task may already have cancelled the timer; cancelling it again has no effect.
        timer?.cancel()
        // SDK 24 and later calls j_2.x; older versions call stopForeground(true).
        if (Build.VERSION.SDK_INT >= 24) {
            j_2.x(this)
        } else {
            stopForeground(true)
        }
    }
}
