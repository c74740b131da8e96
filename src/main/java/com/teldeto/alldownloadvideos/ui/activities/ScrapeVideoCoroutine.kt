/*
 * Parses a pasted URL into a video model on the IO dispatcher. On success it records the video and
 * shows a download bottom sheet whose layout gets a small native ad. On failure it closes the
 * sheet and resets its state. The sheet helper is nullable, so each call on it is skipped when it
 * is absent.
 */
package com.teldeto.alldownloadvideos.ui.activities

import android.util.Log
import android.widget.LinearLayout
import ads.nativead.AdSize2
import com.teldeto.alldownloadvideos.ads.nativeAds.BaseNativeSingleActivity.Companion.loadInto
import com.teldeto.alldownloadvideos.data.parsing.sheet.LayoutBinder
import com.teldeto.alldownloadvideos.utils.MediaUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("SENSELESS_COMPARISON")
suspend fun ScrapeVideoCoroutine(activity: SocialMediaActivity, url: String) {
    val model = withContext(Dispatchers.IO) {
        activity.urlParser.parseVideoModel(url)
    }
    if (model != null) {
        // The host name taken from the URL becomes the shared path prefix before the video is
        // added.
        MediaUtils.pathPrefix =
            MediaUtils.extractHostName(MediaUtils.getHostFromUrl(url))
        // The model's baseUrl is replaced with the current platform's name in the copy that is
        // stored.
        activity.videosListManager.addVideo(model.copy(baseUrl = activity.currentPlatform.platformName()), null, "Paste Url Screen")
        activity.viewModel.parsingSheetHelper?.dismissDialog()
        activity.viewModel.parsingSheetHelper?.showBottomSheet(
            activity.activityContext, activity.lifecycle,
            object : LayoutBinder {
                override fun applyToLayout(layout: LinearLayout) {
                    Log.d("sfdsdffsfdsf", "initBottomSheetDownloadAd: 1 $layout")
                    activity.loadInto(
                        "NATIVE_KEY_FOR_DOWNLOAD_VIDEO_DIALOG",
                        true,
                        layout, adSize = AdSize2.NATIVE_SMALL, adTag = "download_dialog"
                    )
                }
            })

    } else {
        activity.viewModel.parsingSheetHelper?.dismissDialog()
        activity.viewModel.parsingSheetHelper?.resetState(activity.activityContext)
    }
}
