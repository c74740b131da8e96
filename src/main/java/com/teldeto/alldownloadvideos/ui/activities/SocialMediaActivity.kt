/*
 * Screen where the user pastes a video link for one of four platforms, picked by the launching
 * intent's "Fragment" extra; any other extra value is sent straight back as a URL result. onCreate
 * builds the view model's parsing helper from the injected dependencies and may load a native ad.
 * It also collects download progress to drive a loading animation, and wires the input controls. A
 * search click sends the first link found in the input to the view model. The chip opens the
 * platform's home page in ReplacingActivity, and the mic button pastes the clipboard. The progress
 * collector and refreshAnimation share the hasPendingDownloads and animationPlaying flags, and
 * updateContent closes the screen behind an interstitial.
 */
package com.teldeto.alldownloadvideos.ui.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.RequestManager
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ads.nativeAds.BaseNativeSingleActivity
import com.teldeto.alldownloadvideos.data.downloaderr.DownloadDependencies
import com.teldeto.alldownloadvideos.data.parsing.FoundVideosRepository
import com.teldeto.alldownloadvideos.data.parsing.M3u8ParserImpl
import com.teldeto.alldownloadvideos.data.parsing.sheet.VideosParsingSheetHelper
import com.teldeto.alldownloadvideos.downloadManager.WebViewViewModel2
import com.teldeto.alldownloadvideos.utils.ClipboardHelper
import com.teldeto.alldownloadvideos.utils.MediaUtils
import com.teldeto.alldownloadvideos.utils.SocialPlatform
import ads.AdConfig
import ads.InterstitialAdManager
import ads.nativead.AdSize2
import com.teldeto.alldownloadvideos.ads.nativeAds.BaseNativeSingleActivity.Companion.loadInto
import app.binding.SearchFormBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import progress.DownloadDao
import sdk.DownloaderSdk
import status.DownloadStatus
import java.net.URI
import java.net.URISyntaxException

@AndroidEntryPoint
class SocialMediaActivity : Hilt_SocialMediaActivity() {

    @Inject lateinit var videosListManager: FoundVideosRepository
    @Inject lateinit var downloader: DownloadDependencies
    @Inject lateinit var requestManager: RequestManager
    @Inject lateinit var urlParser: M3u8ParserImpl
    @Inject lateinit var downloaderSdk: DownloaderSdk

    @Inject lateinit var inProgressRepository: DownloadDao

    /**
     * Inflated lazily on first access; setContentView in onCreate is the first use, so every later
     * binding access sees the same inflated view tree.
     */
    internal val binding: SearchFormBinding by AdConfig.createUnsafeLazy { SearchFormBinding.inflate(layoutInflater) }

    internal val viewModel : WebViewViewModel2 by viewModels()

    @Inject
    lateinit var copyController: ClipboardHelper


    // Platform selected from the launching intent.
    internal var currentPlatform: SocialPlatform = SocialPlatform.FACEBOOK

    /**
     * Holds the platform's paste prompt once a known "Fragment" value is matched; otherwise it
     * stays empty.
     */
    internal var currentTitle: String = ""


    private val logTag: String = "handleNewBackPressed"



    companion object {
        const val NO_OP_CODE = 0
        @JvmStatic
        fun extractHost(raw: String): String? {
            if (raw.isBlank() || !Patterns.WEB_URL.matcher(raw).matches()) return null
            return try {
                val full = raw.trim()
                val uri = URI(full)
                val scheme = uri.scheme
                // URI reports a null scheme for text without one, so scheme-less input fails this
                // check too.
                if (scheme != "http" && scheme != "https") return null
                val host = uri.host ?: return null
                if (host.startsWith("www.")) host.substring(4) else host
            } catch (_: URISyntaxException) {
                null
            }
        }
    }

    /**
     * The activity closes only when the ad manager invokes the callback, so finish() waits on
     * whatever the interstitial flow does first.
     */
    override fun updateContent() {



        InterstitialAdManager.showInterstitialAdOnSplash(
            activity = activityContext,
            interController = interstitialSplashController,
            internetController = internetController,
            pref = pref,
            screenName = "KEY_FOR_SOCIALMEDIA_BACK_INTER",
            needToLoad = AdConfig.showInterstitialAds,
            fullScreenName = "social_media_screen_back",
            appOpenManager = googleMobileAdsConsentManager,
            callback = {
                finish()
            }
        )
    }



    /**
     * Written by the progress collector in onCreate and read by refreshAnimation; true while any
     * tracked download has a status other than Success.
     */
    private var hasPendingDownloads: Boolean = false
    /**
     * Guards against starting a second play and a second end listener while one run is still in
     * progress.
     */
    private var animationPlaying = false

