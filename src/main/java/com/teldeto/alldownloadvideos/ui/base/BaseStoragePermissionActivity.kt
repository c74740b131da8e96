/*
 * Drives the storage permission flow for activities. requestPermission stores the permission type
 * and rationale type on the activity. If the permission is already held, it grants right away;
 * otherwise it shows a confirm dialog, asks through askForPermission, or reports denial.
 * askForPermission either shows a rationale dialog that leads to the app's settings page or
 * launches the system permission prompt. Both launchers wait 500 ms, recheck the permission for
 * the stored permissionType, and then call onPermissionGranted or onPermissionDenied.
 */
package com.teldeto.alldownloadvideos.ui.base

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.teldeto.alldownloadvideos.utils.DialogCallback
import com.teldeto.alldownloadvideos.utils.MediaUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
abstract class BaseStoragePermissionActivity : Hilt_BaseStoragePermissionActivity() {

    /**
     * Shared state read by both launchers when they recheck. requestPermission overwrites it, and
     * its defaults match requestPermission's own defaults of 2 and 1.
     */
    private var permissionType = 2
    private var permissionRationaleType = 1
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            lifecycleScope.launch {
                // The activity result is ignored. Only a fresh permission check after the delay
                // decides which callback runs.
                delay(500)
                val readPermission = MediaUtils.getStoragePermission(permissionType)
                if (MediaUtils.hasPermission(activityContext, readPermission)) {
                    onPermissionGranted()
                } else {
                    onPermissionDenied()
                }
            }
        }

    abstract fun onPermissionGranted()
    abstract fun onPermissionDenied()


    /**
     * If a rationale should be shown, a dialog is shown instead of the system prompt. Its OK
     * (onCancel) opens the app's settings page; its other button does nothing.
     */
    fun askForPermission(readPermission: String) {
        // True when the user denied the permission earlier but the system still allows asking with
        // an explanation.
        val isPermissionRational = ActivityCompat.shouldShowRequestPermissionRationale(activityContext, readPermission)

        if (isPermissionRational) {
            dialogUtils.showResourceSmallConfirmDialog(
                activityContext,
                permissionType,
                permissionRationaleType,
                object : DialogCallback {
                    override fun onConfirm() {}
                    override fun onCancel() {
                        // Let the user grant the permission from the app's system settings page
                        try {
                            val intent = Intent().apply {
                                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                data = Uri.fromParts("package", "com.teldeto.alldownloadvideos", null)
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                            }
                            // If no activity can open the settings page, nothing is launched and
                            // neither callback runs.
                            if (intent.resolveActivity(activityContext.packageManager) != null) {
                                settingsLauncher.launch(intent)
                            }
                        } catch (_: Exception) {}
                    }
                }
            )
        } else {
            try {
                permissionLauncher.launch(readPermission)
            } catch (_: Exception) {
            }
        }
    }

    companion object {

        /**
         * A permission that is already granted ends the call with onPermissionGranted. For
         * non-audio requests, it reports denial without ever asking. For audio requests with
         * isPermission set, it shows a confirm dialog handled by
         * StoragePermissionActivityCallback. Otherwise, onPermissionDenied fires first, and
         * askForPermission then prompts, so a later grant can follow an earlier denial callback.
         */
        fun requestPermission(restorePermission: BaseStoragePermissionActivity, isAudio: Boolean, type: Int = 2, rationaleType: Int = 1, isPermission: Boolean = false) {
            restorePermission.permissionType = type
            restorePermission.permissionRationaleType = rationaleType
            val readPermission = MediaUtils.getStoragePermission(type)
            val isPermissionGranted = MediaUtils.hasPermission(restorePermission.activityContext, readPermission)
            if (isPermissionGranted) {
                restorePermission.onPermissionGranted()
                return
            }
            if (isAudio) {
                if (isPermission) {
                    restorePermission.dialogUtils.showResourceSmallConfirmDialog(
                        restorePermission.activityContext,
                        type,
                        rationaleType,
                        StoragePermissionActivityCallback(
                            restorePermission,
                            readPermission
                        )
                    )

                } else {
                    restorePermission.onPermissionDenied()
                    restorePermission.askForPermission(readPermission)
                }
            } else {
                restorePermission.onPermissionDenied()
            }
        }
    }


    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            lifecycleScope.launch {
                delay(500)
                val readPermission = MediaUtils.getStoragePermission(permissionType)
                if (MediaUtils.hasPermission(activityContext, readPermission)) {
                    onPermissionGranted()
                } else {
                    onPermissionDenied()
                }
            }
        }

}
