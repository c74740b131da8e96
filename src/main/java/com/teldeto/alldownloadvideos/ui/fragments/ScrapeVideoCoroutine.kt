/*
 * Parses a pasted URL into a video model on the IO dispatcher and then returns to the caller's
 * context. On success it adds the video to the home fragment's list and shows the download bottom
 * sheet. On a null result it dismisses and resets the sheet. run must be called from a context
 * that can show dialogs.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import ads.AdConfig
import ads.nativead.AdSize2
import ads.nativead.BaseNativeAdFragment.Companion.setupAd
import android.util.Log
import android.widget.LinearLayout
import com.teldeto.alldownloadvideos.data.parsing.sheet.LayoutBinder
import com.teldeto.alldownloadvideos.utils.MediaUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScrapeVideoCoroutine(
    private val homeFragment: HomeFragment,
    private val url: String
) {

    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            homeFragment.parsingHelper.parseVideoModel(url)
        }

        if (result != null) {
            // Update path prefix
            MediaUtils.pathPrefix = MediaUtils.extractHostName(
                MediaUtils.getHostFromUrl(url)
            )

            // The copy sets baseUrl to the current engine's platform name instead of the parsed
            // value.
            val finalModel = result.copy(baseUrl = homeFragment.defaultEngine.platformName())

            // Add to list
            homeFragment.videosListManager.addVideo(finalModel, null, "Paste Url Screen")

            // Bottom sheet state handling
            homeFragment.getDownloadManagerViewModel().sheet?.dismissDialog()
            // The existing dialog is dismissed just above before the sheet is shown again. The
            // binder puts a small native ad in the given layout only when
            // AdConfig.enableRewardClick is set.
            homeFragment.getDownloadManagerViewModel().sheet?.showBottomSheet(
                homeFragment.requireActivity(),
                homeFragment.lifecycle,
                object : LayoutBinder {
                    override fun applyToLayout(baseLayout: LinearLayout) {
                        Log.d("adFrame", "Received = $baseLayout")

                        Log.d("sfdsdffsfdsf", "initBottomSheetDownloadAd: 1 $baseLayout")
                        if (AdConfig.enableRewardClick) {
                            homeFragment.setupAd(
                                "NATIVE_KEY_FOR_DOWNLOAD_VIDEO_DIALOG",
                                baseLayout,
                                AdSize2.NATIVE_SMALL,
                                "download_dialog"
                            )
                        }
                    }
                }
            )

        } else {
            homeFragment.getDownloadManagerViewModel().sheet?.dismissDialog()
            // When parsing returns null, the sheet is closed and then reset with the activity.
            homeFragment.getDownloadManagerViewModel().sheet?.resetState(homeFragment.requireActivity())
        }
    }
}