    /**
     * Plays the animation once per call and re-checks on each end, so it loops for as long as
     * downloads are pending. Once none remain, it stops and rewinds to the first frame.
     */
    private fun refreshAnimation() {
        if (!hasPendingDownloads) {
            binding.loadingAnimation.pauseAnimation()
            binding.loadingAnimation.progress = 0f
            animationPlaying = false
            return
        }

        animationPlaying = true
        val animationView = binding.loadingAnimation
        // Each run plays a single pass; repetition comes from the end listener calling
        // refreshAnimation again, not from repeatCount.
        animationView.repeatCount = 0
        animationView.playAnimation()

        animationView.addAnimatorListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The listener removes itself before recursing, so exactly one listener is
                    // attached per run instead of one more per pass.
                    animationView.removeAnimatorListener(this)
                    animationPlaying = false
                    refreshAnimation()
                }
            },
        )
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        MediaUtils.applyDefaultLayer(binding.root)

        // Pass all dependencies into the ViewModel's parsing sheet helper
        viewModel.parsingSheetHelper = VideosParsingSheetHelper(
            videosListManager,
            downloader,
            requestManager,
            inProgressRepository,
            pref,
            dialogUtils,
            internetController,
            interstitialSplashController,
            googleMobileAdsConsentManager,
        )

        // The native ad is requested only when this flag is on. If the loader reports a failed or
        // empty state (false), the results container is hidden.
        if (AdConfig.enableInterClick) {
            loadInto(
                key = "NATIVE_KEY_FOR_SOCIAL_MEDIA",
                showAd = true,
                container = binding.resultsLayout,
                adSize = AdSize2.NATIVE_MEDIUM,
                adTag = "social_link",
                onStateChanged = { if (!it) binding.resultsLayout.visibility = View.GONE }
            )
        }

        // Tied to the activity's lifecycle, so collection stops when the activity is destroyed.
        lifecycleScope.launch {
            downloaderSdk.progressManager.getProgress().collectLatest { progressPair ->
                Log.d(logTag, "Progress : ${progressPair.size}")
                // Logs the first item with its second component replaced by an empty string; an
                // empty list logs null.
                Log.d(logTag, "Item : ${progressPair.getOrNull(0)?.let { it.copy(it.component1(), "") }}")
                Log.d(logTag, "-------------------------------------------")
                // An empty progress list yields false, which lets the animation wind down after
                // its current pass.
                hasPendingDownloads = progressPair.any { it.status != DownloadStatus.Success }
                // When a pass is already running, the end listener will pick up the new flag
                // value, so no restart is needed here.
                if (!animationPlaying) refreshAnimation()
            }
        }

        // A missing "Fragment" value keeps FACEBOOK and an empty title. The search
        // and chip clicks below then do nothing, because their when blocks have no else branch.
        val fragment = intent.getStringExtra("Fragment")
        MediaUtils.cachedTitle = null



        // Each known code sets the header icon, title, prompt and platform; the same codes are
        // matched again in the search and chip listeners below.
        if (fragment != null) {
            when (fragment) {
                "FB" -> {
                    binding.backImage.setImageResource(R.drawable.b_facebook)
                    binding.titleText.text = getString(R.string.facebook)
                    binding.emptyText.text = getString(R.string.paste_your_facebook_video_link)
                    currentTitle = getString(R.string.paste_your_facebook_video_link)
                    currentPlatform = SocialPlatform.FACEBOOK
                }

                "Instagram" -> {
                    binding.emptyText.text = getString(R.string.paste_your_instagram_video_link)
                    currentTitle = getString(R.string.paste_your_instagram_video_link)
                    currentPlatform = SocialPlatform.INSTAGRAM

                    binding.titleText.text = getString(R.string.instagram)
                    binding.backImage.setImageResource(R.drawable.insta)
                }

                "TIKTOK" -> {

                    binding.emptyText.text = getString(R.string.paste_your_tiktok_video_link)
                    currentTitle = getString(R.string.paste_your_tiktok_video_link)
                    currentPlatform = SocialPlatform.Tiktok
                    binding.titleText.text = getString(R.string.tiktok)

                    binding.backImage.setImageResource(R.drawable.tiktokk)
                }

                "Twitter" -> {
                    binding.backImage.setImageResource(R.drawable.w_twitter)
                    binding.titleText.text = getString(R.string.twitter)
                    binding.emptyText.text = getString(R.string.paste_your_twitter_video_link)
                    currentTitle = getString(R.string.paste_your_twitter_video_link)
                    currentPlatform = SocialPlatform.TWITTER
                }

                // Any other value is a site's address (a Home or Social tile): it goes back to
                // Home under KEY_URL, which opens it in its browser.
                else -> {
                    // The return happens before any click listener is registered, so this instance
                    // wires nothing.
                    setResult(RESULT_OK, Intent().putExtra("KEY_URL", fragment))
                    finish()
                    return
                }
            }
        }

        binding.loadingAnimation.setOnClickListener {
            // Opens MainActivity with the "position" extra set to 3, whether or not downloads are
            // pending.
            activityContext.startActivity(Intent(activityContext, MainActivity::class.java).putExtra("position", 3))
        }

        binding.clearImage.setOnClickListener { binding.queryInput.text?.clear() }

        // Runs on the main dispatcher because the paste handler writes to the input field.
        binding.micImage.setOnClickListener {
            lifecycleScope.launch(Dispatchers.Main) {
                ClipboardPasteHandler(this@SocialMediaActivity, binding).pasteAndFill()
            }
        }

        // Search click for the "search" button or card
        binding.searchCard.setOnClickListener {
            // Every branch trims the input and passes the first link found in it, or the whole
            // text if none is found. Only the platform argument differs between branches, and
            // openWebView is always false.
            when (fragment) {
                "FB" -> {
                    viewModel.launchSearchOrScheduleDownload(
                        activity = this,
                        url = urlParser.extractFirstUrl(binding.queryInput.text?.trim().toString() ?: ""),
                        platform = SocialPlatform.FACEBOOK,
                        openWebView = false,
                    )
                }
                "Instagram" -> {
                    viewModel.launchSearchOrScheduleDownload(
                        activity = this,
                        url = urlParser.extractFirstUrl(binding.queryInput.text?.trim().toString() ?: ""),
                        platform = SocialPlatform.INSTAGRAM,
                        openWebView = false,
                    )
                }
                "TIKTOK" -> {
                    viewModel.launchSearchOrScheduleDownload(
                        activity = this,
                        url = urlParser.extractFirstUrl(binding.queryInput.text?.trim().toString() ?: ""),
                        platform = SocialPlatform.Tiktok,
                        openWebView = false,
                    )
                }
                "Twitter" -> {
                    viewModel.launchSearchOrScheduleDownload(
                        activity = this,
                        url = urlParser.extractFirstUrl(binding.queryInput.text?.trim().toString() ?: ""),
                        platform = SocialPlatform.TWITTER,
                        openWebView = false,
                    )
                }
            }
        }


        // Chip layout click logic

        binding.chipLayout.setOnClickListener {
            // Opens the platform's home page in the in-app browser instead of searching a pasted
            // link.
            when (fragment) {
                "FB" -> {
                    openWebViewWithUrl(
                        activity = this,
                        url = "https://www.facebook.com/",
                        )
                }
                "Instagram" -> {
                    openWebViewWithUrl(
                        activity = this,
                        url = "https://www.instagram.com/",
                        )
                }
                "TIKTOK" -> {
                    openWebViewWithUrl(
                        activity = this,
                        url = "https://www.tiktok.com/",
                        )
                }
                "Twitter" -> {
                    openWebViewWithUrl(
                        activity = this,
                        url = "https://www.x.com/",
                        )
                }
            }
        }

        // Toggles the dropdown arrow
        binding.actionLayout.setOnClickListener {
            // A click while the arrow is at 0 starts a 200 ms half-turn. Any other rotation,
            // including one caught partway through an animation, animates back to 0.
            if (binding.dropdownArrow.rotation == 0f) {
                binding.dropdownArrow.animate().rotationBy(180f).setDuration(200).start()
            } else {
                binding.dropdownArrow.animate().rotation(0f).setDuration(200).start()
            }
        }
    }

    private fun openWebViewWithUrl(activity: SocialMediaActivity, url: String) {
        // Starts ReplacingActivity with destination "browser" and the given url. The activity
        // parameter is used as the context instead of this.
        activity.startActivity(Intent(activity, ReplacingActivity::class.java).putExtra("destination", "browser").putExtra("url", url))
    }

    /**
     * Holds the activity and its binding only for one paste; a new instance is created on every
     * mic click.
     */
    class ClipboardPasteHandler(
        private val activity: SocialMediaActivity,
        private val binding: SearchFormBinding
    ) {
        /**
         * Reads the clipboard through the copy controller's callback into a local string. If
         * nothing was written by the time the call returns, it shows the invalid-link toast.
         * Otherwise it fills the input and moves the cursor to the end.
         */
        suspend fun pasteAndFill() {
            var clipText = ""
            activity.copyController.pasteCopiedTextCallBack { clipText = it }

            // Covers both an empty clipboard and a callback that has not written anything yet.
            if (clipText.isEmpty()) {
                MediaUtils.showCustomToast(activity.activityContext, R.string.invalid_link)
                return
            }

            try {
                binding.queryInput.setText(clipText)
                // The length is taken from the field's current text rather than clipText, so the
                // cursor position matches what the field actually holds.
                binding.queryInput.setSelection(binding.queryInput.text.toString().length)
            } catch (_: Exception) {
                // Selection may fail if the text changed meanwhile; ignore
            }
        }
    }
}

/** The first http(s) link in the text, or the text itself when it holds none. */
private fun M3u8ParserImpl.extractFirstUrl(text: String): String =
    Patterns.WEB_URL.matcher(text).let { if (it.find()) it.group() else text }
