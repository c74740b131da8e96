/*
 * Logs a download progress list and sets the browser window's animation flag from it. The list
 * size and the first item go to the debug log. The flag is then true when any item's status is not
 * Success.
 */
package com.teldeto.alldownloadvideos.ui.activities.web_views

import android.util.Log
import com.teldeto.alldownloadvideos.data.downloaderr.domain.managers.progress_manager.InProgressVideoUi
import status.DownloadStatus
import java.util.ArrayList

class InProgressListLogger(private val browser: BrowserWindow) {
    fun log(list: List<InProgressVideoUi>) {
        Log.d(browser.logTag, "Progress : " + list.size)
        val logTag = browser.logTag
        val firstOrNull = list.getOrNull(0)
        // The first item is logged with its second field blanked
        Log.d(logTag, "Item : " + if (firstOrNull != null) firstOrNull.copy(firstOrNull.component1(), "") else null)
        Log.d(browser.logTag, "-------------------------------------------")
        // Collects the items that are still running; only the emptiness of this list is used.
        val arrayList = ArrayList<InProgressVideoUi>()
        for (obj in list) {
            if (obj.status !== DownloadStatus.Success) {
                arrayList.add(obj)
            }
        }
        browser.isAnimating = arrayList.isNotEmpty()
        // For example, with two items of which one is Success, isAnimating becomes true, and the
        // animation is refreshed only if none is already playing.
        if (!browser.animationPlaying) {
            browser.updateLoadingAnimation()
        }
    }
}
