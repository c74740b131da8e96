/*
 * Plays one video URL, passed in the launching intent, in a looping ExoPlayer kept in a
 * PlayerViewModel. onCreate reads the extras and builds the player without starting it. onResume
 * attaches the player to the view, loads the URL once and starts playback. onPause and onStop only
 * pause the player and detach it from the view, and onDestroy releases it. The view model's player
 * reference is the shared state: each failing path sets it to null, and later steps then skip the
 * player work.
 */
package com.teldeto.alldownloadvideos.ui.activities

import android.annotation.SuppressLint
import android.media.AudioManager
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.data.parsing.sheet.ActionClickListener
import com.teldeto.alldownloadvideos.ui.activities.ActionClickListener as ViewActionListener
import com.teldeto.alldownloadvideos.utils.setVisibleOrGone
import com.teldeto.alldownloadvideos.utils.MediaUtils
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PlayerBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import playback.PlayerStateListener
import playback.PlayerViewModel
import javax.inject.Inject

@AndroidEntryPoint
class OnlinePlayerActivity : Hilt_OnlinePlayerActivity(),
    AudioManager.OnAudioFocusChangeListener {

    /**
     * Inflated lazily on first use, which is onCreate applying the default layer before
     * super.onCreate runs.
     */
    private val binding by lazy {
        PlayerBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var defaultTrackSelector: DefaultTrackSelector

    val viewModel: PlayerViewModel by lazy {
        PlayerViewModel()
    }

    /**
     * Set from the videoUrl extra in readIntentExtras, which must run before onUpdatePlayer builds
     * the media item.
     */
    var videoUrl = ""

    /**
     * Called from onResume and startPlayback. The URL is loaded only while the playlist is empty,
     * so resuming after a pause continues the same item instead of reloading it. An exception or
     * OutOfMemoryError while loading drops the player, so nothing is attached or played.
     */
    private fun onUpdatePlayer() {
        binding.apply {

            val dataSource = MediaItem.fromUri(videoUrl)
            try {
                if (viewModel.player != null) {
                    viewModel.player!!.apply {
                        if (mediaItemCount == 0) {
                            setMediaItem(dataSource)
                        }
                    }
                }
            } catch (e: Exception) {
                viewModel.player = null
            } catch (e: OutOfMemoryError) {
                viewModel.player = null
            }
            // Reattaches the player that releasePlayerView detached on pause; a null player leaves
            // the view empty.
            playerView.player = viewModel.player
            val view = playerView.videoSurfaceView
            // A GL surface was paused in releasePlayerView and must be resumed before it renders
            // again.
            if (view is GLSurfaceView) {
                view.onResume()
            }
            // The pause icon is set even when there is no player. Only a non-null player is
            // started, and at full volume, which undoes the zero volume left by muteAndPause.
            if (viewModel.player == null || !viewModel.player!!.isPlaying) {
                rightImage.setImageResource(R.drawable.ic_pause)
                viewModel.player?.apply {
                    if (!isPlaying) {
                        play()
                        volume = 1F
                    }
                }
            }

        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        binding.rootView.apply {
            MediaUtils.applyDefaultLayer(this)
            try {
                // super.onCreate runs inside the try, so a failure in setup, in reading the extras
                // or in building the player goes to trackBackPress(false) instead of crashing.
                super.onCreate(savedInstanceState)
                setContentView(binding.rootView)
                with(binding) {
                    try {
                        playerView.setOnTouchListener { _, _ ->
                            rightImage.visibility = View.VISIBLE
                            // Hide the play/pause button again two seconds after a touch
                            lifecycleScope.launch {
                                delay(2000)
                                try {
                                    rightImage.visibility = View.GONE
                                } catch (_: Exception) {
                                }
                            }
                            // Returning false leaves the touch unconsumed, so the player view
                            // still handles it.
                            false
                        }
                    } catch (_: Exception) {
                    }
                }
                readIntentExtras()
                initPlayer()
            } catch (e: Exception) {
                trackBackPress(false)
            }
        }
    }

    private fun readIntentExtras() {
        binding.apply {
            if (intent != null) {
                if (intent.extras != null) {
                    intent.extras?.apply {
                        // Missing keys fall back to the given defaults, and getBoolean gives false
                        // when isForAudio is absent.
                        videoUrl = getString("videoUrl", "")
                        titleText.text = getString("title", "")
                        leftImage.setVisibleOrGone(getBoolean("isForAudio"))
                        // The two click listeners are different classes, the second imported under
                        // an alias; each receives this activity and a numeric code.
                        rightImage.setOnClickListener(
                            ActionClickListener(
                                this@OnlinePlayerActivity,
                                2
                            )
                        )
                        thumbnailImage.setOnClickListener(
                            ViewActionListener(this@OnlinePlayerActivity, 3)
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the player only when none exists, using the injected track selector. It repeats the
     * single item and is prepared with playWhenReady false, so nothing plays until onUpdatePlayer
     * sets the media item and calls play.
     */
    private fun initPlayer() {
        viewModel.apply {
            try {
                if (player == null) {
                    player = ExoPlayer.Builder(this@OnlinePlayerActivity)
                        .setTrackSelector(defaultTrackSelector).build().apply {
                            repeatMode = Player.REPEAT_MODE_ONE
                            addListener(PlayerStateListener(viewModel))
                            playWhenReady = false
                            prepare()
                        }

                }
            } catch (e: Exception) {
                player = null
            } catch (e: OutOfMemoryError) {
                player = null
            }
        }
    }

    /**
     * Mutes before releasing, then clears the reference so later calls see no player; a failure
     * during release still clears it.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.apply {
            try {
                player?.apply {
                    volume = 0F
                    release()
                }
                player = null
            } catch (e: Exception) {
                player = null
            } catch (e: OutOfMemoryError) {
                player = null
            }
        }
    }


    fun pausePlayback() = muteAndPause(this)

    fun startPlayback() = onUpdatePlayer()

    fun preparePlayer() = initPlayer()

    override fun onAudioFocusChange(focusChange: Int) {
        // AudioManager focus-loss codes are negative, so any loss, transient or permanent, mutes
        // and pauses. Gains are positive and ignored, so playback does not restart when focus
        // returns.
        if (focusChange <= 0) {
            muteAndPause(this)
        }
    }

    companion object {
        const val REQUEST_NONE = 0
        /**
         * An extension declared in the companion, so it can reach the private binding. When
         * playing, it shows the play icon, mutes and pauses; otherwise it only mutes. A later play
         * must restore the volume, as onUpdatePlayer does.
         */
        private fun OnlinePlayerActivity.muteAndPause(
            activity: OnlinePlayerActivity,
        ) {
            viewModel.apply {
                if (player != null && player!!.isPlaying) {
                    binding.rightImage.setImageResource(R.drawable.ic_play)
                    try {
                        player?.apply {
                            volume = 0F
                            if (isPlaying) {
                                pause()
                            }
                        }
                    } catch (_: Exception) {
                    }
                } else {
                    player?.apply {
                        volume = 0F
                    }
                }
            }
        }
    }

    /**
     * Here player is the view's own property, not the view model's. This pauses playback and
     * detaches the player from the view, but the ExoPlayer stays in the view model for
     * onUpdatePlayer to reattach. It runs on both onPause and onStop, and the second call finds
     * the view already detached.
     */
    private fun releasePlayerView() {
        try {
            binding.playerView.apply {
                val view = videoSurfaceView
                if (view is GLSurfaceView) {
                    view.onPause()
                }
                player?.apply {
                    pause()
                }
                player = null
            }
        } catch (_: Exception) {
        }
    }

    override fun onPause() {
        releasePlayerView()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        releasePlayerView()
    }

    override fun onResume() {
        super.onResume()
        try {
            onUpdatePlayer()
        } catch (_: Exception) {
        }
    }
}
