/*
 * Displays Video2 items in one of two row layouts, chosen from pref.isGridWS, and lets the user
 * copy an item into the AppState.currentTitle folder. A download tap runs onDownloadClicked, which
 * logs an event by whatsAppType. It then either calls startDownload when storage permission is
 * held, or stores the row in pendingModel and pendingImage and asks the fragment from
 * fragmentCallback for permission. startDownload copies on coroutineDispatcher inside
 * lifecycleOwner, then returns to mainCoroutineDispatcher to update the model and icon. mediaType,
 * whatsAppType, lifecycleOwner and fragmentCallback should be set before rows are tapped.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import analytics.AnalyticsLogger
import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.apis.repository.DownloadModelMapper
import com.teldeto.alldownloadvideos.data.downloaderr.framework.core.models.DownloadsModel
import com.teldeto.alldownloadvideos.data.parsing.sheet.DialogClickListener
import com.teldeto.alldownloadvideos.ui.activities.ViewClickListener2
import com.teldeto.alldownloadvideos.ui.fragments.DownloadsFragment
import com.teldeto.alldownloadvideos.ui.fragments.DownloadsFragment.DownloadsFragmentCallback
import com.teldeto.alldownloadvideos.utils.AppPreferences
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.MediaUtils
import com.teldeto.alldownloadvideos.utils.Video2
import app.binding.OverlayItemBinding
import app.binding.ThumbnailItemBinding
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.MediaType

class WhatsAppVideoAdapter @Inject constructor(
    val context: Activity,
    pref: AppPreferences,
    val requestManager: RequestManager,
    @param:Named val requestOptions: RequestOptions,
    val coroutineDispatcher: CoroutineDispatcher,
    val mainCoroutineDispatcher: MainCoroutineDispatcher
) : ListAdapter<Video2, RecyclerView.ViewHolder>(ModelDiffCallbacks.modelDiffCallback) {
    /**
     * These are set only when a download waits on permission, and they are cleared at the start of
     * every download tap, so they hold at most the latest waiting row.
     */
    var pendingModel: Video2? = null
    var pendingImage: ShapeableImageView? = null

    /**
     * Binding compares this with 15 and 17. showSaveDialog treats 15 as images. onDownloadClicked
     * passes it to MediaUtils.getStoragePermission.
     */
    var mediaType: Int = 0

    var fragmentCallback: DownloadsFragmentCallback? = null

    /**
     * startDownload launches its copy in this scope. When it is null, a tap on a file that is not
     * yet saved starts nothing.
     */
    var lifecycleOwner: LifecycleCoroutineScope? = null

    // 1..3 select the analytics event, 9..11 the saved file prefix
    var whatsAppType: Int = 0
    /**
     * Read only when holders are created, so changing it later leaves existing holders in their
     * layout. onBindViewHolder handles both kinds by checking the holder type.
     */
    var useAltLayout: Boolean

    init {
        this.useAltLayout = pref.isGridWS
    }

    // Read by the row actions, which live outside this class.
    public override fun getItem(position: Int): Video2 = super.getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (useAltLayout) {
            return PrimaryViewHolder(
                OverlayItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            return SecondaryViewHolder(
                ThumbnailItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    inner class PrimaryViewHolder(val binding: OverlayItemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout), View.OnClickListener {

        init {
            binding.rootLayout.setOnClickListener(
                ViewClickListener2(3, this@WhatsAppVideoAdapter, this)
            )
            // The download icon's id must be ivDownload or ivDownload1, or onClick ignores the
            // tap.
            binding.imageTwo.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // bindingAdapterPosition can be NO_POSITION while the row is being removed;
            // onDownloadClicked checks for this.
            when (if (view != null) view.id else null) {
                R.id.ivDownload, R.id.ivDownload1 -> onDownloadClicked(
                    this@WhatsAppVideoAdapter,
                    binding.imageTwo,
                    bindingAdapterPosition
                )
            }
        }
    }

    inner class SecondaryViewHolder(val binding: ThumbnailItemBinding) :
        RecyclerView.ViewHolder(binding.rootView), View.OnClickListener {

        init {
            binding.rootView.setOnClickListener(
                DialogClickListener(5, this@WhatsAppVideoAdapter, this)
            )
            // The same id rule as in the other holder applies: only ivDownload or ivDownload1
            // reach onDownloadClicked.
            binding.secondImage.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            when (if (view != null) view.id else null) {
                R.id.ivDownload, R.id.ivDownload1 -> onDownloadClicked(
                    this@WhatsAppVideoAdapter,
                    binding.secondImage,
                    bindingAdapterPosition
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PrimaryViewHolder) {
            val binding = holder.binding
            val currentModel = getItem(position)

            // Type 17 shows the container and makes the thumbnail INVISIBLE. Unlike GONE, this
            // keeps the thumbnail's space in the layout.
            if (mediaType == 17) {
                binding.containerLayout.setVisibility(View.VISIBLE)
                binding.imageOne.setVisibility(View.INVISIBLE)
            } else {
                binding.containerLayout.setVisibility(View.GONE)
                binding.imageOne.setVisibility(View.VISIBLE)
            }

            // Play icon is hidden for types 15 and 17
            if (mediaType == 15 || mediaType == 17) {
                binding.imageThree.setVisibility(View.GONE)
            } else {
                binding.imageThree.setVisibility(View.VISIBLE)
            }

            // Errors while starting the Glide load, including OutOfMemoryError, are swallowed so
            // the title and icon below are still bound.
            try {
                requestManager.load(currentModel.artUri)
                    .apply(requestOptions)
                    .into(binding.imageOne)
            } catch (e: Exception) {
                // Ignore exception
            } catch (error: OutOfMemoryError) {
                // Ignore error
            }

            val labelText = binding.labelText
            val downloadButton = binding.imageTwo

            labelText.setText(currentModel.title)

            // Both icons are set explicitly because rows are recycled. Without the else, a row
            // could keep another item's completed icon.
            if (currentModel.isFileDownloaded) {
                downloadButton.setImageResource(R.drawable.ic_download_completed)
            } else {
                downloadButton.setImageResource(R.drawable.download)
            }
        } else {
            // Any holder that is not a PrimaryViewHolder is cast to SecondaryViewHolder. This
            // branch repeats the same steps on the thumbnail layout's views.
            val binding = (holder as SecondaryViewHolder).binding
            val currentModel = getItem(position)

            if (mediaType == 17) {
                binding.container.setVisibility(View.VISIBLE)
                binding.firstImage.setVisibility(View.INVISIBLE)
            } else {
                binding.container.setVisibility(View.GONE)
                binding.firstImage.setVisibility(View.VISIBLE)
            }

            // Play icon is hidden for types 15 and 17
            if (mediaType == 15 || mediaType == 17) {
                binding.thirdImage.setVisibility(View.GONE)
            } else {
                binding.thirdImage.setVisibility(View.VISIBLE)
            }

            try {
                requestManager.load(currentModel.artUri)
                    .apply(requestOptions)
                    .into(binding.firstImage)
            } catch (e: Exception) {
                // Ignore exception
            } catch (error: OutOfMemoryError) {
                // Ignore error
            }

            val titleText = binding.titleText
            val downloadButton = binding.secondImage

            titleText.setText(currentModel.title)

            if (currentModel.isFileDownloaded) {
                downloadButton.setImageResource(R.drawable.ic_download_completed)
            } else {
                downloadButton.setImageResource(R.drawable.download)
            }
        }
    }

    fun startDownload(currentModel: Video2, imageView: ShapeableImageView) {
        // Creates the target folder and any missing parents before the file path inside it is
        // built.
        val path = AppState.currentTitle
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }

        // Example: whatsAppType 10 with the title "a.mp4" gives "B_WA_a.mp4". Any value outside
        // 9..11, including the analytics values 1..3, also gets the "B_WA_" prefix.
        val mainFile = File(
            AppState.currentTitle,
            when (whatsAppType) {
                9 -> "WA_" + currentModel.title
                10 -> "B_WA_" + currentModel.title
                11 -> "GB_WA_" + currentModel.title
                else -> "B_WA_" + currentModel.title
            }
        )

        // If a file with that name already exists, no copy starts and only the already-exists
        // toast is shown.
        if (!mainFile.exists()) {
            lifecycleOwner?.let {
                it.launch(coroutineDispatcher) {
                    try {
                        // A false result from copyModelToFile becomes an IOException, so both
                        // kinds of failure take one path: an error toast on the main dispatcher.
                        if (!MediaUtils.copyModelToFile(context, currentModel, mainFile)) throw java.io.IOException("Copy failed: $mainFile")
                        // The model flag, the icon change and the media scan run only after a
                        // successful copy. They run back on the main dispatcher because the icon
                        // is a view.
                        withContext(mainCoroutineDispatcher) {
                            currentModel.isFileDownloaded = true
                            imageView.setImageResource(R.drawable.ic_download_completed)
                            MediaUtils.scanMediaFile(context, mainFile)
                        }
                    } catch (e: Exception) {
                        withContext(mainCoroutineDispatcher) { MediaUtils.showCustomToast(context, R.string.error_msg) }
                    }
                }
            }
        } else {
            MediaUtils.showCustomToast(context, R.string.already_exists_in_folder)
        }
    }

    companion object {
        @JvmStatic
        fun showSaveDialog(adapter: WhatsAppVideoAdapter, position: Int) {
            // Taps whose holder has no adapter position are skipped.
            if (position != RecyclerView.NO_POSITION) {
                // Type 15 is treated as images; every other value, including 17, is treated as
                // videos.
                val mediaType =
                    if (adapter.mediaType == 15) MediaType.Image else MediaType.Video
                // The whole current list is mapped to DownloadsModel entries of that media type.
                // The callback opens the entry at the tapped position in the list it receives,
                // using the app's fileProvider authority string.
                MediaUtils.refreshDownloadsList(
                    adapter.context, mediaType,
                    DownloadModelMapper.toDownloadsModels(adapter.currentList, mediaType).toMutableList(),
                    { list: List<DownloadsModel?>? ->
                        MediaUtils.openFileWithProvider(
                            adapter.context,
                            adapter.context.getString(R.string.fileProvider),
                            list,
                            position
                        )
                    }
                )
            }
        }

        @JvmStatic
        fun onDownloadClicked(
            adapter: WhatsAppVideoAdapter,
            imageView: ShapeableImageView,
            position: Int
        ) {
            val context = adapter.context
            // Any exception from here on, including one from getItem with a bad position, is
            // swallowed, so a failed tap has no visible effect.
            try {
                // Only types 1, 2 and 3 log an event. Other values log nothing and go straight on
                // to the download logic.
                when (adapter.whatsAppType) {
                    1 -> {
                        AnalyticsLogger.logEvent("Click_Whatsapp_Download")
                    }

                    2 -> {
                        AnalyticsLogger.logEvent("Click_B_Whatsapp_Download")
                    }

                    3 -> {
                        AnalyticsLogger.logEvent("Click_GB_Whatsapp_Download")
                    }
                }

                // Clearing first means only the row tapped now can be left waiting.
                adapter.pendingModel = null
                adapter.pendingImage = null

                if (position != RecyclerView.NO_POSITION) {
                    val currentModel: Video2 = adapter.getItem(position)
                    // Rows already marked as downloaded only show the already-exists toast.
                    if (!currentModel.isFileDownloaded) {
                        val requiredPermission = MediaUtils.getStoragePermission(adapter.mediaType)
                        if (MediaUtils.hasPermission(context, requiredPermission)) {
                            adapter.startDownload(currentModel, imageView)
                        } else {
                            // The row is stored before permission is sought. If fragmentCallback
                            // is null, nothing is requested and the row simply stays stored.
                            adapter.pendingModel = currentModel
                            adapter.pendingImage = imageView
                            if (adapter.fragmentCallback != null) {
                                val fragment: DownloadsFragment =
                                    adapter.fragmentCallback!!.downloadsFragment
                                // Above API 29, the fragment's onPermissionGranted is called
                                // directly instead of making a runtime request.
                                if (Build.VERSION.SDK_INT > 29) {
                                    fragment.onPermissionGranted()
                                } else {
                                    // Maps the fragment's dataType to the request type: 16 gives
                                    // 2, 15 gives 1, and any other value gives 3.
                                    val permissionType = run {
                                        when {
                                            fragment.dataType == 16 -> 2
                                            fragment.dataType == 15 -> 1
                                            else -> 3
                                        }
                                    }
                                    fragment.checkAndRequestPermission(
                                        true,
                                        permissionType,
                                        14,
                                        true
                                    )
                                }
                            }
                        }
                    } else {
                        MediaUtils.showCustomToast(context, R.string.already_exists_in_folder)
                    }
                }
            } catch (e: Exception) {
                //ignore
            }
        }
    }
}
