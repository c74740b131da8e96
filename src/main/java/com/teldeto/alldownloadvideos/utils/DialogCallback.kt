package com.teldeto.alldownloadvideos.utils

/**
 * Outcome of a two-button confirm dialog. At most one of these fires per button click.
 */
interface DialogCallback {
    fun onConfirm()
    fun onCancel()
}
