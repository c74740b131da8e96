/*
 * Deletes a downloaded file from the dialog's onCancel answer, and onConfirm does nothing. After
 * logging a prefixed event, it deletes the file at the model's path. On success it scans the file
 * and reports the position through onItemMoreClick.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import android.os.Build
import analytics.AnalyticsLogger
import com.teldeto.alldownloadvideos.apis.repository.DownloadModelMapper
import com.teldeto.alldownloadvideos.data.downloaderr.framework.core.models.DownloadsModel
import com.teldeto.alldownloadvideos.utils.DialogCallback
import com.teldeto.alldownloadvideos.utils.MediaUtils
import java.io.File

class DownloadDeleteCallback(
    private val adapter: DownloadsAdapter, private val model: DownloadsModel, private val position: Int
) :
    DialogCallback {
    override fun onConfirm() {}

    override fun onCancel() {
        AnalyticsLogger.logEvent(adapter.getEventPrefix()+"_delete_click")
        val activity = adapter.context
        val file = File(model.path)
        if (file.exists()) {
            // If the delete fails on API 30 or later, the mapped media item goes to onItemAction
            // instead. A missing file leads to nothing beyond the log.
            if (file.delete()) {
                MediaUtils.scanMediaFile(activity, file)
                adapter.listener?.onItemMoreClick(position)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    adapter.listener?.onItemAction(DownloadModelMapper.toMediaItem(model, activity), position)
                }
            }
        }
    }
}
