package com.teldeto.alldownloadvideos.data.parsing

import android.util.Log

/**
 * Does nothing when activityDependencies is null; otherwise resets the sheet through the activity.
 */
fun ParsingHelper.hideBottomSheet() {
    activityDependencies?.let { dep ->
        Log.d("MySheet", "onHideBottomSheet: ")
        // Hide the bottom sheet
        dep.viewModel.sheet?.resetState(dep.activity)
    }
}
