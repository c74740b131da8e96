package com.teldeto.alldownloadvideos.ui.base

import com.teldeto.alldownloadvideos.utils.DialogCallback

class StoragePermissionActivityCallback(
    val activity: BaseStoragePermissionActivity,
    val permission: String
) : DialogCallback {

    override fun onConfirm() {
    }

    /**
     * Dismissing the dialog asks for the permission again; confirming does nothing.
     */
    override fun onCancel() {
        activity.askForPermission(permission)
    }
}
