package com.teldeto.alldownloadvideos.ui.base

import com.teldeto.alldownloadvideos.utils.DialogCallback

class StoragePermissionFragmentCallback(
    val fragment: BaseStoragePermissionFragment,
    val permission: String
) : DialogCallback {

    override fun onConfirm() {
        // No action needed on confirmation
    }

    /**
     * Cancelling the dialog triggers the permission request; confirming does nothing.
     */
    override fun onCancel() {
        fragment.requestPermission(permission)
    }
}
