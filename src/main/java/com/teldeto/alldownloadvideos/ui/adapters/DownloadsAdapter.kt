/*
 * Shows downloaded media in a RecyclerView as grid cards or list rows. gridMode picks the layout
 * when each holder is created, and ListAdapter diffs submitted DownloadsModel lists.
 * onBindViewHolder fills whichever holder type it gets, hiding duration and badge views when
 * mediaType is 3. Row taps go to separate click handlers, while more and sort taps open dialogs
 * through the companion functions, and the callbacks in this package read context, dialogUtils,
 * listener and getModel back from the adapter.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsLogger
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ads.interstitial.InterstitialSplashController
import com.teldeto.alldownloadvideos.apis.repository.DownloadModelMapper
import com.teldeto.alldownloadvideos.data.downloaderr.framework.core.models.DownloadsModel
import com.teldeto.alldownloadvideos.ui.activities.ClickHandler
import com.teldeto.alldownloadvideos.utils.AppPreferences
import com.teldeto.alldownloadvideos.utils.DialogHelper
import com.teldeto.alldownloadvideos.utils.MediaUtils
import com.teldeto.alldownloadvideos.utils.NetworkHelper
import com.teldeto.alldownloadvideos.utils.adscontroller.GoogleMobileAdsConsentManager
import app.binding.ItemCardBinding
import app.binding.ItemTimeBinding
import datetime.DateFormatter
import model.MediaType
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

class DownloadsAdapter @Inject constructor(

    val context: FragmentActivity,
    val pref: AppPreferences,
    val dialogUtils: DialogHelper,
    val requestManager: RequestManager,
    @Named("request_options") val requestOptions: RequestOptions,
    val mainCoroutineDispatcher: MainCoroutineDispatcher,
    val coroutineDispatcher: CoroutineDispatcher,
    val interstitialSplashController: InterstitialSplashController,
    val internetController: NetworkHelper,
    val googleMobileAdsConsentManager: GoogleMobileAdsConsentManager,

    ) : ListAdapter<DownloadsModel, RecyclerView.ViewHolder>(DownloadsDiffCallbacks.downloadsDiffCallback) {

    /**
     * Grid card: taps on the whole card go to VideoItemClickListener, and taps on thumbImage come
     * to onClick here.
     */
    inner class VideoViewHolder(
        val binding: ItemCardBinding
    ) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
        init {
            binding.root.setOnClickListener(VideoItemClickListener(this@DownloadsAdapter, this))
            binding.thumbImage.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Only the more and sort ids act; a click from any other view id does nothing.
            when (v?.id) {
                R.id.moreButton, R.id.moreLayout -> {
                    showOptionsDialog(this@DownloadsAdapter, bindingAdapterPosition)
                }

                R.id.sortButton, R.id.sortLayout -> {
                    showSortDialog(this@DownloadsAdapter, bindingAdapterPosition)
                }
            }
        }
    }

    /**
     * List row: taps on the row go to ClickHandler with code 1, and taps on iconImage reach
     * onClick here.
     */
    inner class AudioViewHolder(val binding: ItemTimeBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(ClickHandler(1, this@DownloadsAdapter, this))
            binding.iconImage.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Unlike the grid card, every id other than the two more ids opens the sort dialog.
            when (v?.id) {
                R.id.moreButton, R.id.moreLayout -> {
                    showOptionsDialog(this@DownloadsAdapter, bindingAdapterPosition)
                }
                else -> {
                    showSortDialog(this@DownloadsAdapter, bindingAdapterPosition)
                }
            }
        }
    }

    /**
     * This is read from preferences once, at construction, and only onCreateViewHolder checks it.
     * A later change therefore applies only to newly created holders, while onBindViewHolder
     * handles either kind by testing the holder type.
     */
    var gridMode = pref.isGridDownload()
    /**
     * Every use goes through a safe call, so with no listener set the delete, action and more
     * callbacks do nothing.
     */
    var listener: MenuActionListener? = null
    var lifecycleOwner: LifecycleCoroutineScope? = null
    var contentType : MediaType = MediaType.Video
    /**
     * Values 2 and 3 get their own event prefixes, and 3 also hides duration and badge views. Any
     * other value, including the default 1, uses the audio prefix.
     */
    var mediaType: Int = 1

    companion object {
        @JvmStatic
        fun showSortDialog(adapter: DownloadsAdapter, position: Int) {
            if(position != -1){
                MediaUtils.refreshDownloadsList(adapter.context, adapter.contentType, adapter.currentList, MediaListClickHandler(adapter, position))}
        }

        /**
         * The click event is logged first. Any exception while looking up the item, mapping it or
         * showing the sheet is caught and dropped, so a failure just shows no sheet.
         */
        private fun showOptionsDialog(adapter: DownloadsAdapter, position: Int) {
            if(position != -1){
                try {
                    AnalyticsLogger.logEvent(adapter.getEventPrefix()+"_options_click")
                    val model = adapter.getModel(position)
                    val mediaItem = DownloadModelMapper.toMediaItem(model, adapter.context)

                    adapter.dialogUtils.showOptionsSheet(adapter.context, mediaItem, type = adapter.mediaType, callback = ActionHandler(adapter, position))
                } catch (ex: Exception) {
                }
            }
        }
    }

    // Gives the callbacks of this package access to the list items.
    fun getModel(position: Int): DownloadsModel = getItem(position)

    /**
     * For example, mediaType 3 gives download_photo, so a delete logs download_photo_delete_click;
     * mediaType 1 falls to download_audios.
     */
    fun getEventPrefix(): String {

        val r = when(mediaType){
            2 -> { "download_local_video" }
            3 -> {"download_photo"}
            else -> { "download_audios" }
        }
        return r
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is VideoViewHolder){
            val binding = holder.binding
            val model = getModel(position)

            // Visibility is set both ways because a recycled holder keeps the previous row's
            // state.
            if(mediaType == 3){ binding.badgeImage.visibility = View.GONE }else{ binding.badgeImage.visibility = View.VISIBLE }

            // Glide errors, out-of-memory included, are dropped so the text fields below still get
            // bound.
            try { requestManager.load(model.uri).apply(requestOptions).centerCrop().into(binding.coverImage) }catch (ignored: Exception){ }catch (ignored: OutOfMemoryError){ }

            binding.priceText.text = model.formattedSize
            binding.dateText.text = model.title

            if(mediaType == 3) {
                binding.titleText.visibility = View.GONE
                binding.titleText.text = ""
            }else{
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = model.formattedDuration
            }
        }else{
            val binding = (holder as AudioViewHolder).binding
            val model = getModel(position)

            if(mediaType == 3){ binding.thumbImage.visibility = View.GONE }
            else{ binding.thumbImage.visibility = View.VISIBLE }

            // The local names differ from the binding names: subtitleText is detailText and holds
            // the duration, while binding.subtitleText below holds the time.
            val iconImage = binding.iconImage
            val subtitleText = binding.detailText

            val titleText = binding.titleText
            iconImage.visibility = View.VISIBLE
            try { requestManager.load(model.uri).apply(requestOptions).centerCrop().into(binding.avatarImage) }catch (ignored: Exception){ }catch (ignored: OutOfMemoryError){ }
            if(mediaType == 3){
                subtitleText.visibility = View.GONE
            }  else{
                subtitleText.visibility = View.VISIBLE
                subtitleText.text = model.formattedDuration+" | "
            }
            // Every segment except the time ends with " | ", so a size text of 12 MB shows as 12
            // MB | .
            titleText.text = model.formattedSize+" | "
            binding.nameText.text = DateFormatter.format(model.dateLong, DateFormatter.DateFormatType.DATE)+" | "
            binding.subtitleText.text =  DateFormatter.format(model.dateLong, DateFormatter.DateFormatType.TIME)
            binding.timeText.text = model.title
        }
    }

    /**
     * viewType is ignored; only gridMode decides the layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(gridMode){
            return VideoViewHolder(ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }else{
            return AudioViewHolder(ItemTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }


}
