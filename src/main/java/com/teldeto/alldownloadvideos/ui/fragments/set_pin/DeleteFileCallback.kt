/*
 * Finishes hiding an item once the move into the private folder reports its outcome:
 * PinSaveClickListener hands an instance to MediaUtils.moveToPrivateFolder as the completion
 * callback. A true flag leads to deleting the original file. If that delete fails on API 30 and
 * above, a system delete-confirmation request is launched through
 * SetPinFragment.deleteRequestLauncher, whose result handler then opens the private folder.
 */
package com.teldeto.alldownloadvideos.ui.fragments.set_pin

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import com.teldeto.alldownloadvideos.ui.activities.PrivateFolderActivity
import com.teldeto.alldownloadvideos.utils.MediaUtils
import java.io.File
import kotlin.jvm.internal.Ref

class DeleteFileCallback(
    private val file: File,
    private val fragment: SetPinFragment,
    private val itemId: Ref.ObjectRef<String>
) : Function1<Boolean, Unit> {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            if (file.exists()) {
                if (file.delete()) {
                    MediaUtils.scanMediaFile(fragment.hostActivity, file)
                    fragment.startActivity(Intent(fragment.hostActivity, PrivateFolderActivity::class.java))
                    fragment.hostActivity.finish()
                } else {
                    if (Build.VERSION.SDK_INT >= 30) {
                        // Direct deletion failed, so ask the user to confirm it through MediaStore
                        try {
                            val itemUri = Uri.withAppendedPath(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                itemId.element
                            )
                            val intentSender = MediaStore.createDeleteRequest(
                                fragment.hostActivity.contentResolver,
                                listOf(itemUri)
                            ).intentSender
                            fragment.deleteRequestLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
                        } catch (e: Exception) {}
                    } else {
                        fragment.hostActivity.finish()
                    }
                }
            }
        }
        // Runs after every branch, including a false flag or a missing file.
        fragment.dialogUtils.dismissBottomSheet(fragment.hostActivity)
    }
}
