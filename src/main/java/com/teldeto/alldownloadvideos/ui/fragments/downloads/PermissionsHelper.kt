/*
 * Checks a runtime permission against the application context. A null permission counts as
 * granted, which lets callers skip checks that do not apply.
 */
package com.teldeto.alldownloadvideos.ui.fragments.downloads

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PermissionsHelper @Inject constructor(private val application: Context) {
    fun hasPermission(permission: String?): Boolean {
        return permission == null ||
                android.content.pm.PackageManager.PERMISSION_GRANTED == application.checkSelfPermission(
                    permission
                )
    }
}
