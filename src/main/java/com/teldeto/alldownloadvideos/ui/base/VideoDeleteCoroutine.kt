/*
 * Deletes media URIs on the IO dispatcher, using the host activity's content resolver. When
 * deletion is refused, it asks the user to confirm through the fragment's intentSenderLauncher.
 */
package com.teldeto.alldownloadvideos.ui.base

import android.app.RecoverableSecurityException
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseMediaStoreFragment.askForVideoDelete(mUrisList: List<Uri>, fromLauncher: Boolean) {
    withContext(Dispatchers.IO) {
        try {
            // The loop stops at the first URI that throws. Any URIs already deleted stay deleted.
            for (uri in mUrisList) {
                hostActivity.contentResolver.delete(uri, null, null)
            }
        } catch (e: SecurityException) {
            // Media owned by other apps can only be deleted after the user confirms it
            val request: IntentSender? = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    // On R and above, one delete request is built for the whole list, including
                    // URIs that were already removed.
                    val pi = MediaStore.createDeleteRequest(hostActivity.contentResolver, mUrisList)
                    pi.intentSender
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    val recoverableSecurityException = e as? RecoverableSecurityException
                    // On Q, only the intent carried by a RecoverableSecurityException is used. Any
                    // other SecurityException gives null, so it is rethrown.
                    recoverableSecurityException?.userAction?.actionIntent?.intentSender
                }
                else -> {
                    null
                }
            }

            // Below Q, or with no launcher, the SecurityException is rethrown. Exceptions other than
            // SecurityException propagate.
            val launcher = intentSenderLauncher
            if (request != null && launcher != null) {
                launcher.launch(IntentSenderRequest.Builder(request).build())
            } else {
                throw e
            }
        }
    }
}
