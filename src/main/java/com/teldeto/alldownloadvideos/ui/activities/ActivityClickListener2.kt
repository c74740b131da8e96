/*
 * Handles a click in one of four ways, chosen by the integer id given at construction. activity
 * and arg are cast to different types in each branch, so the pair passed in must match the id, or
 * the cast throws ClassCastException. Id 0 opens a resolution menu on the player, and 1 saves a
 * rating from the rating sheet. Id 2 checks the link typed on the social media screen and then
 * either returns it to the caller or starts scraping it. Any other id shares the current swiped
 * image with a package chosen by appType.
 */
package com.teldeto.alldownloadvideos.ui.activities

import analytics.AnalyticsLogger
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import app.binding.RatingDialogBinding
import app.binding.SearchFormBinding
import app.binding.SwipeableImagesBinding
import app.binding.VideoPlayerBinding
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.utils.MediaUtils
import com.teldeto.alldownloadvideos.utils.DialogCallback
import com.teldeto.alldownloadvideos.utils.toast
import kotlinx.coroutines.launch

/**
 * The roles of the two arguments swap between branches: for ids 1 and 2, activity holds the view
 * binding and arg holds the screen; for id 0 and the else branch it is the reverse.
 */
class ActivityClickListener2(
    val id: Int,
    val activity: Any,
    val arg: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (id) {
            0 -> {
                val host = activity as ExoPlayerActivity
                val binding = arg as VideoPlayerBinding

                // The popup is anchored to the download button, so the resolution menu opens next
                // to it; menu selections are handled by VideoMenuItemListener, which is built with
                // the player activity.
                val popup = PopupMenu(host, binding.downloadButton)
                popup.menuInflater.inflate(R.menu.menu_resolutions, popup.menu)

                val listener = VideoMenuItemListener(host)
                popup.setOnMenuItemClickListener(listener)

                popup.show()
            }

            1 -> {
                val dialogRootLayout = activity as RatingDialogBinding
                val mainActivity = arg as MainActivity

                val rating = dialogRootLayout.ratingBar.rating
                // RatingBar reports a float, and zero means no star was picked; in that case the
                // user is only asked to rate, and no preference is written.
                if (rating <= 0) {
                    mainActivity.toast("Rating First")
                } else {
                    // The rated flag is written before the branch, so any positive rating, high or
                    // low, marks the user as rated.
                    val editor = mainActivity.pref.preferences.edit()
                    editor.putBoolean("KEY_USER_RATED", true)
                    editor.apply()

                    // A rating of 4 or 5 closes the sheet and opens the store listing; a rating
                    // from 1 to 3 hands the sheet to DismissSheetCoroutine.
                    if (rating > 3) {
                        mainActivity.bottomSheetDialog.dismiss()
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.teldeto.alldownloadvideos")
                        )
                        // If startActivity throws, the exception is dropped and setUserRated is
                        // skipped, because it comes after the call; if no app resolves the intent,
                        // nothing opens, but setUserRated still runs.
                        try {
                            if (intent.resolveActivity(mainActivity.activityContext.packageManager) != null) {
                                mainActivity.startActivity(intent)
                            }
                            mainActivity.pref.setUserRated(true)
                        } catch (ex: Exception) {
                        }
                    } else {
                        // The coroutine runs in the activity's lifecycleScope, so it is cancelled
                        // when that lifecycle is destroyed.
                        mainActivity.lifecycleScope.launch(block = DismissSheetCoroutine(mainActivity))
                    }
                }
            }

            2 -> {
                val binding = activity as SearchFormBinding
                val activity = arg as SocialMediaActivity
                AnalyticsLogger.logEvent("open_link_click")
                val input = binding.queryInput.text.toString()
                // Both the typed text and the current platform title must be non-empty; otherwise
                // the user is asked to provide a link.
                if (input.isNotEmpty() && activity.currentTitle.isNotEmpty()) {
                    val url = activity.binding.queryInput.text.toString()

                    val hosts = activity.currentPlatform.hosts
                    // Despite its name, this is a Boolean: it is true when the URL contains any of
                    // the platform's hosts, compared case-sensitively.
                    val intent = hosts.any { url.contains(it, false) }

                    SocialMediaActivity.extractHost(url)
                    val host = SocialMediaActivity.extractHost(url)

                    if (host != null) {
                        if (!intent || !url.startsWith("http", false)) {
                            activity.activityContext
                            val message = activity.getString(R.string.invalid_alias) + " " + activity.currentTitle
                            activity.toast(message)
                            return
                        }
                    } else {
                        val resultIntent = Intent()
                        resultIntent.putExtra("searchText", url)
                        activity.setResult(Activity.RESULT_OK, resultIntent)
                        activity.finish()
                        return
                    }

                    // A blank URL falls back to the platform's default URL.
                    val trimmedUrl = if (url.isBlank()) {
                        activity.currentPlatform.defaultUrl()
                    } else {
                        url
                    }

                    // A non-empty URL starts scraping in lifecycleScope; an empty one is returned
                    // to the caller in the same way as text without a host.
                    if (trimmedUrl.isNotEmpty()) {
                        val sheetHelper = activity.viewModel.parsingSheetHelper
                        sheetHelper?.showErrorDialog(activity.activityContext)

                        activity.lifecycleScope.launch { ScrapeVideoCoroutine(activity, trimmedUrl) }
                    } else {
                        val resultIntent = Intent()
                        resultIntent.putExtra("searchText", trimmedUrl)
                        activity.setResult(Activity.RESULT_OK, resultIntent)
                        activity.finish()
                    }
                } else {
                    activity.activityContext
                    activity.toast(activity.getString(R.string.provide_video_link))
                }
            }

            else -> {
                val target = activity as SwipeableImagesActivity
                val layout = arg as SwipeableImagesBinding

                AnalyticsLogger.logEvent("IMAGE_SWIPE_REPOST_BTN")

                val context = target.activityContext
                // The pager's current position is used as the index into photosList, so both must
                // stay in step, or the lookup throws IndexOutOfBoundsException.
                val item = target.photosList[layout.pager.currentItem]
                val filePath = item.path
                val platform = target.appType

                // appType 9 picks the first package, 10 picks the second, and any other value
                // picks the third; the dialog message below uses the same mapping.
                val packageName = when (platform) {
                    9 -> "com.whatsapp"
                    10 -> "com.whatsapp.w4b"
                    else -> "com.gbwhatsapp"
                }

                // If the package is installed, the image is sent straight to it; if not, a confirm
                // dialog explains which app is missing.
                if (MediaUtils.isPackageInstalled(context, packageName)) {
                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "application/octet-stream"
                        type = "*/*"
                        // The stored path string is parsed directly as a Uri and attached as the
                        // stream, with read permission granted to the receiver.
                        putExtra(Intent.EXTRA_STREAM, Uri.parse(filePath))
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // Setting the package sends the intent only to the chosen app, so no
                        // chooser is shown.
                        `package` = packageName
                    }

                    if (shareIntent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(shareIntent)
                    }
                } else {
                    val dialog = target.dialogUtils
                    val title = context.getString(R.string.not_installed)
                    val message = context.getString(
                        when (platform) {
                            9 -> R.string.towhatsapp
                            10 -> R.string.towabusiness
                            else -> R.string.togbwhats
                        }
                    )
                    val openText = context.getString(R.string.open_title)
                    val cancelText = context.getString(R.string.cancel_text)
                    // Both callbacks are empty, so neither button does anything beyond what the
                    // dialog itself does.
                    dialog.showConfirmDialog(context, true, title, message, openText, cancelText, object : DialogCallback {
                        override fun onConfirm() {}
                        override fun onCancel() {}
                    })
                }
            }
        }
    }
}
