package com.teldeto.alldownloadvideos.utils

/**
 * Outcome of a two-button confirm dialog. At most one of these fires per button click.
 * The button that shows the action's word (showConfirmDialog's txtOk) runs onCancel, which holds
 * the action; the other button runs onConfirm.
 */
interface DialogCallback {
    fun onConfirm()
    fun onCancel()
}
