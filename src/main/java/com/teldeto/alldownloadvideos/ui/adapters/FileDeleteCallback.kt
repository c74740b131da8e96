/*
 * Handles the answer to a delete confirmation. With true, it dismisses the bottom sheet, then
 * deletes the file, scans it, notifies the listener and shows a deleted toast. If the delete fails
 * on API 30 or later, it opens a confirm dialog whose DownloadOptionsCallback routes the item to
 * onItemAction; false does nothing.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import android.os.Build
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.utils.MediaUtils
import java.io.File

class FileDeleteCallback(
    private val adapter: DownloadsAdapter,
    private val file: File,
    private val position: Int
) : Function1<Any?, Unit> {


    override fun invoke(p1: Any?) {
        // A null or non-Boolean argument makes this cast throw.
        if (p1 as Boolean) {
            adapter.apply {
                dialogUtils.dismissBottomSheet(context)
                if (file.exists()) {
                    if (file.delete()) {
                        MediaUtils.scanMediaFile(context, file)
                        listener?.onItemMoreClick(position)
                        MediaUtils.showCustomToast(context, R.string.deleted)
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            dialogUtils.showConfirmDialog( context, true, context.getString(R.string.deleteAlert), context.getString(R.string.onlyAppFiles), context.getString(R.string.ok), context.getString(R.string.cancel), DownloadOptionsCallback(adapter, position))
                        }
                    }
                }
            }

        }
    }
}
