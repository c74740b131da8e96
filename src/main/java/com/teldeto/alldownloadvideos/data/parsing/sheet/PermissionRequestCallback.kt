/*
 * Decides whether a runtime permission must be asked for before the loading bottom sheet opens,
 * based on the SDK level and whether the permission is already granted. When a prompt is needed, a
 * one-shot launcher is registered on the activity's result registry. Its callback removes the
 * launcher and passes the result to a TaskSuccessHandler built from the same helper, activity and
 * lifecycle.
 */
package com.teldeto.alldownloadvideos.data.parsing.sheet

import android.app.Activity
import java.util.UUID

/**
 * Asks for the permission the running Android version needs; when none is needed
 * or it is already granted, shows the loading bottom sheet directly.
 */
internal class PermissionRequestCallback(private val sheetHelper: VideosParsingSheetHelper,
        private val hostActivity: Activity,
        private val lifecycle: androidx.lifecycle.Lifecycle) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // Up to Android 10 (API 29): WRITE_EXTERNAL_STORAGE
        // Android 13+ (API 33): POST_NOTIFICATIONS
        // In between: nothing to ask for
        val permissionToRequest = when {
            android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.Q ->
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE

            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU ->
                android.Manifest.permission.POST_NOTIFICATIONS

            else -> null
        }

        val shouldRequest = permissionToRequest != null &&
                hostActivity.checkSelfPermission(permissionToRequest) != android.content.pm.PackageManager.PERMISSION_GRANTED

        // Registering through activityResultRegistry with an explicit key also works after the
        // activity has started, unlike registerForActivityResult. No LifecycleOwner is passed, so
        // the entry stays until unregister is called.
        val requestLauncher =
            if (shouldRequest && permissionToRequest != null) {
                val activity = hostActivity as? androidx.appcompat.app.AppCompatActivity
                val resultHandler = TaskSuccessHandler(
                    sheetHelper,
                    hostActivity,
                    lifecycle
                )
                // Declared before registration so the result callback can reach its own launcher
                // and unregister it after one result.
                var registered: androidx.activity.result.ActivityResultLauncher<String>? = null
                registered = activity?.activityResultRegistry?.register(
                    UUID.randomUUID().toString(),
                    androidx.activity.result.contract.ActivityResultContracts.RequestPermission()
                ) { granted ->
                    registered?.unregister()
                    resultHandler.onActivityResult(granted)
                }
                registered
            } else {
                null
            }

        // For example, on API 31 permissionToRequest is null, so shouldRequest is false and the
        // sheet opens without any prompt.
        if (shouldRequest && permissionToRequest != null) {
            requestLauncher?.launch(permissionToRequest)
        } else {
            sheetHelper.showLoadingBottomSheet(hostActivity)
        }
    }
}
