package com.teldeto.alldownloadvideos.utils

import android.app.Activity

/**
 * Posted with runOnUiThread: shows the storage permission rationale dialog for resourceId, with
 * requestCode passed on as the dialog's item count.
 */
class PermissionDialogRunnable(
    private val dialogUtils: DialogHelper,
    private val activity: Activity,
    private val resourceId: Int,
    private val requestCode: Int,
    private val callback: DialogCallback
) : Runnable {
    override fun run() {
        dialogUtils.showResourceSmallConfirmDialog(activity, resourceId, requestCode, callback)
    }
}
