/*
 * Dispatches clicks by type for three cases: pasting clipboard text into the social screen's
 * search form, deleting a most-visited history row, and opening a private media item in the player
 * or the image viewer. target is a screen or view holder and extra the binding or adapter paired
 * with it, both cast at click time. The adapter branches check bindingAdapterPosition first, and
 * the media branch copies the adapter's current list into AppState.history before starting the
 * next activity.
 */
package com.teldeto.alldownloadvideos.ui.activities

import analytics.AnalyticsLogger
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.teldeto.alldownloadvideos.data.db.history.HistoryTable
import com.teldeto.alldownloadvideos.ui.adapters.HistoryAdapter
import com.teldeto.alldownloadvideos.ui.adapters.PrivateVideosAdapter
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.Video2
import app.binding.SearchFormBinding
import kotlinx.coroutines.launch

class MediaItemClickListener(private val type: Int, private val target: Any, private val extra: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val actv = target as SocialMediaActivity
                val x = extra as SearchFormBinding
                with(actv) {
                    AnalyticsLogger.logEvent("past_url_done")
                    // The paste runs in a coroutine tied to the activity's lifecycle, so it is
                    // cancelled if the activity is destroyed first.
                    lifecycleScope.launch {
                        SocialMediaActivity.ClipboardPasteHandler(actv, x).pasteAndFill()
                    }
                }
            }

            1 -> {
                val holder = target as HistoryAdapter.HistorySiteViewHolder
                val adapter = extra as HistoryAdapter
                // Any exception in this block is swallowed, including an adapter outside the history screen,
                // and the click then has no effect.
                try {
                    // The position must be bound and still inside the list; if either check fails
                    // the delete is skipped.
                    val pos = holder.bindingAdapterPosition
                    if (pos != RecyclerView.NO_POSITION) {
                        if (pos < adapter.itemCount) {
                            // Throws when the adapter is not on the history screen; that is ignored below
                            val listener = (adapter.context as BrowserHistoryActivity).viewModel
                            AnalyticsLogger.logEvent("most_visit_delete_click")
                            // The row is deleted through the activity's viewModel by its id, not
                            // by its position.
                            listener.deleteRow((adapter.getItem(pos) as HistoryTable).id)
                        }
                    }
                } catch (ex: Exception) {
                }
            }

            else -> {
                val holder = target as PrivateVideosAdapter.PrivateVideoViewHolder
                val adapter = extra as PrivateVideosAdapter
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    with(adapter) {
                        with(activity) {
                            // folderType 6 and 7 go to the player, and every other value goes to
                            // the image viewer.
                            if (folderType == 6 || folderType == 7) {
                                // ArrayList makes a copy, so later changes to the adapter's list
                                // do not alter AppState.history.
                                AppState.history = ArrayList(currentList)
                                AnalyticsLogger.logEvent("${PrivateVideosAdapter.getAnalyticsTag(adapter)}_play_click")
                                val intent = Intent(this, ExoPlayerActivity::class.java)
                                // The player gets artUri under "videoId", while the image viewer
                                // gets the item's id under "imageId" (the id it looks up).
                                intent.putExtra("videoId", (adapter.getItem(position) as Video2).artUri.toString())
                                // data_type passes folderType on, so the player always receives 6
                                // or 7 here.
                                intent.putExtra("data_type", folderType)
                                startActivity(intent)
                            } else {
                                AnalyticsLogger.logEvent("${PrivateVideosAdapter.getAnalyticsTag(adapter)}_image_click")
                                AppState.history = ArrayList(currentList)
                                val imageViewIntent = Intent(this, SwipeableImagesActivity::class.java).putExtra("imageId", (adapter.getItem(position) as Video2).id)
                                startActivity(imageViewIntent)
                            }
                        }
                    }
                }
            }
        }
    }
}
