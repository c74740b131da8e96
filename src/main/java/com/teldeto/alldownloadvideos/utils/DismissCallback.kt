package com.teldeto.alldownloadvideos.utils

/**
 * Notifies that something was dismissed; takes no arguments.
 * The Home and Social settings icons call onDismiss; the host (MainActivity) implements it as
 * openAppSettingsPage.
 */
interface DismissCallback {
    fun onDismiss() = openAppSettingsPage()

    fun openAppSettingsPage()
}
