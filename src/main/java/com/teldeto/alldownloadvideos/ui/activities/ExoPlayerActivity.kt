/*
 * Plays a list of videos taken from AppState.history and switches the player card between a framed
 * layout and a full-window layout. onCreate finds the views first, then handleIntent picks a start
 * index from the intent extras, and preparePlayer builds media items, starts playback through
 * PlayerController and attaches the player to the views. bindViews runs after that and wires the
 * control buttons. Vertical scrolls on the left half of the screen change window brightness, and
 * on the right half they change music volume. onResume requests audio focus and onDestroy gives it
 * back, releasing the player and the loudness effect.
 */
package com.teldeto.alldownloadvideos.ui.activities

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.audiofx.LoudnessEnhancer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.imageview.ShapeableImageView
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ads.bannerAds.BaseBannerActivity
import com.teldeto.alldownloadvideos.utils.AudioFocusHelper
import com.teldeto.alldownloadvideos.utils.PlayerController
import com.teldeto.alldownloadvideos.utils.Video2
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.applyDefaultLayer
import com.teldeto.alldownloadvideos.utils.MediaUtils.playbackSpeeds
import com.teldeto.alldownloadvideos.utils.MediaUtils
import com.teldeto.alldownloadvideos.utils.toast
import com.teldeto.alldownloadvideos.ui.adapters.ItemAdapter
import com.teldeto.alldownloadvideos.ui.activities.PlayerClickListener
import com.teldeto.alldownloadvideos.ui.activities.PlayerTouchListener
import com.teldeto.alldownloadvideos.ui.activities.VolumeControlClickListener
import com.teldeto.alldownloadvideos.ui.activities.ExoTimeBarListener
import com.teldeto.alldownloadvideos.ui.activities.OverlayGestureListener
import com.teldeto.alldownloadvideos.ui.activities.ActivityClickListener
import com.teldeto.alldownloadvideos.ui.activities.FullscreenClickListener
import com.teldeto.alldownloadvideos.ui.activities.ActivityClickListener2
import com.teldeto.alldownloadvideos.ui.activities.NavigationClickListener as DownloadButtonClickListener
import com.teldeto.alldownloadvideos.ui.activities.ShareClickListener
import com.teldeto.alldownloadvideos.data.parsing.sheet.SheetClickListener
import com.teldeto.alldownloadvideos.data.parsing.sheet.NavigationClickListener
import com.teldeto.alldownloadvideos.data.parsing.sheet.ActionClickListener as MoreClickListener
import app.handlers.ActionClickListener
import app.handlers.DispatchClickListener
import app.handlers.ActionClickListener2 as ForwardClickListener
import app.binding.VideoPlayerBinding
import ads.AdConfig

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Job

/**
 * Besides being the activity, it is its own audio focus listener and gesture listener:
 * onAudioFocusChange pauses on focus loss, and onScroll drives brightness and volume.
 */
