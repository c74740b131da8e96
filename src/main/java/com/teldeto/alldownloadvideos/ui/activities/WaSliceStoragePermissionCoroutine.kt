/*
 * Copies every active slice item into the folder named by AppState.currentTitle, then shows the
 * permission popup on the main dispatcher. Files are copied one by one, so a failure part-way
 * leaves earlier copies in place.
 */
package com.teldeto.alldownloadvideos.ui.activities

import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.MediaUtils
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Copies the selected items into the output folder, then shows the popup on the main dispatcher.
 * Any failure only dismisses the bottom sheet.
 */
class WaSliceStoragePermissionCoroutine(private val host: WaSliceDetailActivity) {

    suspend fun run() {
        try {
            val file = File(AppState.currentTitle)
            // The folder, including any missing parents, is created before copying, because each
            // target file lives inside it.
            if (!file.exists()) {
                file.mkdirs()
            }
            if (host.sliceAdapter != null) {
                for (item in host.sliceAdapter.items) {
                    // Inactive items are skipped, and each copy is named after its item's title.
                    if (item.isActive) {
                        MediaUtils.copyModelToFile(
                            host.activityContext,
                            item,
                            File(AppState.currentTitle, item.title)
                        )
                    }
                }
            }
            withContext(host.mainCoroutineDispatcher) {
                StoragePermissionDialogCoroutine(host).run()
            }
        } catch (e: Exception) {
            host.dialogUtils.dismissBottomSheet(host.activityContext)
        }
    }
}
