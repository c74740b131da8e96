/*
 * Chooses one of four click actions by actionCode, casting data to the object that code expects; a
 * wrong object throws ClassCastException. Code 0 seeks the player back, and 1 offers the current
 * swiped image to "set as" apps. Code 2 switches MainActivity to tab 3, and any other code
 * downloads the shorts video and shares it, inside the preferences object's coroutine scope.
 */
package com.teldeto.alldownloadvideos.ui.activities

import analytics.AnalyticsLogger
import android.content.Intent
import android.util.Log
import android.view.View
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.activities.web_views.BrowserWindow
import com.teldeto.alldownloadvideos.ui.fragments.ShortsPlayerFragment
import com.teldeto.alldownloadvideos.utils.downloadAndShareFile
import com.teldeto.alldownloadvideos.utils.MediaUtils
import kotlinx.coroutines.launch

class ShareClickListener(
    val data: Any,
    val actionCode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionCode) {
            0 -> {
                val target = data as ExoPlayerActivity
                val helper = target.exoPlayerHelper
                // The `!!` throws NullPointerException if the helper is null.
                helper!!.seekBack(target.activityContext)
            }

            1 -> {
                val target = data as SwipeableImagesActivity

                AnalyticsLogger.logEvent("IMAGE_SWIPE_SET_AS_BTN")

                // Bounds check: with 3 photos, indexes 0 to 2 proceed, and any larger index makes
                // the click do nothing.
                if (target.photosList.size > target.currentIndex) {
                    val context = target.activityContext
                    val uri = target.photosList[target.currentIndex].fileUri
                    // Any exception from building or starting the chooser is swallowed, so a
                    // failure shows nothing to the user.
                    try {
                        val intent = Intent(Intent.ACTION_ATTACH_DATA).apply {
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            setDataAndType(uri, "image/*")
                            putExtra("mimeType", "image/*")
                        }
                        val chooser = Intent.createChooser(intent, context.getString(R.string.set_as))
                        context.startActivity(chooser)
                    } catch (ignored: Exception) {
                    }
                }
            }

            2 -> {
                val browser = (data as BrowserWindow).hostActivity as MainActivity
                browser.selectTab(3, "")
            }

            else -> {
                val fragment = data as ShortsPlayerFragment
                // Without the storage permission, the click does nothing; with it, a different
                // analytics event is logged depending on whether the URL was modified.
                if (MediaUtils.hasPermission(fragment.hostActivity, MediaUtils.getStoragePermission(fragment.resource))) {
                    if (fragment.hasModifiedUrl) AnalyticsLogger.logEvent("myFun_click_share")
                    else AnalyticsLogger.logEvent("shorts_share_click")
                    MediaUtils.showCustomToast(fragment.hostActivity, R.string.download_started)
                    // A modified URL changes the file-name prefix, and the current milliseconds
                    // are appended, so repeated shares get distinct names.
                    var fileName = "9gag_" + System.currentTimeMillis()
                    if (fragment.hasModifiedUrl) {
                        fileName = "funVideo_" + System.currentTimeMillis()
                    }
                    val downloadHelper = fragment.preferences
                    val activity = fragment.hostActivity
                    val playingUrl = fragment.videoUrl
                    Log.d("buur", "downloadAndShareFile: inside ")
                    // The try covers only the launch call; exceptions thrown inside
                    // downloadAndShareFile surface in the coroutine, not in this catch.
                    try {
                        downloadHelper.coroutineScope.launch {
                            downloadAndShareFile(downloadHelper, playingUrl, activity, fileName, true)
                        }
                    } catch (e: Exception) {
                        Log.e("buur\u2026", "downloadAndShareFile: ", e)
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
