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
     * The dialog's OK (onCancel) triggers the permission request; the other button does nothing.
     */
    override fun onCancel() {
        fragment.requestPermission(permission)
    }
}
