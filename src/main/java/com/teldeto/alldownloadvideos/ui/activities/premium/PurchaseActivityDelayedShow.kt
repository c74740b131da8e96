/*
 * Shows the close image after a two-second suspend; cancelling the calling coroutine first leaves
 * it hidden.
 */
package com.teldeto.alldownloadvideos.ui.activities.premium

import android.view.View
import app.binding.FilterDialogBinding
import kotlinx.coroutines.delay

suspend fun PurchaseActivityDelayedShow(binding: FilterDialogBinding) {

    delay(2000)
    binding.closeImage.visibility = View.VISIBLE

}
