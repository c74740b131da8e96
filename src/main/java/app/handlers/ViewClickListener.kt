package app.handlers

import analytics.AnalyticsLogger
import android.view.View
import androidx.media3.ui.PlayerControlView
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
import z1.a0

class ViewClickListener(@JvmField val target: Any, @JvmField val kind: Int) : android.view.View.OnClickListener {
    constructor(holder: ProgressAdapter.ProgressViewHolder, adapter: ProgressAdapter) : this(holder, 4)

    override fun onClick(view: View) {
        when (kind) {
            0 -> { // PlayerControlView track selection
                val playerControlView = (target as PlayerControlView.a_2).`this$0$`
                if (playerControlView.p0 != null && playerControlView.p0!!.i(29)) {
                    val parameters = playerControlView.p0!!.l()
                    val player = playerControlView.p0!!
                    a0.a_5
                    player.d(parameters.a().b(1).j(1, false).a())
                    playerControlView.l.b[1] = playerControlView.resources.getString(2131951954)
                    playerControlView.q.dismiss()
                }
            }
            1 -> { // AnimatedFloatTarget
                val animatedTarget = target as AnimatedFloatTarget
                animatedTarget.prepareAnimators()
                when (view.id) {
                    R.id.close_textView -> {
                        animatedTarget.closeAnimator.start()
                    }
                    R.id.done_textView -> animatedTarget.doneAnimator.start()
                }
            }
            2 -> { // MoreOfferContainerView
                MoreOfferContainerView.c(target as MoreOfferContainerView, view)
            }
            3 -> { // OnlineImageActivity
                val onlineImageActivity = target as OnlineImageActivity
                val defaultValue = OnlineImageActivity.DEFAULT_VALUE
                AnalyticsLogger.logEvent("ONLINE_IMAGE_BACK_BTN")
                onlineImageActivity.navigateBack(false)
            }
            4 -> { // ProgressAdapter
                val progressViewHolder = target as ProgressAdapter.ProgressViewHolder
                progressViewHolder.bindingAdapterPosition
            }
            5 -> { // ShortsPlayerFragment
                val fragment = target as ShortsPlayerFragment
                if (fragment.hasModifiedUrl) {
                    AnalyticsLogger.logEvent("myFun_click_download")
                } else {
                    AnalyticsLogger.logEvent("shorts_download_click")
                }

                if (fragment.k().b()) {
                    fragment.videosListManager.addVideo(
                        VideoModel(
                            videoTitle = "Short",
                            videoUrl = fragment.videoUrl,
                            qualityList = listOf(
                                VideoQuality(
                                    qualityLabel = "Hd",
                                    url = fragment.videoUrl,
                                    type = MediaType.Video

                                )
                            )

                        ),
                        null,
                        "from Shorts"
                    )
                    fragment.sheetHelper.showBottomSheet(
                        fragment.o(),
                        fragment.viewLifecycleOwner.lifecycle
                    )
                } else {
                    fragment.o()
                    fragment.o().getString(2131952042)
                    MediaUtils.cachedTitle
                }
            }
            6 -> { // SetPinFragment2
                (target as SetPinFragment2).o().finish()
            }
            else -> { // ComponentButton
                ComponentButton.a(target as ComponentButton, view)
            }
        }
    }
}