@AndroidEntryPoint
class ExoPlayerActivity : Hilt_ExoPlayerActivity(), AudioManager.OnAudioFocusChangeListener,
    GestureDetector.OnGestureListener {

    /**
     * Holds the last music stream volume that onScroll read or set, from 0 up to the stream
     * maximum.
     */
    var volumeLevel = 0


    companion object {
        const val DEFAULT_POSITION = 0
    }

    /** The playlist listener preparePlayer hands to the PlayerController. */
    interface PlayerEventListener : Player.Listener

    /**
     * The layout is inflated lazily on first access, so the first read of binding creates the
     * whole view tree.
     */
    val binding: VideoPlayerBinding by lazy { VideoPlayerBinding.inflate(layoutInflater) }

    /**
     * Created once, by the first call to preparePlayer; later calls reuse it. onDestroy releases
     * its player and sets it to null.
     */
    var exoPlayerHelper: PlayerController? = null

    lateinit var adapter: ItemAdapter

    lateinit var uri: Uri

    /**
     * Set by enterFullscreen only when the card is not already fullscreen, so a second call does
     * not overwrite the framed layout with the full-window params. exitFullscreen puts these back.
     */
    var savedLayoutParams: ViewGroup.LayoutParams? = null
    var savedMarginParams: ViewGroup.MarginLayoutParams? = null

    /**
     * Only enterFullscreen and exitFullscreen change this flag, and updateContent reads it to
     * choose between leaving fullscreen and closing the screen.
     */
    var isFullscreen = false

    var lastOrientation = Configuration.ORIENTATION_UNDEFINED


    /**
     * Hidden by bindViews and shown only while the player is fullscreen.
     */
    lateinit var topController: LinearLayout
    var progressJob: Job? = null
    /**
     * Tied to the current player's audio session. Keeping the reference lets the old effect be
     * released before a new one is made, and lets onDestroy release it.
     */
    private var loudnessEnhancer: LoudnessEnhancer? = null

    /**
     * Provides the AudioManager and holds the focus request, so that onDestroy abandons the same
     * request that onResume made.
     */
    @Inject
    lateinit var audioFocusHandler: AudioFocusHelper

    @Inject
    lateinit var defaultTrackSelector: DefaultTrackSelector
    lateinit var playPauseBtn: ShapeableImageView
    lateinit var fullScreenBtn: ShapeableImageView
    lateinit var videoTitle: TextView
    lateinit var gestureDetector: GestureDetectorCompat
    var videoList: List<Video2> = emptyList()

    var likeFlag: Boolean = false
    @JvmField var isPaused: Boolean = false
    var pipFlag: Boolean = true
    /**
     * Kept in step with the PlayerView controller by the visibility listener registered in
     * bindViews.
     */
    var controlsVisible: Boolean = true
    var fillScreenFlag: Boolean = false
    var playBackStateChangeFlag: Boolean = false
    /**
     * Index into videoList of the item shown in the title. It stays -1 until playById, playByTitle
     * or the history cases of handleIntent set it.
     */
    var position: Int = -1
    /**
     * The setter is renamed on the JVM because the property's default setter would have the same
     * signature, setBrightness(int), as the setBrightness method below. It holds a 0..30 level, or
     * -1 when no level is stored.
     */
    @set:JvmName("storeBrightness")
    var brightness: Int = 0
    val resizeModes = listOf(0, 4, 3, 1, 2)

    /**
     * In landscape it leaves fullscreen and forces sensor portrait. In portrait it leaves
     * fullscreen if active, and otherwise closes the activity.
     */
    override fun updateContent() {
        val newOrientation = resources.configuration.orientation
        if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            exitFullscreen()
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        } else if (isFullscreen) {
            exitFullscreen()
        } else {
            finish()
        }
    }

    /**
     * Must run after onCreate has assigned playPauseBtn and fullScreenBtn, since it attaches
     * listeners to those lateinit views. Each listener gets this activity plus an int that the
     * listener class reads.
     */
    fun bindViews() {
        topController = findViewById<LinearLayout>(R.id.topController)!!
        topController.visibility = View.GONE
        val down = findViewById<ShapeableImageView>(R.id.down)!!
        down.setOnClickListener(PlayerClickListener(this,0))
        val speed = findViewById<ShapeableImageView>(R.id.speed)!!
        speed.setOnClickListener(VolumeControlClickListener(this,0))
        val timeRepeat = findViewById<ShapeableImageView>(R.id.timeRepeat)!!
        timeRepeat.setOnClickListener(DispatchClickListener(this,4))
        val forward10 = findViewById<ShapeableImageView>(R.id.forward10)!!
        forward10.setOnClickListener(ForwardClickListener(this,3))
        playPauseBtn.setOnClickListener(SheetClickListener(this,1))
        val backward10 = findViewById<ShapeableImageView>(R.id.backward10)!!
        backward10.setOnClickListener(ActivityClickListener(this,1))
        fullScreenBtn.setOnClickListener(NavigationClickListener(this,2))
        val more = findViewById<ShapeableImageView>(R.id.more)!!
        more.setOnClickListener(MoreClickListener(this,1))
        binding.videoView.setControllerVisibilityListener(
            PlayerView.ControllerVisibilityListener { visibility ->
                controlsVisible = visibility == View.VISIBLE
            }
        )
    }

    /**
     * Builds one media item per video, hands the list and start index to the controller, then
     * connects the resulting player to the views. Any exception is swallowed, so a failure leaves
     * the screen without playback.
     */
    fun preparePlayer() {
        try {
                if (exoPlayerHelper == null) {
                    exoPlayerHelper = PlayerController(activityContext, defaultTrackSelector)
                }

                updateTitle()


                // A video whose fileUri prints as a non-blank string is played from that URI;
                // otherwise its path is used.
                val mediaItems = videoList.map {
                    if (!it.fileUri.toString().isBlank()) {
                        MediaItem.fromUri(it.fileUri)
                    } else {
                        MediaItem.fromUri(it.path)
                    }
                }

            exoPlayerHelper!!.play(
                    position,
                    ArrayList(mediaItems),
                    object : PlayerEventListener {
                        // Fires when playback moves to another item, for example when one video
                        // ends and the next begins, so position follows the playing item and the
                        // titles are refreshed.
                        override fun onPositionDiscontinuity(
                            oldPosition: Player.PositionInfo,
                            newPosition: Player.PositionInfo,
                            reason: Int
                        ) {
                            position = newPosition.mediaItemIndex
                            updateTitle()
                        }

                        // When the end is reached the player is paused and rewound to 0, so
                        // pressing play starts the item again from the beginning.
                        override fun onPlaybackStateChanged(state: Int) {
                            if (state == Player.STATE_ENDED) {
                                exoPlayerHelper!!.player?.let {
                                    it.pause()
                                    it.seekTo(0)
                                }
                                playPauseBtn.setImageResource(R.drawable.play)
                                binding.downloadButton.setImageResource(R.drawable.ic_replay)
                            }
                        }
                    }
                )
            // This whole block is skipped when the controller did not produce a player.
            exoPlayerHelper!!.player?.let { player ->
                try {
                    with(binding) {
                        videoView.player = player
                        // The overlay receives the same player so its gestures act on the video
                        // being shown.
                        youTubeOverlay.let { overlay ->
                            overlay.gestureListener = OverlayGestureListener(binding)
                            overlay.player = player
                        }
                        videoView.setOnTouchListener(PlayerTouchListener(binding,this@ExoPlayerActivity))
                    }
                }catch (e : Exception){
                }
                // Applies the current fill or fit mode to the new player.
                imageLoader(player,fillScreenFlag)
                val sessionId = player.audioSessionId
                // Any effect from an earlier call is released first, so only one enhancer stays
                // attached at a time.
                loudnessEnhancer?.release()
                val amplifier = LoudnessEnhancer(sessionId)
                amplifier.enabled = true
                loudnessEnhancer = amplifier
                findViewById<DefaultTimeBar>(R.id.exo_progress)!!.addListener(ExoTimeBarListener(this))
                playPauseBtn.setImageResource(R.drawable.pause)
                binding.downloadButton.setImageResource(R.drawable.pause)
            }
            // Starts playback and sets the volume to 1, so a volume left at 0 by pausePlayback is
            // undone.
            resumePlayback()
        } catch (e: Exception) {
        }
    }

    /**
     * The data_type extra selects how the start item is found. Types 1, 2, 7 and 13 match by id; 4
     * and 6 do the same but first set the logo flag. Types 16 and 17 match by title, with 17 also
     * setting the logo flag. Types 12 and 18 play the history from its first item. A missing extra
     * reads as 0, matches no case and loads nothing.
     */
    fun handleIntent() {
        val extras = intent.extras
        extras?.apply {
            val dataType = getInt("data_type")
            Log.d("cvv", "Player: data type $dataType")
            when (dataType) {
                1, 2 -> {
                    val videoId = getString("videoId", "")
                    playById(videoId)
                }
                4 -> {
                    AppState.setVisibilityFlag(binding.logo, true)
                    val videoId = getString("videoId", "")
                    playById(videoId)
                }
                6 -> {
                    AppState.setVisibilityFlag(binding.logo, true)
                    val videoId = getString("videoId", "")
                    playById(videoId)
                }
                7 -> {
                    val videoId = getString("videoId", "")
                    playById(videoId)
                }
                12 -> {
                    videoList = AppState.history
                    position = 0
                    preparePlayer()

                }
                13 -> {
                    val videoId = getString("videoId", "")
                    playById(videoId)
                }
                16 -> {
                    val videoId = getString("videoTitle", "")
                    playByTitle(videoId)
                }
                17 -> {
                    AppState.setVisibilityFlag(binding.logo, true)
                    val videoId = getString("videoTitle", "")
                    playByTitle(videoId)
                }
                18 -> {

                    videoList = AppState.history
                    position = 0
                    preparePlayer()

                }

            }
        }
        // The backward10 button is reused as the like toggle, and its icon is set from likeFlag.
        if (likeFlag) {
            findViewById<ShapeableImageView>(R.id.backward10)!!.setImageResource(R.drawable.like_ic)
        } else {
            findViewById<ShapeableImageView>(R.id.backward10)!!.setImageResource(R.drawable.dis_like)
        }
    }

    /**
     * Does nothing when no controller exists or the player is already playing. Otherwise it shows
     * the pause icon on both buttons and starts playback at full volume.
     */
    fun resumePlayback() {
        exoPlayerHelper?.let {
            if (it.player?.isPlaying != true) {
                playPauseBtn.setImageResource(R.drawable.pause)
                binding.downloadButton.setImageResource(R.drawable.pause)
                it.player?.apply {
                    if (!isPlaying) {
                        play()
                        volume = 1f
                    }
                }
            }
        }
    }

    /**
     * Mirrors resumePlayback: only when the player is playing does it show the play icons, set the
     * volume to 0 and pause.
     */
    fun pausePlayback() {
        exoPlayerHelper?.let {
            if (it.player?.isPlaying == true) {
                playPauseBtn.setImageResource(R.drawable.play)
                binding.downloadButton.setImageResource(R.drawable.play)
                it.player?.apply {
                    volume = 0f
                    if (isPlaying) pause()
                }
            }
        }
    }

    /**
     * With fillScreen the video fills the view and is cropped to keep its aspect; without it the
     * whole frame fits inside the view. The button icon follows the mode.
     */
    fun imageLoader(player: ExoPlayer, fillScreen: Boolean) {
        if (fillScreen) {
            binding.videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
            fullScreenBtn.setImageResource(R.drawable.full_screen)
        } else {
            binding.videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
            fullScreenBtn.setImageResource(R.drawable.auto_fit)
        }
    }

    /**
     * Loads the banner, saves the framed layout on the first entry only, then stretches the card
     * to match its parent with no margins, stroke or corner radius. The top controls are shown and
     * the surrounding page controls are hidden.
     */
    fun enterFullscreen() {
        val banner = binding.layoutControls
        loadBannerAd("KEY_FOR_VIDEO_PLAYER_BANNER", true, banner, "video_player")

        if (!isFullscreen) {
            // Save original layout + margins
            savedLayoutParams = binding.playerCard.layoutParams
            // Cast to margin params so exitFullscreen can read the original margins back.
            savedMarginParams = (binding.playerCard.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
            }
        }


        // Make it match parent & remove margins
        binding.playerCard.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        ).apply {
            setMargins(0, 0, 0, 0)
        }
        isFullscreen = true
        binding.playerCard.strokeWidth = 0
        binding.playerCard.radius = 0f
        topController.visibility = View.VISIBLE
        binding.appBarLayout.visibility = View.GONE
        binding.cros.visibility = View.GONE
        binding.likeButton.visibility = View.GONE
        binding.shareButton.visibility = View.GONE
        binding.downloadButton.visibility = View.GONE
        binding.resolutionSelector.visibility = View.GONE
        binding.downloads.visibility = View.GONE
        binding.lottieShort.visibility = View.GONE

    }

    /**
     * Restores the framed layout only when fullscreen is active and both saved params exist. In
     * every other case it closes the activity, so calling it from the framed state ends the
     * screen.
     */
    fun exitFullscreen() {
        loadBanner()
        if (isFullscreen && savedLayoutParams != null && savedMarginParams != null) {

            // Restore original layout params
            binding.playerCard.layoutParams = savedLayoutParams

            // Restore margins
            (binding.playerCard.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                savedMarginParams!!.leftMargin,
                savedMarginParams!!.topMargin,
                savedMarginParams!!.rightMargin,
                savedMarginParams!!.bottomMargin
            )
            // A layout pass is requested so the restored size and margins take effect.
            binding.playerCard.requestLayout()

            isFullscreen = false
            // Brings back the card's frame of stroke 2 and radius 20, which enterFullscreen set to
            // 0.
            binding.playerCard.strokeWidth = 2
            binding.playerCard.radius = 20f
            topController.visibility = View.GONE
            binding.appBarLayout.visibility = View.VISIBLE
            binding.cros.visibility = View.VISIBLE
            binding.likeButton.visibility = View.VISIBLE
            binding.shareButton.visibility = View.VISIBLE
            binding.downloadButton.visibility = View.VISIBLE
            binding.resolutionSelector.visibility = View.VISIBLE
            binding.downloads.visibility = View.VISIBLE
            binding.lottieShort.visibility = View.VISIBLE


        } else {
            finish()

        }
    }

    /**
     * Searches the history for the first video whose id, fileUri string or path string equals id.
     * For example, if id matches the path of the third item, position becomes 2. With no match,
     * position falls back to 0. With an empty history, position keeps its old value and
     * preparePlayer is still called.
     */
    fun playById(id: String?) {
        videoList = AppState.history
        Log.d("cvv", "List Size:" + videoList.size + " ")
        if (videoList.isNotEmpty()) {
            position = videoList.indexOfFirst { it.id == id || it.fileUri.toString() == id || it.path.toString() == id }
            Log.d("cvv", "Video Id:$id ")
            Log.d("cvv", "Position:$position ")
            if (position == -1) {
                position = 0
            }
        }
        preparePlayer()
    }

    /**
     * Same as playById, but it matches on the exact title, with 0 as the fallback.
     */
    fun playByTitle(title: String?) {
        videoList = AppState.history
        if (videoList.isNotEmpty()) {
            position = videoList.indexOfFirst { it.title == title }
            if (position == -1) position = 0
        }
        preparePlayer()
    }

    /**
     * Saves the level under "brightness" so it is reapplied in later sessions, then scales it into
     * the window's 0..1 range. For example, 30 gives about 1.0 and 15 gives about 0.5.
     */
    fun setBrightness(value: Int) {
        val editor: SharedPreferences.Editor = pref.preferences.edit()
        editor.putInt("brightness", value)
        editor.apply()
        val layoutParams: WindowManager.LayoutParams = window.attributes
        layoutParams.screenBrightness = value * 0.033333335f
        window.attributes = layoutParams
    }

    /**
     * Playback resumes before focus is requested, and the level is reapplied only when it is not
     * -1, the value that means nothing has been stored.
     */
    override fun onResume() {
        super.onResume()
        resumePlayback()
        with(audioFocusHandler) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The built request is stored in the helper, so onDestroy can pass the same object
                // to abandonAudioFocusRequest.
                focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
                    setOnAudioFocusChangeListener(this@ExoPlayerActivity)
                    setAudioAttributes(
                        AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
                    )
                    build()
                }
                audioManager.requestAudioFocus(focusRequest!!)
            } else {
                @Suppress("DEPRECATION")
                audioManager.requestAudioFocus(
                    this@ExoPlayerActivity,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                )
            }
        }

        if (brightness != -1) {
            setBrightness(brightness)
        }
    }

    /**
     * Android's focus-loss codes are negative, so any loss, including a transient one or one where
     * ducking is allowed, pauses playback. Focus gains do nothing here.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        if (focusChange <= 0) {
            pausePlayback()
        }
    }


    /**
     * The first block must succeed before anything else runs. If it throws, the activity finishes
     * and returns before handleIntent and bindViews. This matters because both rely on the
     * lateinit views assigned at the end of that block.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        try {

            super.onCreate(savedInstanceState)
            // Forces the light theme for this screen only, whatever the app-wide night mode is.
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
            setContentView(binding.root)

            binding.root.applyDefaultLayer()
            with(binding) {
                // The spinner named resolutionSelector is filled with playback speeds, not
                // resolutions.
                val speedAdapter = ArrayAdapter(
                    activityContext,
                    android.R.layout.simple_spinner_dropdown_item,
                    playbackSpeeds
                )
                val quality = resolutionSelector

                quality.adapter = speedAdapter
                // Starts on "1.0x" when that label is in the list; otherwise the spinner keeps its
                // default first entry.
                val defaultSelection = playbackSpeeds.indexOf("1.0x")
                if (defaultSelection != -1) {
                    quality.setSelection(defaultSelection)
                }
                quality.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // The controller may still be null when this runs, in which case only the
                        // toast appears. An index that is out of range is swallowed.
                        try {
                            val speed = playbackSpeeds[position]
                            val text = "Selected: $speed"
                            (activityContext as Context).toast(text)
                            exoPlayerHelper?.setPlaybackSpeed(speed)
                        }catch (e : Exception){
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }
                // A tap on any menu item hides the menu grid, which shows four items per row.
                adapter = ItemAdapter { _ -> list.visibility = View.GONE }
                val layoutManager = GridLayoutManager(activityContext as Context, 4)
                list.layoutManager = layoutManager
                list.adapter = adapter

                // Set list items
                adapter.submitList(MediaUtils.buildMenuItems(this@ExoPlayerActivity))
                fullscreenButton.setOnClickListener(FullscreenClickListener(this@ExoPlayerActivity,1))
                download.setOnClickListener(ActivityClickListener2(0,this@ExoPlayerActivity,binding))
                downloadButton.setOnClickListener(DownloadButtonClickListener(this@ExoPlayerActivity,0))
                lottieShort.setOnClickListener(ActionClickListener(this@ExoPlayerActivity,1)
                )
                likeButton.setOnClickListener(ShareClickListener(this@ExoPlayerActivity,0))
                shareButton.setOnClickListener(PlayerClickListener(this@ExoPlayerActivity,1))
                cros.setOnClickListener(VolumeControlClickListener(this@ExoPlayerActivity,1))
            }
            try {
                // The system bars are hidden, and a swipe brings them back for a short time only.
                val insetsController = WindowInsetsControllerCompat(window, binding.videoView)
                insetsController.hide(WindowInsetsCompat.Type.systemBars())
                insetsController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }catch (e : Exception){
            }
            // Reads -1 when no level has been saved, which tells onResume to leave window
            // brightness alone.
            brightness = pref.preferences.getInt("brightness", -1)
            videoTitle = findViewById<TextView>(R.id.videoTitle)!!
            playPauseBtn = findViewById<ShapeableImageView>(R.id.playPauseBtn)!!
            fullScreenBtn = findViewById<ShapeableImageView>(R.id.fullScreenBtn)!!
            // The activity is its own gesture listener, so onScroll below handles the scroll
            // events that this detector reports.
            gestureDetector = GestureDetectorCompat(this, this)
        }catch (e : Exception){
            finish()
            loadBanner()
            return
        }
        // Intent handling comes first so the player exists before the buttons that control it are
        // wired. A failure here is swallowed, and the banner still loads.
        try {
            handleIntent()
            bindViews()
        } catch (e : Exception){
        }
        loadBanner()
    }

    /**
     * Pauses, then cancels and drops any progress job before calling the superclass.
     */
    override fun onPause() {
        pausePlayback()
        progressJob?.cancel()
        progressJob = null
        super.onPause()
    }

    /**
     * The superclass is called only on API 26 and above. Leaving picture-in-picture pauses
     * playback, while entering it does not.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        }
        if (!isInPictureInPictureMode) {
            pausePlayback()
        }
    }

    override fun onDestroy() {
        progressJob?.cancel()
        progressJob = null
        super.onDestroy()

        // The player is released and the reference cleared even when release throws. Releasing the
        // player ends its audio session, and the enhancer tied to that session is released next.
        exoPlayerHelper?.let {
            try {
                it.player?.release()
            }catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
            }
            it.player = null
        }
        loudnessEnhancer?.release()
        loudnessEnhancer = null

        // The injected helper is checked first because onDestroy can run without injection having
        // completed.
        if (::audioFocusHandler.isInitialized) {
            with(audioFocusHandler) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    focusRequest?.let {
                        audioManager.abandonAudioFocusRequest(it)
                    }
                } else {
                    @Suppress("DEPRECATION")
                    audioManager.abandonAudioFocus(this@ExoPlayerActivity)
                }
            }
        }
    }

    /**
     * Playback is resumed before calling the superclass.
     */
    override fun onRestart() {
        resumePlayback()
        super.onRestart()
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    /**
     * A vertical scroll changes one step per event, and the screen half where the gesture began
     * picks the target. A finger moving up gives a positive distanceY and raises the value; moving
     * down lowers it.
     */
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // Reading binding forces the lazy inflation. If that fails, the gesture is reported as not
        // handled.
        try {
            binding
        } catch (e: Exception) {
            return false
        }
        try {
            // The split uses the full display width from the system resources, not the width of
            // the player view.
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            val halfWidth = screenWidth / 2

            if (e1 != null) {
                if (e1.x < halfWidth) {
                    // Left side → brightness
                    binding.backButton.visibility = View.VISIBLE
                    binding.audio.visibility = View.GONE

                    // A step outside 0..30 is dropped, so the level stays at its bound. For
                    // example, 30 plus an upward step gives 31, which is rejected and leaves 30.
                    // The current value is still shown and applied.
                    val offset = if (distanceY > 0) brightness + 1 else brightness - 1
                    if (offset in 0..30) {
                        brightness = offset
                    }

                    binding.backButton.text = String.format(
                        Locale.getDefault(),
                        "%s",
                        brightness.toString()
                    )
                    setBrightness(brightness)
                    return true

                } else {
                    // Right side → volume
                    binding.backButton.visibility = View.GONE
                    binding.audio.visibility = View.VISIBLE
                    val maxVolume = audioFocusHandler
                        .audioManager
                        .getStreamMaxVolume(AudioManager.STREAM_MUSIC)

                    // volumeLevel is read back from the system on each scroll event. Every scroll
                    // event on this half writes it to STREAM_MUSIC, and flag
                    // 0 shows no system volume UI.
                    volumeLevel = audioFocusHandler.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    val volOffset = if (distanceY > 0) volumeLevel + 1 else volumeLevel - 1
                    // Same bounds rule as brightness, using the stream's own maximum. For example,
                    // with a maximum of 15 and a level of 15, an upward step is ignored.
                    if (volOffset in 0..maxVolume) {
                        volumeLevel = volOffset
                    }

                    binding.audio.text = String.format(
                        Locale.getDefault(),
                        "%s",
                        volumeLevel.toString()
                    )
                    audioFocusHandler.audioManager.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        volumeLevel,
                        0
                    )
                }
            }
        }catch (e : Exception){
        }
        // Returns true for right-half volume scrolls, for failed steps and when e1 is null.
        // Left-half scrolls return from inside the branch.
        return true
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    /**
     * Does nothing on an empty list; otherwise it shows the current item's title in both title
     * views.
     */
    fun updateTitle() {
        if (videoList.isNotEmpty()) {
            videoTitle.text = videoList[position].title
            binding.titleText.text = videoList[position].title
        }
    }

    /**
     * Loads the player banner into layoutControls only when AdConfig.showSplashOnHome is set, so
     * with that off, neither onCreate nor exitFullscreen loads a banner here.
     */
    fun loadBanner(){
        if (AdConfig.showSplashOnHome) {
            val banner = binding.layoutControls
            val cond = true
            loadBannerAd(
                "KEY_FOR_VIDEO_PLAYER_BANNER",
                cond,
                banner,
                "video_player"
            ) {
                androidx.compose.runtime.c0_2(this, 2).invoke(it)
            }
        }
    }

}
