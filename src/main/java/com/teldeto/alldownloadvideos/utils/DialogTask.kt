package com.teldeto.alldownloadvideos.utils

import android.app.Activity

/**
 * Shows the small confirm dialog of [resourceType] for [itemCount] items when run (posted to the UI
 * thread by its caller).
 */
class DialogTask(
    private val dialogHelper: DialogHelper,
    private val activity: Activity,
    private val resourceType: Int,
    private val itemCount: Int,
    private val callback: DialogCallback
) : Runnable {
    override fun run() {
        dialogHelper.showResourceSmallConfirmDialog(activity, resourceType, itemCount, callback)
    }
}
