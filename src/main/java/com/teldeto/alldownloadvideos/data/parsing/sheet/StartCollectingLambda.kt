/*
 * Picks the first video, if any, and hands it to submitDataLambda on an IO coroutine, but only
 * when the sheet dialog and its binding already exist.
 */
package com.teldeto.alldownloadvideos.data.parsing.sheet

import android.app.Activity
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.VideoModel

internal fun VideosParsingSheetHelper.startCollectingLambda(
    activity: Activity,
    items: List<VideoModel>
) {
    val next = items.getOrNull(0)
    Log.d("VideosParsingSheetHelper", "submitData: Called ${next}")

    if (bottomSheetDialog != null && sheetBinding != null) {
        CoroutineScope(Dispatchers.IO).launch {
            submitDataLambda(activity, next)
        }
    }
}
