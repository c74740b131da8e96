package com.teldeto.alldownloadvideos.ui.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Closes the exit sheet 1500 ms after a low rating, as the rate button does. */
fun DismissSheetCoroutine(activity: MainActivity): suspend CoroutineScope.() -> Unit = {
    delay(1500)
    activity.bottomSheetDialog.dismiss()
}
