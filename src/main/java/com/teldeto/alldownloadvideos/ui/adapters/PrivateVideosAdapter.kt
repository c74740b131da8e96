/*
 * Lists the files of one private folder, with folderType choosing how rows look: 6 is treated as
 * audio, 7 (the default) as video, and, going by the analytics tag, any other value as images.
 * Tapping a row goes to MediaItemClickListener. Tapping the icon opens an options sheet whose
 * actions MenuActionHandler carries out for that row's position. deleteListener and the
 * dispatchers serve the delete and move-to-public flows kept in separate files.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import analytics.AnalyticsLogger
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.activities.MediaItemClickListener
import com.teldeto.alldownloadvideos.utils.DialogHelper
import com.teldeto.alldownloadvideos.utils.Video2
import app.binding.ItemTimeBinding
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

class PrivateVideosAdapter @Inject constructor(
    val activity: FragmentActivity,
    val requestManager: RequestManager,
    @Named val requestOptions: RequestOptions,
    val dialogUtils: DialogHelper,
    val coroutineDispatcher: CoroutineDispatcher,
    val mainCoroutineDispatcher: MainCoroutineDispatcher,
) : ListAdapter<Video2, RecyclerView.ViewHolder>(VideoDiffCallbacks.diffCallback) {

    /**
     * DeleteVideoCallback calls this with the row position only after the file was removed from
     * disk.
     */
    var deleteListener: MenuActionListener? = null
    /**
     * Read on every bind and when building analytics tags and public folder paths, so changing it
     * needs a rebind to refresh visible rows.
     */
    var folderType: Int = 7
    var lifecycleOwner: LifecycleCoroutineScope? = null

    // Read by the menu and click handlers, which live outside this class.
    public override fun getItem(position: Int): Video2 = super.getItem(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as PrivateVideoViewHolder).binding

        val currentItem = getItem(position)

        // Visibility is set in both directions because holders are reused across rows: types 6 and
        // 8 hide the thumbnail, and every other type shows it.
        if (folderType == 8 || folderType == 6
        ){
            binding.thumbImage.visibility = View.GONE
        }else{
            binding.thumbImage.visibility = View.VISIBLE
        }

        binding.timeText.text = getItem(position).title

        try {
            // Audio entries show a fixed drawable instead of their artwork
            val uri = if (folderType == 6) {
                R.drawable.ic_citation
            } else {
                currentItem.artUri
            }
            requestManager
                .`as`(Drawable::class.java)
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .apply(requestOptions).into(binding.avatarImage)

        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
        }

        binding.actionLayout.visibility = View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTimeBinding.inflate(LayoutInflater.from(parent.context), parent)
        return PrivateVideoViewHolder(binding)
    }

    inner class PrivateVideoViewHolder(val binding: ItemTimeBinding) :
        RecyclerView.ViewHolder(binding.rootLayout), View.OnClickListener {

        init {
            binding.rootLayout.setOnClickListener(
                MediaItemClickListener(
                    2, this, this@PrivateVideosAdapter))
            binding.iconImage.setOnClickListener(this)
        }

        /**
         * Only a view whose id is R.id.icon opens the sheet. The position is read at click time,
         * and NO_POSITION, which a row being removed or not yet laid out reports, is skipped.
         * Exceptions from building the sheet are swallowed.
         */
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.icon -> {
                    try {
                        val position = bindingAdapterPosition
                        if (position != RecyclerView.NO_POSITION) {
                            AnalyticsLogger.logEvent("audio_options_click")
                            dialogUtils.showOptionsSheet(
                                activity,
                                getItem(position),
                                type = folderType,
                                callback = MenuActionHandler(this@PrivateVideosAdapter, position))
                        }
                    } catch (e: Exception) {

                    }
                }
            }
        }
    }

    companion object {
        /**
         * Types 6 and 7 get their own tags; every other value, including 8, falls to the image
         * tag.
         */
        fun getAnalyticsTag(adapter: PrivateVideosAdapter) = when (adapter.folderType) {
            6 -> "PV_Audio_Adptr"
            7 -> "PV_VD_Adptr"
            else -> "PV_Img_Adptr"
        }

    }
}
