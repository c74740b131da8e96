package com.teldeto.alldownloadvideos.data.parsing

import android.util.Log
import android.widget.LinearLayout
import com.teldeto.alldownloadvideos.data.parsing.sheet.LayoutBinder

/**
 * onAdFrameReady is wrapped in a LayoutBinder and given to the sheet helper.
 */
fun ParsingHelper.showBottomSheet(onAdFrameReady: (ad: LinearLayout) -> Unit) {
    // Skipped entirely when activityDependencies is null.
    activityDependencies?.let { dep ->
        Log.d("MySheet", "onShowBottomSheet: ")
        // Show the bottom sheet
        dep.viewModel.sheet?.showBottomSheet(
            activity = dep.activity,
            lifecycle = dep.lifecycleOwner.lifecycle,
            customizer = LayoutBinder(onAdFrameReady)
        )
    }
}
