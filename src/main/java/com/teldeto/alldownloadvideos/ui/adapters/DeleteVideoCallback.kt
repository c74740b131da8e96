/*
 * Deletes a private media file when the dialog reports cancel, then passes the row position to the
 * owning adapter's delete listener; confirm does nothing. The analytics event name takes its
 * prefix from the adapter's folder type.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import analytics.AnalyticsLogger
import com.teldeto.alldownloadvideos.utils.DialogCallback
import com.teldeto.alldownloadvideos.utils.Video2
import java.io.File

class DeleteVideoCallback(
    private val position: Int,
    private val adapter: PrivateVideosAdapter,
    private val item: Video2
) : DialogCallback {
    override fun onConfirm() {
        // Do nothing
    }

    override fun onCancel() {
        val adapterTag = PrivateVideosAdapter.getAnalyticsTag(adapter)
        val event = "${adapterTag}_video_delete_click"
        AnalyticsLogger.logEvent(event)

        val file = File(item.path)
        if (file.exists() && file.delete()) {
            adapter.deleteListener?.onItemMoreClick(position)
        }
    }

}
