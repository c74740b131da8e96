package com.teldeto.alldownloadvideos.utils

/**
 * Notifies that something was dismissed; takes no arguments.
 */
interface DismissCallback {
    fun onDismiss()
}
