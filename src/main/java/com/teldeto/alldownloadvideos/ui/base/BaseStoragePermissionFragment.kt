/*
 * Drives the storage permission flow for subclasses, which report the outcome through
 * onPermissionGranted and onPermissionDenied. checkAndRequestPermission stores resource and
 * permissionRequestCode. The launcher callbacks and requestPermission read those fields later to
 * pick the permission through MediaUtils.getStoragePermission. requestPermission either shows a
 * rationale dialog or launches the system request, and the answer comes back through
 * requestPermissionLauncher.
 */
package com.teldeto.alldownloadvideos.ui.base

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import app.internal.ActivityResultHandler
import com.teldeto.alldownloadvideos.utils.MediaUtils
import com.teldeto.alldownloadvideos.utils.PermissionDialogRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseStoragePermissionFragment : HiltBaseViewFragment() {

    /**
     * Both fields start at 2 and are overwritten by each checkAndRequestPermission call, whose
     * requestCode defaults to 1.
     */
    var permissionRequestCode = 2
    var resource = 2

    abstract fun onPermissionGranted()

    abstract fun onPermissionDenied()

    /**
     * The result code is ignored; the outcome comes only from checking again whether the
     * permission for the current resource is held.
     */
    val settingsResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val storagePermission = MediaUtils.getStoragePermission(resource)

            if (MediaUtils.hasPermission(hostActivity, storagePermission)) {
                onPermissionGranted()
            } else {
                onPermissionDenied()
            }
        }

    val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(500L)
                    val permission = MediaUtils.getStoragePermission(resource)
                    if (MediaUtils.hasPermission(hostActivity, permission)) {
                        onPermissionGranted()
                    } else {
                        onPermissionDenied()
                    }
                }
            } else {
                // A refusal goes back through requestPermission, to show the rationale dialog, only
                // when the system asks for one.
                val permission = MediaUtils.getStoragePermission(resource)
                if (ActivityCompat.shouldShowRequestPermissionRationale(hostActivity, permission)) {
                    requestPermission(permission)
                }
            }
            // This runs after either branch, so a grant first reports denied and then, about 500
            // ms later, reports granted.
            onPermissionDenied()
        }

    /**
     * The dialog gets the current resource and request code. Any exception from launch is caught
     * and dropped, so no result callback follows.
     */
    fun requestPermission(permission: String) {
        val shouldShowRationale =
            ActivityCompat.shouldShowRequestPermissionRationale(hostActivity, permission)

        if (shouldShowRationale) {
            dialogUtils.showResourceSmallConfirmDialog(
                hostActivity,
                resource,
                permissionRequestCode,
                ActivityResultHandler(this)
            )
        } else {
            try {
                requestPermissionLauncher.launch(permission)
            } catch (e: Exception) {
            }
        }
    }



    /**
     * For example, checkAndRequestPermission(true) without the permission sets resource to 2 and
     * the request code to 1. It then reports denied and calls requestPermission.
     */
    fun checkAndRequestPermission(
        showRationale: Boolean,
        resourceId: Int = 2,
        requestCode: Int = 1,
        forceShowDialog: Boolean = false
    ) {
        // These are stored before any check, so later callbacks resolve the same permission.
        resource = resourceId
        permissionRequestCode = requestCode

        val targetPermission = MediaUtils.getStoragePermission(resourceId)

        if (MediaUtils.hasPermission(hostActivity, targetPermission)) {
            onPermissionGranted()
            return
        }

        if (showRationale) {
            if (forceShowDialog) {
                // The dialog's cancel button calls requestPermission through
                // StoragePermissionFragmentCallback.
                hostActivity.runOnUiThread(
                    PermissionDialogRunnable(
                        dialogUtils = dialogUtils,
                        activity = hostActivity,
                        resourceId = resourceId,
                        requestCode = requestCode,
                        callback = StoragePermissionFragmentCallback(this, targetPermission)
                    )
                )
            } else {
                onPermissionDenied()
                requestPermission(targetPermission)
            }
        } else {
            // Without showRationale, nothing is requested and only denied is reported.
            onPermissionDenied()
        }
    }

}
