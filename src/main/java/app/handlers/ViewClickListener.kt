/*
 * Acts as a single click listener for several views and screens, choosing behaviour by kind and
 * casting target to the expected type. The secondary constructors fix kind 4 for a progress view
 * holder and kind 5 for the shorts player; other kinds come through the primary constructor. Kind
 * 3 logs and closes an image screen, kind 5 adds the current short to the videos list manager and
 * opens a sheet, and kind 6 finishes the PIN screen's activity. Unlisted kinds go to
 * ComponentButton.
 */
package app.handlers

import analytics.AnalyticsLogger
import android.view.View
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.activities.OnlineImageActivity
import com.teldeto.alldownloadvideos.ui.adapters.ProgressAdapter
import com.teldeto.alldownloadvideos.ui.fragments.ShortsPlayerFragment
import com.teldeto.alldownloadvideos.ui.fragments.set_pin.SetPinFragment2
import com.teldeto.alldownloadvideos.utils.MediaUtils
import model.MediaType
import model.VideoModel
import model.VideoQuality

class ViewClickListener(@JvmField val target: Any, @JvmField val kind: Int) : android.view.View.OnClickListener {
    constructor(holder: ProgressAdapter.ProgressViewHolder, adapter: ProgressAdapter) : this(holder, 4)
    constructor(fragment: ShortsPlayerFragment) : this(fragment, 5)

    override fun onClick(view: View) {
        when (kind) {
            2 -> { // MoreOfferContainerView
                MoreOfferContainerView.c(target as MoreOfferContainerView, view)
            }
            3 -> { // OnlineImageActivity
                val onlineImageActivity = target as OnlineImageActivity
                AnalyticsLogger.logEvent("ONLINE_IMAGE_BACK_BTN")
                onlineImageActivity.finish()
            }
            4 -> { // ProgressAdapter
                val progressViewHolder = target as ProgressAdapter.ProgressViewHolder
                progressViewHolder.bindingAdapterPosition
            }
            5 -> { // ShortsPlayerFragment
                val fragment = target as ShortsPlayerFragment
                // The logged event name depends on hasModifiedUrl, and logging happens before the
                // connectivity check, so offline clicks are counted too.
                if (fragment.hasModifiedUrl) {
                    AnalyticsLogger.logEvent("myFun_click_download")
                } else {
                    AnalyticsLogger.logEvent("shorts_download_click")
                }

                if (fragment.internetController.isOnline()) {
                    // The model carries one quality named Hd whose url equals the base url; both
                    // come from fragment.videoUrl.
                    fragment.videosListManager.addVideo(
                        VideoModel(
                            title = "Short",
                            baseUrl = fragment.videoUrl,
                            qualities = listOf(
                                VideoQuality(
                                    name = "Hd",
                                    url = fragment.videoUrl,
                                    type = MediaType.Video

                                )
                            )

                        ),
                        null,
                        "from Shorts"
                    )
                    // The sheet receives the fragment's view lifecycle, and nothing is shown when
                    // sheetPresenter is null.
                    fragment.sheetPresenter?.showBottomSheet(
                        fragment.hostActivity,
                        fragment.viewLifecycleOwner.lifecycle
                    )
                } else {
                    fragment.hostActivity
                    fragment.hostActivity.getString(2131952042)
                    MediaUtils.cachedTitle
                }
            }
            6 -> { // SetPinFragment2
                (target as SetPinFragment2).requireActivity().finish()
            }
            else -> { // ComponentButton
                // Kinds 0 and 1 and every value not matched above fall through here, so target
                // must then be a ComponentButton.
                ComponentButton.a(target as ComponentButton, view)
            }
        }
    }
}
