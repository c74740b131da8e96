/*
 * Background job that starts QueueService through ServiceLauncher with the application context. A
 * normal return reports success to WorkManager. Any exception is wrapped with its message,
 * recorded through CrashReporter and reported as failure, so WorkManager does not retry this run.
 */
package com.teldeto.alldownloadvideos.utils.service

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import b0.ServiceLauncher
import zb.CrashReporter

class QueueServiceWorker(val mContext: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(mContext, workerParameters) {
    @SuppressLint("NewApi")
    override suspend fun doWork(): Result {
        return try {
            ServiceLauncher.launch(
                mContext.applicationContext,
                Intent(mContext, QueueService::class.java)
            )
            Result.success()
        } catch (exc: Exception) {
            CrashReporter.instance().recordException(Exception("QueueServiceWorker exc \n ${exc.message}"))
            Result.failure()
        }
    }
}
