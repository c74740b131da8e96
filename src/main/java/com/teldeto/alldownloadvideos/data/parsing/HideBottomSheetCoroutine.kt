package com.teldeto.alldownloadvideos.data.parsing

import android.util.Log

/**
 * Does nothing when activityDependencies or the sheet helper is null.
 */
fun WebViewParsingHelper.hideBottomSheet() {
    activityDependencies?.let { dep ->
        Log.d("MySheet", "onHideBottomSheet: ")
        // Hide the bottom sheet
        dep.viewModel.videosParsingSheetHelper?.resetState(dep.activity)
    }
}
