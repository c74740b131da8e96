/*
 * Handles clicks for five screens plus a fallback view, choosing the action from kind and casting
 * target to the type that action needs. The owner builds the listener with a fixed kind and
 * target, so the two must match: a target of the wrong type throws ClassCastException only when
 * the view is clicked. Kinds 2 to 6 close or adjust an activity, open the download sheet, or
 * launch the private folder setup, and every other kind delegates to
 * ComponentHorizontalScrollView.a with the target and the clicked view.
 */
package app.handlers

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.util.Log
import android.view.View
import android.widget.Toast
import analytics.AnalyticsLogger
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.activities.AllVideosActivity
import com.teldeto.alldownloadvideos.ui.activities.ExoPlayerActivity
import com.teldeto.alldownloadvideos.ui.activities.PrivateFolderSetActivity
import com.teldeto.alldownloadvideos.ui.activities.WaSliceDetailActivity
import com.teldeto.alldownloadvideos.ui.activities.web_views.BrowserWindow
import com.teldeto.alldownloadvideos.ui.fragments.DownloadsMainFragment

/**
 * Click listener that picks its action by [kind] and applies it to [target].
 */
class ActionClickListener2(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        when (kind) {
            2 -> {
                val a = target as AllVideosActivity
                val noOpCode = AllVideosActivity.NO_OP_CODE
                a.finish()
            }
            3 -> {
                val activity = target as ExoPlayerActivity
                val defaultPosition = ExoPlayerActivity.DEFAULT_POSITION
                // Rotation is only forced back in landscape, and SENSOR_PORTRAIT still lets the
                // sensor pick normal or upside-down portrait; in portrait, leaving fullscreen is
                // enough.
                if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    activity.exitFullscreen()
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                } else {
                    activity.exitFullscreen()
                }
            }
            4 -> {
                val d = target as WaSliceDetailActivity
                val defaultState = WaSliceDetailActivity.DEFAULT_STATE
                d.trackBackPress(false)
            }
            5 -> {
                val bw = target as BrowserWindow
                // The state value is read at click time, so the branch follows the latest emitted
                // state rather than a value captured when the listener was built.
                if (bw.downloadViewModel.state.value.canShowDownloadBtn) {
                    val vm = bw.downloadViewModel
                    val activity = bw.requireActivity()
                    val lifecycle = bw.lifecycle
                    Log.d("MySheet", "showBottomSheet: From Download Click")
                    val helper = vm.sheet
                    // If the view model holds no sheet, the ?. call skips it and the click does
                    // nothing, with no toast either.
                    helper?.showBottomSheet(
                        activity,
                        lifecycle,
                        null
                    )
                } else {
                    val errorMsg = bw.hostActivity.getString(R.string.no_media_detected)
                    Toast.makeText(bw.hostActivity, errorMsg, Toast.LENGTH_SHORT).show()
                }
            }
            6 -> {
                val f = target as DownloadsMainFragment
                // The event is logged before the launch, so it is recorded even if startActivity
                // throws.
                AnalyticsLogger.logEvent("private_folder_main_click")
                f.hostActivity.startActivity(
                    Intent(f.context, PrivateFolderSetActivity::class.java)
                )
            }
            else -> ComponentHorizontalScrollView.a(target as ComponentHorizontalScrollView, v)
        }
    }
}
