/*
 * Adds two result launchers, both registered as fields while the fragment is constructed. One
 * checks the POST_NOTIFICATIONS permission again after a started activity returns. The other takes
 * the answer to a runtime permission request.
 */
package com.teldeto.alldownloadvideos.ui.base

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseNotificationPermissionFragment : BaseStoragePermissionFragment() {

    private val storageRequestLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The returned result is not read. The check waits 500 ms in the fragment's
            // lifecycleScope on the main thread, so it is cancelled if the fragment is destroyed
            // first.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(500L)
                if (ContextCompat.checkSelfPermission(
                        hostActivity,
                        "android.permission.POST_NOTIFICATIONS"
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Granted: nothing further to do
                }
            }
        }

    private val notificationRequestLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        }
}
