/*
 * Carries out a string action picked for one row of a DownloadsAdapter: "share", "move_to_private"
 * or "delete". Share copies the row's file into the public Movies directory, unless the file
 * already is that copy, and passes the copy to MediaUtils; any exception there is swallowed. Move
 * to private logs an event per media type. It then either opens PrivateFolderSetActivity when no
 * private key is set, or notifies the adapter listener, shows a loading dialog and starts the move
 * with a FileDeleteCallback. Delete opens a confirm dialog whose answer goes to
 * DownloadDeleteCallback.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import android.content.Intent
import android.os.Environment
import analytics.AnalyticsLogger
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.activities.PrivateFolderSetActivity
import com.teldeto.alldownloadvideos.utils.MediaUtils
import com.teldeto.alldownloadvideos.apis.repository.DownloadModelMapper
import java.io.File

/**
 * The index is fixed when the handler is built, and every branch reads the adapter's model through
 * getModel with that same index when the action runs.
 */
class ActionHandler(private val adapter: DownloadsAdapter, private val position: Int) :
    (Any) -> Unit {
    override fun invoke(it: Any) {
        val activity = adapter.context
        // A non-String argument throws ClassCastException at this cast; a string matching no
        // branch does nothing.
        when (it as String) {
            "share" -> {
                // copies the file into the public Movies folder and shares that copy
                try {
                    AnalyticsLogger.logEvent("${adapter.getEventPrefix()}_share_click")
                    val file = File(adapter.getModel(position).path)

                    val srcFile = file
                    val destFile = File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                        file.name
                    )

                    // A file already stored in Movies resolves to the same canonical path and is
                    // not copied onto itself; any other file overwrites a same-named copy there.
                    if (destFile.canonicalPath != srcFile.canonicalPath) {
                        srcFile.copyTo(destFile, true)
                    }

                    MediaUtils.shareFileViaProvider(activity, destFile)

                } catch (_: Exception) {
                }

            }

            "move_to_private" -> {
                // Only mediaType 1, 2 and 3 log an event; any other value logs nothing, but the
                // move below still runs.
                when (adapter.mediaType) {
                    1 -> {
                        AnalyticsLogger.logEvent("videos_move_private_click")
                    }

                    2 -> {
                        AnalyticsLogger.logEvent("local_videos_move_private_click")
                    }

                    3 -> {
                        AnalyticsLogger.logEvent("images_move_private_click")
                    }
                }

                // Without a private key, nothing is moved here; the activity receives the path and
                // data_type 8 for mediaType 3 (images), otherwise 7.
                if (!adapter.pref.isKeySetForPrivate) {
                    val model = adapter.getModel(position)
                    val intent = Intent(
                        activity, PrivateFolderSetActivity::class.java
                    ).putExtra("itemPath", model.path).putExtra("itemId", model.path)
                        .putExtra(
                            "data_type", if (adapter.mediaType == 3) 8 else 7
                        )

                    activity.startActivity(intent)
                } else {
                    // The listener hears of the item before the loading dialog appears and before
                    // the background move is started.
                    adapter.listener?.onItemAction(
                        DownloadModelMapper.toMediaItem(
                            adapter.getModel(position), activity
                        ), position
                    )
                    adapter.dialogUtils.showLoadingDialog(
                        activity, activity.getString(R.string.lock_file)
                    )

                    val file = File(adapter.getModel(position).path)
                    // The type code is the same 8/7 choice as the extra above; the file and
                    // position go to FileDeleteCallback for the move's result.
                    MediaUtils.moveToPrivateFolder(
                        activity,
                        adapter.lifecycleOwner,
                        adapter.mainCoroutineDispatcher,
                        adapter.coroutineDispatcher,
                        file,
                        if (adapter.mediaType == 3) 8 else 7,
                        FileDeleteCallback(adapter, file, position)
                    )
                }
            }

            "delete" -> {
                val model = adapter.getModel(position)
                // The model is read at click time; nothing is deleted until the dialog answer
                // reaches DownloadDeleteCallback.
                adapter.dialogUtils.showConfirmDialog(
                    activity,
                    true,
                    activity.getString(R.string.WARNING),
                    activity.getString(R.string.irreversible_action),
                    activity.getString(R.string.WARNING),
                    activity.getString(R.string.allow_file_delete),
                    DownloadDeleteCallback(adapter, model, position)
                )
            }
        }
    }
}
