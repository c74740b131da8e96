package com.teldeto.alldownloadvideos.data.parsing

import android.util.Log
import android.widget.LinearLayout
import app.internal.DownloadDirectoryHolder

/**
 * onAdFrameReady is wrapped in DownloadDirectoryHolder and given to the sheet helper.
 */
fun WebViewParsingHelper.showBottomSheet(onAdFrameReady: (ad: LinearLayout) -> Unit) {
    // Skipped entirely when activityDependencies is null.
    activityDependencies?.let { dep ->
        Log.d("MySheet", "onShowBottomSheet: ")
        // Show the bottom sheet
        dep.viewModel.videosParsingSheetHelper?.showBottomSheet(
            activity = dep.activity,
            lifecycleOwner = dep.lifecycleOwner,
            downloadModelAdFrameView = DownloadDirectoryHolder(onAdFrameReady)
        )
    }
}
