/*
 * Holds process-wide LiveData about media access and classifies video-read permission on API 34
 * and above. checkMediaPermission reports through the callback: 0 with false for full
 * READ_MEDIA_VIDEO access, 0 with true for user-selected partial access, and -1 with false when
 * neither is granted.
 */
package com.teldeto.alldownloadvideos.utils.adscontroller

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import callbacks.MediaAccessCallback

object MediaPermissionChecker {
    val hasMediaAccess = MutableLiveData(true) // Assume access by default
    // Whether the device-videos page last found no videos.
    val noMediaFound = MutableLiveData(false)

    fun checkMediaPermission(activity: Activity, callback: MediaAccessCallback) {
        // Below API 34 the callback is never invoked, so callers must not depend on it there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

            // Full access is checked first, so a device granting both permissions reports full
            // rather than partial access.
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_MEDIA_VIDEO) == PackageManager
                .PERMISSION_GRANTED) {

                callback.onResult(0, false) // User granted full access

            } else if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                == PackageManager.PERMISSION_GRANTED) {

                callback.onResult(0, true) // User granted partial access

            } else {
                callback.onResult(-1, false) // No permission
            }
        }
    }
}
