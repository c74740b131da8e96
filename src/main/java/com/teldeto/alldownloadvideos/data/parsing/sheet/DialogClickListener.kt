/*
 * Handles clicks for five fixed actions plus a fallback, each chosen by type and reading target
 * and extra only through casts. Type 0 builds a rename dialog wired to DialogClickListener2 and
 * NavigationClickListener, with a SheetActionCallback carrying the result back to the sheet
 * helper. The other branches exit the main activity, step an image pager forward, open an options
 * sheet for a history row, or close a browser tab by deleting its database row and screenshot
 * file. Any other type passes a WhatsApp row position to a save dialog.
 */
package com.teldeto.alldownloadvideos.data.parsing.sheet

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.SwitchLambda3
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsLogger
import com.teldeto.alldownloadvideos.ui.activities.MainActivity
import com.teldeto.alldownloadvideos.ui.activities.SwipeableImagesActivity
import com.teldeto.alldownloadvideos.ui.adapters.HistoryAdapter
import com.teldeto.alldownloadvideos.ui.adapters.WhatsAppVideoAdapter
import com.teldeto.alldownloadvideos.ui.adapters.OpenedTabsAdapter
import com.teldeto.alldownloadvideos.utils.AppState
import app.binding.SwipeableImagesBinding
import app.binding.SearchCardBinding
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Shared click listener; [type] selects which action runs on [target] with [extra]. */
class DialogClickListener(val type: Int, val target: Any, val extra: Any) :
    View.OnClickListener {

    /**
     * The meaning of target and extra depends on type, so callers must pair them exactly as each
     * branch casts them.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val helper = target as VideosParsingSheetHelper
                val dActivity = extra as Activity
                AnalyticsLogger.logEvent("download_rename_click")

                val dialogBinding = helper.pendingRequest?.title
                // Falls back to "Unknown" when there is no pending video or when
                // sanitizing returns null.
                var fileName: String = if (dialogBinding != null) {
                    with(helper) { dialogBinding.sanitizeFileName() } ?: "Unknown"
                } else {
                    "Unknown"
                }

                // The callback is created before the dialog and handed to the confirm button's
                // listener, so the chosen name returns to this same helper.
                val callbackHandler = SheetActionCallback(helper, 0)
                val mDialog = Dialog(dActivity)

                val renameBinding =
                    SearchCardBinding.inflate(dActivity.layoutInflater)
                mDialog.setContentView(renameBinding.getRoot())
                // A colour of 0 is fully transparent, so only the inflated layout's own background
                // shows around the content.
                mDialog.getWindow()?.setBackgroundDrawable(ColorDrawable(0))

                // The input is pre-filled before the watcher is attached, so this initial text
                // does not trigger it.
                renameBinding.searchInput.setText(fileName)

                // The watcher gets the starting name along with the binding, so it can compare
                // edits against that name.
                renameBinding.searchInput.addTextChangedListener(
                    EnableButtonTextWatcher(
                        fileName,
                        renameBinding
                    )
                )


                // The dialog is 90% of the screen width: on a 1080 px wide display, 1080 * 0.90 =
                // 972 px, with height wrapping the content.
                val width = (dActivity.resources.displayMetrics.widthPixels * 0.90).toInt()
                mDialog.getWindow()?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

                // emptyText acts as the confirm button: DialogClickListener2 gets the binding,
                // callback and dialog so it can read the input and close the dialog.
                renameBinding.emptyText.setOnClickListener(
                    DialogClickListener2(
                        renameBinding,
                        callbackHandler,
                        mDialog,
                        0
                    )
                )

                // ivClear closes the dialog through NavigationClickListener type 0, which only
                // calls dismiss.
                renameBinding.ivClear.setOnClickListener(
                    NavigationClickListener(
                        mDialog,
                        0
                    )
                )

                // With both back-press and outside-touch cancelling disabled, the dialog closes
                // only through the two buttons wired above.
                mDialog.setCancelable(false)
                mDialog.setCanceledOnTouchOutside(false)

                mDialog.create()
                // Showing a dialog on a finishing or destroyed activity's window throws, so the
                // dialog is built but left unshown in that case.
                if (!dActivity.isFinishing && !dActivity.isDestroyed) {
                    mDialog.show()
                }
            }

            1 -> {
                val activity = target as MainActivity
                val scope = extra as CoroutineScope
                AnalyticsLogger.logEvent("exit_yes")
                // The sheet is dismissed before finish so it is not left attached to a closing
                // window; cancelling the scope stops its coroutines before the activity ends.
                activity.bottomSheetDialog.dismiss()
                scope.cancel()
                activity.finish()
            }

            2 -> {
                val activity = target as SwipeableImagesActivity
                val binding = extra as SwipeableImagesBinding
                AnalyticsLogger.logEvent("IMAGE_SWIPE_RIGHT")
                // Advances only while not on the last photo: with 5 photos, index 4 is last, so a
                // tap there does nothing.
                if (activity.currentIndex != activity.photosList.size - 1) {
                    // After any forward step there is always a previous photo, so the back button
                    // is made visible.
                    binding.prevButton.visibility = View.VISIBLE
                    activity.currentIndex++
                    binding.pager.currentItem = activity.currentIndex
                    activity.updateCounter()
                }
            }

            3 -> {
                val viewHolder = target as HistoryAdapter.HistoryItemViewHolder
                val parentAdapter = extra as HistoryAdapter
                try {
                    val pos = viewHolder.bindingAdapterPosition
                    // The position is checked against NO_POSITION and the current item count, so a
                    // row that is being removed or rebound is ignored.
                    if (pos != RecyclerView.NO_POSITION && pos < parentAdapter.itemCount) {
                        AnalyticsLogger.logEvent("audio_options_click")
                        val item = parentAdapter.getItem(pos)
                        // Type -2 and the SwitchLambda3 tag 4 are passed through unchanged; the
                        // lambda keeps the adapter and this item for when an option is picked.
                        parentAdapter.dialogUtil.showOptionsSheet(
                            parentAdapter.context,
                            title = item.host,
                            type = -2,
                            callback = SwitchLambda3(4, parentAdapter, item)::invoke
                        )
                    }
                } catch (_: Exception) {
                }
            }

            4 -> {
                val viewHolder = target as OpenedTabsAdapter.OpenedTabViewHolder
                val innerAdapter = extra as OpenedTabsAdapter
                val position = viewHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val closeListener = innerAdapter.listener
                    val currentItem = innerAdapter.getItem(position)
                    val jsonUrl = currentItem.screenShot
                    val fragment = closeListener.fragment

                    // In tab mode 0 a tab is closed only while more than one exists, so the last
                    // tab stays; the other mode has no such limit.
                    if (fragment.tabMode == 0) {
                        if (fragment.tabCount > 1) {
                            // tabsChanged is set for every close in this mode, while
                            // activeTabClosed is set only when the closed tab was the active one.
                            AppState.tabsChanged = true
                            if (currentItem.isActive) {
                                AppState.activeTabClosed = true
                            }
                            val viewModel = fragment.viewModel
                            // The database delete runs on the view model's dispatcher, while the
                            // screenshot file below is removed right away on the click thread, so
                            // the two steps are not ordered.
                            viewModel.viewModelScope.launch(viewModel.coroutineDispatcher) {
                                viewModel.tabsDao.deleteTab(currentItem)
                            }
                            val file =
                                File(AppState.currentUrl, jsonUrl)
                            if (file.exists()) {
                                file.delete()
                            }
                        }
                    } else {
                        // In this mode both flags are raised together, and only when openedTabDao
                        // is set and the closed tab was active.
                        if (AppState.openedTabDao != null && currentItem.isActive) {
                            AppState.activeTabClosed = true
                            AppState.tabsChanged = true
                        }
                        val viewModel = fragment.viewModel
                        viewModel.viewModelScope.launch(viewModel.coroutineDispatcher) {
                            viewModel.tabsDao.deleteTab(currentItem)
                        }

                        val file =
                            File(AppState.currentUrl, jsonUrl)
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                }
            }

            else -> WhatsAppVideoAdapter.showSaveDialog(
                target as WhatsAppVideoAdapter,
                (extra as WhatsAppVideoAdapter.SecondaryViewHolder).bindingAdapterPosition
            )
        }
    }

}
