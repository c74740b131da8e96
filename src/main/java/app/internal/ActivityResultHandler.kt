/*
 * Implements a dialog callback whose confirm does nothing and whose cancel opens the system
 * app-details settings screen for a fixed package, launched through the host fragment's settings
 * result launcher.
 */
package app.internal

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.teldeto.alldownloadvideos.ui.base.BaseStoragePermissionFragment
import com.teldeto.alldownloadvideos.utils.DialogCallback

/**
 * Permission-rationale dialog callback; host is the storage-permission fragment.
 */
class ActivityResultHandler : DialogCallback {
    val host: Any

    constructor(host: Any) {
        this.host = host
    }

    override fun onConfirm() {
    }

    override fun onCancel() {
        try {
            val intent =
                Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts(
                        "package",
                        "com.teldeto.alldownloadvideos",
                        null
                    )
                    // Assigning flags replaces all flags on the intent with this single one.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                }

            // Throws ClassCastException when the host is another type; the catch below swallows
            // it, as it does a requireActivity failure on a detached fragment.
            val fragment = host as BaseStoragePermissionFragment

            // Launches only when some activity resolves the intent.
            if (intent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                fragment.settingsResultLauncher.launch(intent)
            }
        } catch (e: Exception) {
        }
    }
}
