/*
 * Plays one short video in a player that lives in AppState.logTag and is shared by every instance
 * of this fragment, so each page reuses the same ExoPlayer. onViewCreated reads the arguments to
 * pick the URL, builds the media source and makes sure the shared container and player exist.
 * onResume hands this page's media source to the shared player, attaches it to the view and starts
 * playback, and onPause and onStop detach and pause it without releasing it. Losing audio focus
 * mutes and pauses it, and tapping the thumbnail resumes it.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import android.annotation.SuppressLint
import android.media.AudioManager
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import app.binding.PlayerItemBinding
import com.bumptech.glide.RequestManager
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.data.downloaderr.DownloadDependencies
import com.teldeto.alldownloadvideos.data.parsing.FoundVideosRepository
import com.teldeto.alldownloadvideos.data.parsing.sheet.VideosParsingSheetHelper
import com.teldeto.alldownloadvideos.ui.activities.ShareClickListener
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.DownloadHelper
import com.teldeto.alldownloadvideos.utils.MarkerInterface
import com.teldeto.alldownloadvideos.utils.MediaUtils.showCustomToast
import dagger.hilt.android.AndroidEntryPoint
import app.handlers.ViewClickListener
import javax.inject.Inject
import playback.LogTag
import playback.PlayerListener

@AndroidEntryPoint
class ShortsPlayerFragment : HiltInjectedShortsPlayerFragment(), AudioManager.OnAudioFocusChangeListener {

    @Inject lateinit var preferences: DownloadHelper
    @Inject lateinit var downloader: DownloadDependencies
    @Inject lateinit var videosListManager: FoundVideosRepository
    @Inject lateinit var progressiveMediaSourceFactory: ProgressiveMediaSource.Factory
    @Inject lateinit var defaultMediaSourceFactory: DefaultMediaSourceFactory
    @Inject lateinit var requestManager: RequestManager
    /**
     * Looping animation for imageOne, started in onResume and cleared in releasePlayer.
     */
    @Inject lateinit var animUpdown: Animation
    @Inject lateinit var animShare: Animation

    var binding: PlayerItemBinding? = null
    var hostActivity2: MarkerInterface? = null
    /**
     * Set in onViewCreated; if that failed, reading it in onResume throws, and the outer catch
     * there skips the rest of the resume.
     */
    lateinit var mediaSource: ProgressiveMediaSource
    /**
     * Stays empty until bindArguments finds a URL or video id; onPermissionGranted tests for that
     * empty state.
     */
    var videoUrl = ""
    var hasModifiedUrl = false
    var sheetPresenter: VideosParsingSheetHelper? = null

    companion object {
        @JvmStatic
        fun muteAndPauseShared(fragment: ShortsPlayerFragment) {
            val players = AppState.logTag

            if (players != null && players.player != null && players.player!!.isPlaying) {
                fragment.binding!!.thumbnailImage.setImageResource(R.drawable.ic_play_shorts)
                try {
                    players.player?.apply {
                        setVolume(0f)
                         if(isPlaying) pause()
                        }
                } catch (e: Exception) {
                }
            } else {
                players?.player?.setVolume(0f)
            }
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        // Every audio focus loss code is negative and every gain is positive, so any loss mutes
        // and pauses while gains are ignored.
        if (focusChange <= 0) muteAndPauseShared(this)
    }

    /**
     * Builds the shared player only when none exists yet, so later pages reuse it. It loops the
     * one item and is prepared with playWhenReady off, so nothing plays until resumePlayback. A
     * build failure or out-of-memory leaves the player null, and later calls then skip it.
     */
    fun startPlayer() {
        val _binding = binding!!
        _binding.captionTwo.isSelected = true
        val playerContainer = AppState.logTag ?: return
        val hostContext = hostActivity
        val factory = defaultMediaSourceFactory
        try {
            if (playerContainer.player == null) {
                playerContainer.player = ExoPlayer.Builder(hostContext)
                    .setMediaSourceFactory(factory)
                    .setRenderersFactory(playerContainer.renderersFactory)
                    .build()
                playerContainer.player!!.setRepeatMode(Player.REPEAT_MODE_ONE)

                playerContainer.player!!.addListener(PlayerListener(playerContainer))

                playerContainer.player!!.setPlayWhenReady(false)

                playerContainer.player!!.prepare()
            }
        } catch (e: Exception) {
            playerContainer.player = null
        } catch (e: OutOfMemoryError) {
            playerContainer.player = null
        }
    }

    override fun onPermissionGranted() {
        // The toast appears only when the dialog check returns true and no URL was found in the
        // arguments.
        if (internetController.showNoInternetDialog(hostActivity, dialogUtils) && videoUrl.isEmpty()) {
            showCustomToast(hostActivity, R.string.error_msg)
        }
    }

    override fun onPermissionDenied() {
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A failed inflation yields no view and no binding, so later force-unwraps throw inside
        // their own catch blocks.
        return try {
            val v = PlayerItemBinding.inflate(inflater, container)
            binding = v
            v.rootLayout
        } catch (e: Exception) {
            null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        // Detaching before super.onPause stops the shared player from playing behind a page that
        // is going away.
        releasePlayer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        try {
            val _binding = binding!!

            try {
                _binding.imageOne.startAnimation(animUpdown)
            } catch (e: Exception) {
            }
            try {
                _binding.imageTwo.startAnimation(animShare)
            } catch (e: Exception) {
            }

            // Setting this page's source replaces the previous page's item in the shared player;
            // if that fails, the player is discarded.
            val mediasSources = AppState.logTag
            if (mediasSources != null) {
                val m = mediaSource
                try {
                    mediasSources.player?.run {
                        setMediaSource(m)
                    }
                } catch (e: Exception) {
                    mediasSources.player = null
                } catch (e: OutOfMemoryError) {
                    mediasSources.player = null
                }
            }

            _binding.playerView.player = AppState.logTag?.player
            val v = _binding.playerView.videoSurfaceView
            // A GLSurfaceView must be told about resume and pause so its render thread follows the
            // fragment's lifecycle.
            if (v is GLSurfaceView) {
                v.onResume()
            }
            resumePlayback()
        } catch (e: Exception) {
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sheetPresenter = VideosParsingSheetHelper(
            videosListManager, downloader,
            requestManager, inProgressRepository, pref, dialogUtils,
            internetController, interstitialSplashController, googleMobileAdsConsentManager
        )

        try {
            // The cast throws if the host does not implement MarkerInterface, and the catch then
            // also skips the touch listener.
            hostActivity2 = hostActivity as MarkerInterface
            val _binding = binding!!
            _binding.playerView.setOnTouchListener(ShortsTouchListener(this))
        } catch (e: Exception) {
        }

        try {
            // The order matters: videoUrl must be set before the media source is built, and the
            // container must exist before startPlayer, which returns early without it.
            bindArguments()
            mediaSource = progressiveMediaSourceFactory.createMediaSource(MediaItem.fromUri(videoUrl))
            if (AppState.logTag == null) {
                AppState.logTag = LogTag()
            }
            startPlayer()
        } catch (e: Exception) {
        }
    }

    /**
     * A modifiedUrl argument sets the URL and hides all captions. A videoId argument overrides
     * that URL: an empty id takes the videoUrl argument, which must then be present, and any other
     * id is substituted into the R.string.youtube_shorts format. An empty title hides the
     * captions. The click listeners are wired only when there are arguments.
     */
    fun bindArguments() {
        val _binding = binding!!
        val description = _binding.imageThree
        val caption_one = _binding.captionOne
        val caption_two = _binding.captionTwo

        arguments?.let { safeArgs ->
            val modifiedUrl = safeArgs.getString("modifiedUrl")
            if (modifiedUrl != null) {
                hasModifiedUrl = true
                videoUrl = modifiedUrl
                caption_two.visibility = View.GONE
                description.visibility = View.GONE
                caption_one.visibility = View.GONE
            }

            val videoId = safeArgs.getString("videoId")

            if (videoId != null) {
                val videoTitle = safeArgs.getString("videoTitle", "")
                val videoOwner = safeArgs.getString("videoOwner")

                videoUrl = if (videoId.isEmpty()) {
                    safeArgs.getString("videoUrl")!!
                } else {
                    val yotubeUrl = hostActivity.getString(R.string.youtube_shorts)
                    java.lang.String.format(yotubeUrl, videoId)
                }


                if (videoTitle.isNotEmpty()) {
                    caption_two.text = videoTitle
                    caption_one.text = videoOwner
                } else {
                    caption_two.visibility = View.GONE
                    caption_one.visibility = View.GONE
                    description.visibility = View.GONE
                }
            }

            _binding.imageTwo.setOnClickListener(ShareClickListener(this, 3))
            _binding.imageOne.setOnClickListener(ViewClickListener(this, 5))
            _binding.thumbnailImage.setOnClickListener { resumePlayback() }
        }
    }

    /**
     * Pauses and detaches the shared player but does not release it, so the next page can reuse
     * it. Because this runs from both onPause and onStop, the second call finds no player on the
     * view and only repeats the animation and surface steps.
     */
    fun releasePlayer() {
        try {
            val _binding = binding!!
            try {
                _binding.imageOne.clearAnimation()
            } catch (e: Exception) {
            }
            try {
                _binding.imageTwo.clearAnimation()
            } catch (e: Exception) {
            }

            val v = _binding.playerView.videoSurfaceView
            if (v is GLSurfaceView) {
                v.onPause()
            }

            val player = _binding.playerView.player
            player?.pause()
            _binding.playerView.player = null
        } catch (e: Exception) {
        }
    }


    override fun onStop() {
        super.onStop()
        releasePlayer()
    }


    /**
     * Returns at once if the shared player is already playing. Otherwise it shows the stop icon,
     * even without a player, then plays and restores the full volume that muteAndPauseShared set
     * to 0.
     */
    fun resumePlayback() {
        val playerContainer = AppState.logTag ?: return
        if (playerContainer.player != null && playerContainer.player!!.isPlaying) return
        binding!!.thumbnailImage.setImageResource(R.drawable.ic_stop_shorts)
        val player = playerContainer.player
        if (player != null && !player.isPlaying) {
            player.play()
            player.setVolume(1f)
        }
    }
}
