/*
 * Carries out a menu choice for one row of PrivateVideosAdapter, with the row fixed by the
 * position given at construction. invoke matches the type string: share sends the row's file
 * through MediaUtils.shareFileViaProvider. delete asks for confirmation and hands the item to
 * DeleteVideoCallback. move_public shows a loading dialog and starts moveToPublic on the owner's
 * lifecycleOwner with a DeleteFileCallback. Each of the three actions first logs an analytics
 * event whose name begins with the owner's analytics tag, and any other type string does nothing.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import analytics.AnalyticsLogger
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.utils.MediaUtils
import kotlinx.coroutines.launch
import java.io.File

class MenuActionHandler(
    val owner: PrivateVideosAdapter,
    val position: Int
) : (String) -> Unit {

    override fun invoke(type: String) {
        // with(owner) makes activity, getItem, dialogUtils, lifecycleOwner, coroutineDispatcher
        // and moveToPublic resolve on the adapter.
        with(owner) {

            when (type) {

                "share" -> {
                    AnalyticsLogger.logEvent("${PrivateVideosAdapter.getAnalyticsTag(owner)}_share_click")
                    MediaUtils.shareFileViaProvider(
                        activity,
                        File(getItem(position).path)
                    )
                }

                "delete" -> {
                    AnalyticsLogger.logEvent("${PrivateVideosAdapter.getAnalyticsTag(owner)}_delete_click")
                    // The item is read before the dialog opens and passed, together with position,
                    // to DeleteVideoCallback.
                    val item = getItem(position)

                    dialogUtils.showConfirmDialog(
                        activity = activity,
                        cancelable = true,
                        title = activity.getString(R.string.alert),
                        message = activity.getString(R.string.delete_msg),
                        txtOk = activity.getString(R.string.alert),
                        txtNo = activity.getString(R.string.never_mind),
                        callback = DeleteVideoCallback(position, owner, item)
                    )

                }

                "move_public" -> {
                    // An exception thrown while logging, showing the dialog, reading the item or
                    // launching ends the action without any further step.
                    try {
                        AnalyticsLogger.logEvent("${PrivateVideosAdapter.getAnalyticsTag(owner)}_move_back_click")
                        dialogUtils.showLoadingDialog(
                            activity,
                            activity.getString(R.string.loading)
                        )
                        val item = getItem(position)
                        val fileToMove = File(item.path)

                        // The callback gets the position and item so the move's outcome can be
                        // applied to that row.
                        val callback = DeleteFileCallback(position, owner, item)

                        // Runs on coroutineDispatcher (IO) within lifecycleOwner; when lifecycleOwner
                        // is null no move is started.
                        lifecycleOwner?.launch(coroutineDispatcher) {
                            moveToPublic(
                                fileToMove,
                                callback
                            )
                        }

                    } catch (ee: Exception) {
                        return
                    }
                }

            }

        }
    }
}
