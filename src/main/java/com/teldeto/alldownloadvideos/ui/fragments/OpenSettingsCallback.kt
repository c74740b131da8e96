/*
 * Dialog callback that leaves onConfirm empty and uses onCancel to open this app's system details
 * settings page.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.teldeto.alldownloadvideos.utils.DialogCallback

class OpenSettingsCallback(private val fragment: LocalVideosFragment) : DialogCallback {
    override fun onConfirm() { }

    /**
     * Only the dialog's OK (onCancel) opens the app's system settings page; the other does nothing.
     */
    override fun onCancel() {
        // The intent is started only if some activity resolves it, and any exception is swallowed,
        // so nothing happens on devices without that settings screen.
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", "com.teldeto.alldownloadvideos", null)
            intent.data = uri
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            if (intent.resolveActivity(fragment.hostActivity.packageManager) != null) {
                fragment.startActivity(intent)
            }
        } catch (e: Exception) { }
    }
}
