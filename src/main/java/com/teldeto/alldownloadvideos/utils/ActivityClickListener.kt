/*
 * On each selection, dismisses the helper's bottom sheet for the activity, then hands the click
 * type to the callback; any exception is swallowed.
 */
package com.teldeto.alldownloadvideos.utils

import android.app.Activity

class ActivityClickListener(
    private val handler: DialogHelper,
    private val activity: Activity,
    private val callback: (String) -> Unit
) : StringCallback {

    override fun onSelected(clickType: String) {
        try {
            handler.dismissBottomSheet(activity)
            callback.invoke(clickType)
        } catch (_: Exception) {
        }
    }
}
