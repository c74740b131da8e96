package com.teldeto.alldownloadvideos.ui.base

import com.teldeto.alldownloadvideos.utils.DialogCallback

class StoragePermissionActivityCallback(
    val activity: BaseStoragePermissionActivity,
    val permission: String
) : DialogCallback {

    override fun onConfirm() {
    }

    /**
     * The dialog's OK (onCancel) asks for the permission again; the other button does nothing.
     */
    override fun onCancel() {
        activity.askForPermission(permission)
    }
}
