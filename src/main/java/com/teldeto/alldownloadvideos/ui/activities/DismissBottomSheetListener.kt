/*
 * When the dialog it watches is dismissed, it closes MainActivity's bottom sheet and cancels the
 * coroutine scope supplied at construction, which stops that scope's pending work.
 */
package com.teldeto.alldownloadvideos.ui.activities

import android.content.DialogInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class DismissBottomSheetListener(
    val activity: MainActivity,
    val job: CoroutineScope
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        activity.bottomSheetDialog.dismiss()
        job.cancel(null)
    }

}
