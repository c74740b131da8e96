/*
 * Home screen of the downloader. It turns typed, pasted or handed-in text into a URL or a search,
 * then opens it in a child browser fragment or in a separate social-media activity. It does this
 * by swapping the home layout (coordinatorLayout) with a child container (fragmentContainer).
 * currentFragment and webViewFragment record which child is open. isReady, onEnabledChanged and
 * onMessage close that child and restore home, and the host activity drives them through the
 * ReadyChecker, EnableCallback and message callbacks. childManager is set in onCreate and the
 * host-activity callbacks in onViewCreated, so the open and close paths only take effect after
 * both have run.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.RequestManager
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.data.db.history.HistoryViewModel
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsTable
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsViewModel
import com.teldeto.alldownloadvideos.data.downloaderr.DownloadDependencies
import com.teldeto.alldownloadvideos.data.parsing.FoundVideosRepository
import com.teldeto.alldownloadvideos.data.parsing.M3u8ParserImpl
import com.teldeto.alldownloadvideos.data.parsing.sheet.VideosParsingSheetHelper
import com.teldeto.alldownloadvideos.data.suggestions.viewmodels.SuggestionViewModel
import com.teldeto.alldownloadvideos.downloadManager.WebViewViewModel
import com.teldeto.alldownloadvideos.ui.activities.MainActivity
import com.teldeto.alldownloadvideos.ui.activities.OpenedTabsActivity
import com.teldeto.alldownloadvideos.ui.activities.SocialMediaActivity
import com.teldeto.alldownloadvideos.ui.activities.TutorialSettingsActivity
import com.teldeto.alldownloadvideos.ui.activities.premium.PurchaseActivity
import com.teldeto.alldownloadvideos.ui.activities.web_views.BrowserWindow
import com.teldeto.alldownloadvideos.ui.activities.web_views.SuggestionClickListener
import com.teldeto.alldownloadvideos.ui.adapters.HomeItemAdapter
import com.teldeto.alldownloadvideos.ui.adapters.SuggestionAdapter
import com.teldeto.alldownloadvideos.ui.base.BaseFragment
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.DialogCallback
import com.teldeto.alldownloadvideos.utils.ReadyChecker
import com.teldeto.alldownloadvideos.utils.BooleanCallback
import com.teldeto.alldownloadvideos.utils.DismissCallback
import com.teldeto.alldownloadvideos.utils.MarkerInterface
import com.teldeto.alldownloadvideos.utils.MediaUtils
import com.teldeto.alldownloadvideos.utils.PermissionDialogRunnable
import com.teldeto.alldownloadvideos.utils.SocialPlatform
import com.teldeto.alldownloadvideos.utils.StringCallback
import com.teldeto.alldownloadvideos.utils.EnableCallback
import ads.AdConfig
import ads.InterstitialAdManager
import ads.nativead.AdSize2
import ads.nativead.BaseNativeAdFragment
import app.binding.MainScreenBinding
import app.tasks.TaskRunner
import analytics.AnalyticsLogger
import logging.ErrorLogger
import sdk.DownloaderSdk
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Handles clicks on its own views, answers back presses through ReadyChecker.isReady and reacts to
 * host enable changes through onEnabledChanged.
 */
@AndroidEntryPoint
class HomeFragment : HomeComponentFragment(), View.OnClickListener,
    EnableCallback, ReadyChecker {
    /**
     * Host activity cast to MarkerInterface in onViewCreated; the cast throws if the host does not
     * implement it.
     */
    private var activityCallback: MarkerInterface? = null
    /**
     * Child currently shown in R.id.fragment_container: a BrowserWindow or a
     * WhatsAppStatusFragment. Non-null means the home layout is hidden; isReady returns false
     * while it is set, so back presses go to the child first.
     */
    private var currentFragment: BaseFragment? = null
    /**
     * Set only for the browser child and always to the same instance as currentFragment, so
     * openWebPage reuses an open window instead of stacking a second one.
     */
    private var webViewFragment: BrowserWindow? = null
    /**
     * Captured in onCreate. Before that it is null, and every commit made through it with ?. is
     * skipped silently.
     */
    private var childManager: FragmentManager? = null

    /**
     * The fade animations are shared instances. showWebContent and showHomeContent start the same
     * fade-in on one view and the same fade-out on the other.
     */
    @Inject
    lateinit var animFadeOut: Animation

    @Inject
    lateinit var animFadeIn: Animation

    @Inject
    lateinit var animSlideIn: Animation

    /**
     * Its progress flow is collected in onViewCreated for as long as the view lifecycle scope is
     * alive.
     */
    @Inject
    lateinit var downloaderSdk: DownloaderSdk

    /**
     * Passed into VideosParsingSheetHelper in onViewCreated, together with downloader and
     * requestManager.
     */
    @Inject
    lateinit var videosListManager: FoundVideosRepository

    @Inject
    lateinit var parsingHelper: M3u8ParserImpl

    @Inject
    lateinit var downloader: DownloadDependencies

    @Inject
    lateinit var requestManager: RequestManager

    @Inject
    lateinit var adapter: HomeItemAdapter

    val defaultEngine = SocialPlatform.FACEBOOK
    var binding: MainScreenBinding? = null
    /**
     * Works with clickType: onPermissionGranted replays clickType only while this is true, and
     * clears it first so the replay happens once.
     */
    var pendingClick: Boolean = false
    /**
     * Key of the tile or action to run. It starts as "", is loaded from the "clickType" argument
     * in onViewCreated and is overwritten by handleClickType; handleSocialClick switches on this
     * field, not on a parameter.
     */
    var clickType: String = ""
    /**
     * Assigned in onViewCreated and attached to dropdownField there; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchAdapter: SuggestionAdapter
    /**
     * Host activity cast in onViewCreated; the imageSix click calls its onDismiss.
     */
    lateinit var openSettingsListener: DismissCallback
    /**
     * Told true when a child screen covers home and false when home is restored, so the host can
     * adjust its toolbar.
     */
    private var toolbarController: BooleanCallback? = null
    private var pageListener: StringCallback? = null

    /**
     * toggleLottieAnimation reads animationPlaying to decide between play and reset, and records
     * the result in animationRunning.
     */
    var animationPlaying: Boolean = false
    var animationRunning: Boolean = false

    val logTag = "handleNewBackPressed"

    /**
     * All four view models are scoped to this fragment, so they live as long as the fragment does,
     * not the host activity.
     */
    private val homeViewModel: HistoryViewModel by viewModels()
    val suggestionsViewModel: SuggestionViewModel by viewModels()
    /**
     * The JvmName renames the generated getter so it does not clash on the JVM with the explicit
     * getDownloadManagerViewModel() function below; the same holds for openedTabsViewModel.
     */
    @get:JvmName("downloadManagerViewModelProperty")
    private val downloadManagerViewModel: WebViewViewModel by viewModels()
    @get:JvmName("openedTabsViewModelProperty")
    private val openedTabsViewModel: TabsViewModel by viewModels()

    /**
     * Called directly by checkStoragePermission when access already exists, and by the dialog
     * callback.
     */
    override fun onPermissionGranted() {
        if (pendingClick) {
            pendingClick = false
            handleClickType(clickType)
        }
    }

    /**
     * Declared as a property initializer so registration happens while the fragment is being
     * constructed, as AndroidX requires. Used for OpenedTabsActivity and SocialMediaActivity. Only
     * RESULT_OK with a non-empty "KEY_URL" extra reaches onMessage; a cancel or an empty URL does
     * nothing.
     */
    private val openTabLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val stringExtra = data.getStringExtra("KEY_URL")
                if (stringExtra != null && stringExtra.isNotEmpty()) {
                    onMessage(stringExtra)
                }
            }
        }
    }

    init {
        // Registered without keeping the launcher, so its result is not handled here
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    /**
     * Same contract as openTabLauncher, but it reads the returned URL from the "url" extra.
     */
    private val webLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val stringExtra = data.getStringExtra("url")
                if (stringExtra != null && stringExtra.isNotEmpty()) {
                    onMessage(stringExtra)
                }
            }
        }
    }

    override fun onPermissionDenied() {
    }

    /**
     * Opens a URL in the in-app browser. With no browser open, it logs the string as a non-fatal
     * report, adds a new BrowserWindow carrying the URL in its "url" argument and switches to the
     * child container. With a browser already open, it only passes the text to that window's
     * search box.
     */
    fun openWebPage(url: String) {
        if (webViewFragment == null) {
            toolbarController?.onToggled(true)
            try {
                // The report is wrapped so that a failure inside the logger can never stop the
                // page from opening.
                ErrorLogger.getInstance()
                    .logException(java.lang.Exception("search string:$url"))
            } catch (e: Exception) {
            } catch (_: OutOfMemoryError) {
            }

            val g = BrowserWindow()
            val args = Bundle().apply { putString("url", url) }
            g.arguments = args

            // Both fields point to the same window, which lets the close paths clear the whole
            // browser state by nulling both.
            currentFragment = g
            webViewFragment = g

            // commit(allowStateLoss = true) does not throw after the state is saved and runs
            // asynchronously. The child is therefore attached after this method returns, while
            // showWebContent below makes the container visible at once.
            childManager?.commit(allowStateLoss = true) {
                add(R.id.fragment_container, g)
            }

            showWebContent()
        } else {
            // Reuses the open window. Example: calling openWebPage("cats") twice adds one
            // BrowserWindow, and the second call only sets "cats" as its search text.
            webViewFragment?.setSearchText(url)
        }
    }

    companion object {
        /**
         * The "Fragment" extra carries the platform label chosen in handleSocialClick. A URL
         * chosen in that activity comes back through openTabLauncher to onMessage.
         */
        fun openSocialMedia(fragment: HomeFragment, url: String?) {
            val intent = Intent(fragment.hostActivity, SocialMediaActivity::class.java)
            intent.putExtra("Fragment", url)
            fragment.openTabLauncher.launch(intent)
        }

        /**
         * Grants or requests storage access by API level. On R and later, it looks for a persisted
         * URI grant on AppState.MEDIA_TREE_DOCUMENT_URI_FROM_TREE. On Q and earlier, it asks
         * checkAndRequestPermission, whose outcome arrives through onPermissionGranted or
         * onPermissionDenied.
         */
        fun checkStoragePermission(fragment: HomeFragment) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val persistedUriPermissions =
                    fragment.hostActivity.contentResolver.persistedUriPermissions
                var hasPermission = false
                // A grant counts only if it is on that exact tree URI and allows both read and
                // write; the loop stops at the first such grant.
                for (uriPermission in persistedUriPermissions) {
                    if (uriPermission.uri == AppState.MEDIA_TREE_DOCUMENT_URI_FROM_TREE) {
                        if (uriPermission.isWritePermission && uriPermission.isReadPermission) {
                            hasPermission = true
                            break
                        }
                    }
                }
                if (hasPermission) {
                    fragment.onPermissionGranted()
                } else {
                    // runOnUiThread runs the dialog right away when called on the main thread and
                    // posts it otherwise.
                    fragment.hostActivity.runOnUiThread(
                        PermissionDialogRunnable(
                            fragment.dialogUtils,
                            fragment.hostActivity,
                            5,
                            -1,
                            object : DialogCallback { override fun onConfirm() {}; override fun onCancel() = fragment.onPermissionGranted() }))
                }
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                fragment.checkAndRequestPermission(true, 2)
            } else {
                fragment.onPermissionGranted()
            }
        }
    }

    /**
     * Adds a WhatsAppStatusFragment whose "data_type" argument selects its content, and shows the
     * child container. Unlike openWebPage, it leaves webViewFragment unset, so only
     * currentFragment marks this child as open.
     */
    fun openDataFragment(type: Int) {
        toolbarController?.onToggled(true)

        val dataFragment = WhatsAppStatusFragment()

        val args = Bundle().apply {
            putInt("data_type", type)
        }
        dataFragment.arguments = args

        currentFragment = dataFragment

        childManager?.commit(allowStateLoss = true) {
            add(R.id.fragment_container, dataFragment)
        }

        this.showWebContent()
    }

    /**
     * Hides home and shows the child container. binding!! throws if this runs after the view has
     * been destroyed.
     */
    fun showWebContent() {
        binding!!.run {
            fragmentContainer.startAnimation(animFadeIn)
            AppState.setVisibleOrGone(fragmentContainer, true)
            coordinatorLayout.startAnimation(animFadeOut)
            AppState.setVisibleOrGone(coordinatorLayout, false)
        }
    }

    /**
     * Mirror image of showWebContent. It is called by every close path before the child is
     * removed.
     */
    fun showHomeContent() {
        binding!!.run {
            coordinatorLayout.startAnimation(animFadeIn)
            AppState.setVisibleOrGone(coordinatorLayout, true)
            fragmentContainer.startAnimation(animFadeOut)
            AppState.setVisibleOrGone(fragmentContainer, false)
        }
    }

    /**
     * Explicit accessors paired with the renamed property getters above; VideosParsingSheetHelper
     * is stored on this view model and read back by scrapeVideo.
     */
    fun getDownloadManagerViewModel(): WebViewViewModel {
        return downloadManagerViewModel
    }

    fun getOpenedTabsViewModel(): TabsViewModel {
        return openedTabsViewModel
    }

    /**
     * childFragmentManager is only valid once the fragment is attached, so it is captured here
     * rather than in a field initializer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childManager = childFragmentManager
    }

    fun handleInputUrl(fullUrlRaw: String) {
        var d3: String
        if (!fullUrlRaw.startsWith("http://") && !fullUrlRaw.startsWith("https://") && !fullUrlRaw.startsWith(
                "www."
            )
        ) {

            val containsHttp = fullUrlRaw.contains("http://") ||
                    fullUrlRaw.contains("https://")

            if (!containsHttp) {
                // The engine index is a position that listProvider.getSearchUrl maps to a query
                // URL; the raw text is passed along as the query.
                val position = pref.preferences.getInt(
                    "searchEnginePos",
                    0
                )

                val webPageUrl = listProvider.getSearchUrl(
                    position,
                    fullUrlRaw
                )

                this.openWebPage(webPageUrl)
                return
            }

            d3 = fullUrlRaw
            if (d3.contains("<iframe") &&
                d3.contains("src=\"")
            ) {
                val split = d3.split("src=\"")
                if (split.size > 1) {
                    val split2 =
                        split[1].split("\" ")
                    if (split2.isNotEmpty() && split2[0].startsWith("https://")) {
                        d3 = split2[0]
                    }
                }
            }

            if (d3.contains("sck.io") &&
                !d3.startsWith("https://")
            ) {
                val asString = d3
                if (asString.contains("\n")) {
                    d3 = asString.split("\n")
                        .firstOrNull { it.startsWith("https://") } ?: asString
                } else {
                    val index = asString.indexOf("https://")
                    if (index != -1) d3 = asString.substring(index)
                }
            }

            if (d3.contains("twitter.") && !d3.startsWith("https://")) {
                val asString3 = d3
                if (asString3.contains("\">")) {
                    d3 = asString3.split("\">")
                        .firstOrNull { it.startsWith("https://") } ?: asString3
                }
            }

            if (d3.contains("https://")) {
                d3 = if (d3.startsWith("https://")) {
                    d3
                } else {
                    val index2 = d3.indexOf("https://")
                    d3.substring(index2)
                }
                if (d3.startsWith("https://")) {
                    if (d3.contains("\n")) {
                        val index3 = d3.indexOf("\n")
                        d3 = d3.substring(0, index3)
                    }
                    if (d3.contains(" ")) {
                        val index4 = d3.indexOf(" ")
                        d3 = d3.substring(0, index4)
                    }
                }
                if (d3.contains("https://https://")) {
                    d3 = d3.replace("https://https://", "https://")
                }
            }

            if (d3.contains("http://")) {
                d3 = if (d3.startsWith("http://")) {
                    d3
                } else {
                    val index5 = d3.indexOf("http://")
                    d3.substring(index5)
                }
                if (d3.startsWith("http://")) {
                    if (d3.contains("\n")) {
                        val index6 = d3.indexOf("\n")
                        d3 = d3.substring(0, index6)
                    }
                    if (d3.contains(" ")) {
                        val index7 = d3.indexOf(" ")
                        d3 = d3.substring(0, index7)
                    }
                }
                if (d3.contains("http://http://")) {
                    d3 = d3.replace("http://http://", "http://")
                }
            }
            this.openWebPage(d3)
            return
        }
        this.openWebPage(fullUrlRaw)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored in a field because click handlers and coroutines read it later
        // through binding!!.
        val binding = MainScreenBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    /**
     * Wires the home screen once its view exists: the found-videos sheet, the ad slot, the
     * purchase button, the host callbacks, the first home tab, the click and text listeners, and
     * the suggestion collection.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val video_sheet = VideosParsingSheetHelper(
            videosListManager = videosListManager,
            downloader = downloader,
            requestManager = requestManager,
            inProgressRepository = inProgressRepository,
            settingsStore = pref,
            dialogHelper = dialogUtils,
            downloadSettings = internetController,
            interstitialAd = interstitialSplashController,
            adsController = googleMobileAdsConsentManager
        )
        // scrapeVideo reads the sheet back from the view model, so it is null until this line has
        // run.
        getDownloadManagerViewModel().sheet = video_sheet

        // The native ad slot is filled only when AdConfig.enableNativeClick is on.
        if (AdConfig.enableNativeClick) {
            setupAd(
                "NATIVE_KEY_HOME",
                binding!!.containerLayout,
                AdSize2.NATIVE_MEDIUM,
                "home"
            ) {
            }
        }

        // imageFour opens PurchaseActivity, so buyers do not see it.
        if (pref.isAppPurchased()) {

            binding!!.imageFour.visibility = View.GONE
        } else {
            binding!!.imageFour.visibility = View.VISIBLE
        }

        viewLifecycleOwner.lifecycleScope.launch {
            downloaderSdk.currentProgressContentsAsFlow().collectLatest {

            }
        }

        // The host activity must implement all four interfaces; otherwise the first failing cast
        // throws a ClassCastException and stops the rest of setup.
        this.activityCallback = hostActivity as MarkerInterface
        this.openSettingsListener = hostActivity as DismissCallback
        this.toolbarController = hostActivity as BooleanCallback
        this.pageListener = hostActivity as StringCallback
        val bundle = arguments

        if (bundle != null) {
            // A tile key passed in the arguments is remembered here and run later, for example by
            // onPermissionGranted.
            clickType = bundle.getString("clickType", "")
        }

        // Creates the home tab only once per install. The flag is written before the coroutine
        // starts, so a second view creation skips the insert even if the first insert has not
        // finished.
        val isTabOpened = pref.preferences.getBoolean("isAnyTabOpened", false)

        if (!isTabOpened) {
            pref.preferences.edit {
                putBoolean("isAnyTabOpened", true)
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // The screenshot name gets a random number in the inclusive range 0..100000000.
                // Example: "video_downloader_tab_42.png".
                val photoName =
                    "video_downloader_tab_" + (0..100000000).random() + ".png"
                val tabsTable = TabsTable(
                    0, getString(R.string.home_tab), "", 0, "",
                    photoName, System.currentTimeMillis()
                )

                // AppState.openedTabDao points to this object before the insert. Until addTab
                // returns, readers in onEnabledChanged or isReady see id 0.
                AppState.openedTabDao = tabsTable
                // addTab suspends until the row exists and returns its id, which is copied into
                // the shared object.
                val tabId = getOpenedTabsViewModel().addTab(tabsTable)
                tabsTable.id = tabId
            }
        }

        try {
            getOpenedTabsViewModel().getAllTabs { tabs ->

            }
        } catch (e: Exception) {
        }

        viewLifecycleOwner.lifecycleScope.launch {
            getOpenedTabsViewModel().tabsDao.observeAllTabs()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { tabsList ->

                }
        }

        // Every clickable home view routes to onClick, which tells them apart by identity.
        binding!!.apply {
            imageTwo.setOnClickListener(this@HomeFragment)
            actionButton.setOnClickListener(this@HomeFragment)
            imageFour.setOnClickListener(this@HomeFragment)
            avatarImage.setOnClickListener(this@HomeFragment)
            imageSix.setOnClickListener(this@HomeFragment)
            leftLayout.setOnClickListener(this@HomeFragment)
            animationView.setOnClickListener(this@HomeFragment)
            rightLayout.setOnClickListener(this@HomeFragment)
            imageSeven.setOnClickListener(this@HomeFragment)
            overlayLayout.setOnClickListener(this@HomeFragment)
            imageFive.setOnClickListener(this@HomeFragment)
            imageOne.setOnClickListener(this@HomeFragment)

            // The text watcher and the item listener get both the binding and the fragment, so
            // they can change the views and call back into this class.
            dropdownField.addTextChangedListener(
                UrlTextWatcher(this, this@HomeFragment)
            )

            dropdownField.onItemClickListener = SuggestionClickListener(this@HomeFragment, this, 1)

            searchAdapter = SuggestionAdapter(hostActivity)
            dropdownField.setAdapter(searchAdapter)

            // repeatOnLifecycle restarts the suggestion collector on every STARTED and cancels it
            // on STOPPED, so no suggestions are gathered while the screen is hidden.
            viewLifecycleOwner.lifecycleScope.launch {
                launch {
                    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        SuggestionsFlowCollector(this@HomeFragment)(this)
                    }
                }
            }

            // Posting queues the TaskRunner on the main thread, so it runs after the list view is
            // attached, not during onViewCreated.
            recyclerList.post(TaskRunner(1, this@HomeFragment, this))
        }
    }

    /**
     * Runs a tile action by key. It stores the key in clickType and acts only when
     * internetController.showNoInternetDialog returns true. The three "WHATS_APP" keys open a
     * status child with data types 9, 10 and 11, and every other key goes to handleSocialClick. An
     * empty key does nothing, and every exception is swallowed.
     */
    fun handleClickType(clickType: String) {
        try {
            if (clickType.isNotEmpty()) {
                this.clickType = clickType
                if (internetController.showNoInternetDialog(hostActivity, dialogUtils)) {
                    when (clickType) {
                        "WHATS_APP" -> {
                            openDataFragment(9)
                            return
                        }

                        "B_WHATS_APP" -> {
                            openDataFragment(10)
                            return
                        }

                        "GB_WHATS_APP" -> {
                            openDataFragment(11)
                            return
                        }

                        "Google" -> {
                            handleSocialClick()
                            return
                        }
                    }
                    this.clickType = clickType
                    if (internetController.showNoInternetDialog(hostActivity, dialogUtils)) {
                        handleSocialClick();
                        return
                    } else {

                        return
                    }
                }

            }
        } catch (e: Exception) {
        }
    }

    /**
     * Maps the key stored in clickType to a destination. Most keys log an analytics event and open
     * SocialMediaActivity with a label; "TIKTOK" and "FB" pass the raw key, and the rest pass a
     * string resource. An unknown key does nothing.
     */
    fun handleSocialClick() {

        when (clickType) {
            "TIKTOK" -> {
                AnalyticsLogger.logEvent("social_tiktok_click")
                // The URL picked in SocialMediaActivity comes back through openTabLauncher and
                // onMessage.
                openSocialMedia(this, "TIKTOK")
            }

            "Tumblr" -> {
                AnalyticsLogger.logEvent("social_tumblr_click")
                openSocialMedia(this, getString(R.string.tumblr))
            }

            "YOUTUBE" -> {
                AnalyticsLogger.logEvent("social_youtube_click")
                openSocialMedia(
                    this,
                    getString(
                        R.string.youtube
                    )
                )
            }

            "Threads" -> {
                AnalyticsLogger.logEvent("social_threads_click")
                openSocialMedia(
                    this,
                    getString(
                        R.string.threads
                    )
                )
            }

            "Twitter" -> {
                AnalyticsLogger.logEvent("social_twitter_click")
                openSocialMedia(
                    this,
                    getString(
                        R.string.twitter
                    )
                )
            }

            "Utreon" -> {
                AnalyticsLogger.logEvent("social_Utreon_click")
                openSocialMedia(
                    this,
                    getString(
                        R.string.utreon
                    )
                )
            }

            "Daily_Motion" -> {
                AnalyticsLogger.logEvent("social_daily_motion_click")
                openSocialMedia(
                    this,
                    getString(
                        R.string.daily_motion
                    )
                )
            }

            "Spotify" -> {
                AnalyticsLogger.logEvent("social_Spotify_click")
                openSocialMedia(
                    this,
                    getString(
                        R.string.spotify
                    )
                )
            }

            "Tamasha" -> {
                AnalyticsLogger.logEvent("social_Tamasha_click")
                openSocialMedia(
                    this,
                    getString(R.string.tamasha)
                )
            }

            "FB_WATCH" -> {
                AnalyticsLogger.logEvent("social_fb_watch_click")
                openSocialMedia(
                    this,
                    getString(
                        R.string.fb_watch
                    )
                )
            }

            "WHATS_APP_WEB" -> {
                AnalyticsLogger.logEvent("wa_web_click")
                // Appends the device language code to the resource URL. Example: with the locale
                // set to English, "en" is added to the end.
                openWebPage(getString(R.string.whatsapp_web) + Locale.getDefault().language)
            }

            "VIMEO" -> {
                AnalyticsLogger.logEvent("social_Vimeo")
                openSocialMedia(this, getString(R.string.vimeo))
            }

            "Imdb" -> {
                AnalyticsLogger.logEvent("social_Imdb")
                openSocialMedia(this, getString(R.string.imdb))
            }

            "Veoh" -> {
                AnalyticsLogger.logEvent("social_Veoh_click")
                openSocialMedia(
                    this,
                    getString(R.string.veoh)
                )
            }

            "Ask" -> {
                AnalyticsLogger.logEvent("social_Ask")
                openSocialMedia(this, getString(R.string.ask))
            }

            "DuckDuckGo" -> {
                AnalyticsLogger.logEvent("social_DuckDuckGo")
                openSocialMedia(this, getString(R.string.duck_duck_go))
            }

            "Yahoo" -> {
                AnalyticsLogger.logEvent("social_Yahoo")
                openSocialMedia(this, getString(R.string.yahoo))
            }

            "Google" -> {
                AnalyticsLogger.logEvent("social_Google")
                openSocialMedia(
                    this,
                    getString(
                        R.string.google
                    )
                )
            }

            "Bing" -> {
                AnalyticsLogger.logEvent("social_Bing")
                openSocialMedia(this, getString(R.string.bing))
            }

            "Yandex" -> {
                AnalyticsLogger.logEvent("social_Yandex")
                openSocialMedia(
                    this,
                    getString(R.string.yandex)
                )
            }

            "Baidu" -> {
                AnalyticsLogger.logEvent("social_Baidu")
                openSocialMedia(this, getString(R.string.baidu))
            }

            "Pinterest" -> {
                AnalyticsLogger.logEvent("social_Pinterest_click")
                openSocialMedia(
                    this,
                    getString(R.string.pinterest)
                )
            }

            "SoundCloud" -> {
                AnalyticsLogger.logEvent("social_SoundCloud_click")
                openSocialMedia(
                    this,
                    getString(R.string.soundCloud)
                )
            }

            "Instagram" -> {
                // Opens in the in-app browser rather than SocialMediaActivity, and unlike the
                // other keys it logs no analytics event.
                openWebPage(getString(R.string.instagram))
            }

            "FB" -> {
                AnalyticsLogger.logEvent("social_fb_click")
                openSocialMedia(this, "FB")
            }

            "9GAG" -> {
                AnalyticsLogger.logEvent("social_9GAG")
                openSocialMedia(this, getString(R.string.gag))
            }
        }
    }

    /**
     * binding!! makes every click fail with an exception if the view has already been destroyed.
     */
    override fun onClick(v: View?) {
        Log.d(logTag, "onClick: ${v?.id}")
        val binding = binding!!
        val mInput = binding.dropdownField
        val mBtnOpen = binding.leftLayout

        when (v) {

            // pasteCopiedText suspends, so the paste runs in the view lifecycle scope. An empty
            // clipboard shows a toast; otherwise the text replaces the input and the caret moves
            // to its end.
            binding.rightLayout -> {
                AnalyticsLogger.logEvent("h_paste_btn_click")
                viewLifecycleOwner.lifecycleScope.launch {
                    val string = com.teldeto.alldownloadvideos.utils.pasteCopiedText(utilityHelper)
                    if (string.isEmpty()) {
                        MediaUtils.showCustomToast(
                            hostActivity,
                            R.string.CLIPBOARD_TEXT
                        )
                    } else {
                        try {
                            binding.dropdownField.setText(string)
                            mInput.setSelection(mInput.text.toString().length)
                        } catch (_: Exception) {
                        }
                    }
                }
            }

            // The open button: non-empty trimmed text goes through the interstitial flow, and
            // LinkClickHandler continues with the URL. Empty text opens the tutorial once,
            // clearing "isFirstTimeBlankLink" first; every later empty attempt shows a toast.
            mBtnOpen -> {
                Log.d(logTag, "onClick: button clicked btn Open")
                try {
                    val url = mInput.text.toString().trim()
                    if (url.isNotEmpty()) {
                        InterstitialAdManager.showInterstitialAd(
                            hostActivity,
                            interstitialSplashController,
                            internetController,
                            pref,
                            "KEY_FOR_HOME_DOWNLOAD_CLICK",
                            AdConfig.showBannerAds,
                            "home_screen_download_btn",
                            AdConfig.bannerRefreshType.toLong(),
                            "home_download_click_counter",
                            googleMobileAdsConsentManager,
                            callback = LinkClickHandler(
                                binding, this@HomeFragment, url
                            )
                        )
                    } else if (pref.preferences.getBoolean("isFirstTimeBlankLink", true)) {
                        val checkPref = pref.preferences
                        val editCheck = checkPref.edit()
                        editCheck.putBoolean("isFirstTimeBlankLink", false)
                        editCheck.apply()
                        startActivity(Intent(hostActivity, TutorialSettingsActivity::class.java))
                    } else {
                        MediaUtils.showCustomToast(
                            hostActivity,
                            R.string.empty_link
                        )
                    }
                } catch (e: Exception) {
                    // Re-enables the button if anything above threw.
                    mBtnOpen.isEnabled = true
                }
            }

            binding.imageSix -> {
                try {
                    openSettingsListener.onDismiss()
                } catch (_: Exception) {
                }
            }

            // Requires the host to be MainActivity; the cast throws otherwise.
            binding.animationView -> {
                (hostActivity as MainActivity).selectTab(3, "")
            }

            // cachedTitle is set around the call and cleared right after it, so onResume, which
            // replays a non-null cachedTitle, finds nothing left over from this path.
            binding.avatarImage -> {
                try {
                    AnalyticsLogger.logEvent("main_screen_browser_click")
                    MediaUtils.cachedTitle = "Google"
                    handleClickType("Google")
                    MediaUtils.cachedTitle = null
                } catch (_: Exception) {
                }
            }

            binding.imageTwo -> mInput.setText("")

            binding.actionButton -> (hostActivity as MainActivity).selectTab(1, "")

            // PurchaseActivity opens only when showNoInternetDialog returns true.
            binding.imageFour -> {
                try {
                    if (internetController.showNoInternetDialog(
                            hostActivity,
                            dialogUtils
                        )
                    ) {
                        AnalyticsLogger.logEvent("main_iap_clck")
                        startActivity(Intent(hostActivity, PurchaseActivity::class.java))
                    }

                } catch (_: Exception) {
                }
            }

            // The tab chosen in OpenedTabsActivity comes back as "KEY_URL" through openTabLauncher
            // and is loaded by onMessage.
            binding.imageSeven -> {
                val intent = Intent(hostActivity, OpenedTabsActivity::class.java)
                openTabLauncher.launch(intent)
                AnalyticsLogger.logEvent("main_screen_new_tab_click")
            }

            binding.overlayLayout -> {
                startActivity(
                    Intent(
                        hostActivity,
                        TutorialSettingsActivity::class.java
                    )
                )
                AnalyticsLogger.logEvent("main_screen_tutorial_click")
            }

            // Same paste flow as rightLayout. The analytics event is logged immediately, before
            // the clipboard read has finished.
            binding.imageOne -> {

                lifecycleScope.launch {
                    val string = com.teldeto.alldownloadvideos.utils.pasteCopiedText(utilityHelper)
                    if (string.isEmpty()) {
                        MediaUtils.showCustomToast(
                            hostActivity,
                            R.string.CLIPBOARD_TEXT
                        )
                    } else {
                        try {

                            binding.dropdownField.setText(string)
                            mInput.setSelection(mInput.text.toString().length)

                        } catch (_: Exception) {
                        }
                    }
                }

                AnalyticsLogger.logEvent("past_url")
            }
        }
    }

    /**
     * When animationPlaying is false, the Lottie view is paused, reset to its first frame and
     * animationRunning is cleared. When it is true, the animation plays once (repeatCount 0) and
     * an AnimationEndListener is attached to react to its end.
     */
    fun toggleLottieAnimation() {
        if (!animationPlaying) {
            binding!!.animationView.pauseAnimation()
            binding!!.animationView.progress = 0f
            animationRunning = false
        } else {
            animationRunning = true
            val animationView = binding!!.animationView
            animationView.repeatCount = 0
            animationView.playAnimation()
            animationView.addAnimatorListener(
                AnimationEndListener(
                    animationView,
                    this
                )
            )
        }
    }

    /**
     * A pasted Facebook/Instagram video link is parsed here on Home, and its qualities are listed in
     * the found-videos sheet. A direct media link, which no site parser takes, opens in the browser
     * as its own address bar opens one: the browser finds the media as it loads, and its download
     * button lists it in the sheet.
     */
    fun handleSocialUrl(url: String) {
        // The ".mp4" check is case-sensitive. Example: ".../clip.mp4" goes to handleInputUrl,
        // while ".../clip.MP4" goes to scrapeVideo.
        if (url.contains(".mp4", false)) handleInputUrl(url) else scrapeVideo(url)
    }

    /**
     * Shows the sheet's dialog first, if onViewCreated has already stored a sheet, then runs
     * ScrapeVideoCoroutine in the view lifecycle scope, so the scrape is cancelled when the view
     * is destroyed.
     */
    fun scrapeVideo(url: String) {
        val sheet = this@HomeFragment.getDownloadManagerViewModel().sheet
        if (sheet != null) {
            sheet.showErrorDialog(hostActivity)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            ScrapeVideoCoroutine(this@HomeFragment, url).run()
        }
    }

    fun setIncognitoVisible(isVisible: Boolean) {

        // imageThree is the incognito marker, synced from AppState.openedTabDao by the close
        // paths.
        AppState.setVisibleOrGone(binding!!.imageThree, isVisible)
    }

    /**
     * With a browser open, the text goes to its search box. Otherwise the literal string "null"
     * counts as empty, and non-empty text is put in the input and sent through the open button's
     * path. Example: "cats" fills the input and then triggers leftLayout.performClick().
     */
    fun setSearchText(text: String) {
        if (webViewFragment != null) {
            webViewFragment?.setSearchText(text)
            return
        }
        val binding = binding!!
        try {
            var query = text
            if (query == "null") {
                query = ""
            }
            if (query.isNotEmpty()) {
                binding.dropdownField.setText(query)
                binding.leftLayout.performClick()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * When the host disables this screen, the current tab's screenshot file is deleted and its
     * record is reset to a placeholder title, an empty URL and the current time. On every call,
     * the incognito marker is synced and any open child is torn down so home is shown again.
     * Exceptions are swallowed.
     */
    override fun onEnabledChanged(enabled: Boolean) {
        try {
            if (!enabled) {
                val currentTime = System.currentTimeMillis()

                val currentTab = AppState.openedTabDao

                if (currentTab != null) {

                    // The screenshot file is resolved with AppState.currentUrl as the parent path
                    // and the tab's screenShot name as the child.
                    val jpgFile =
                        File(AppState.currentUrl, currentTab.screenShot)
                    if (jpgFile.exists()) {
                        jpgFile.delete()
                    }
                    getOpenedTabsViewModel().updateTabs(
                        currentTab.id,
                        if (currentTab.isIncognitoTab == 1) getString(R.string.incognitoTab) else
                            getString(R.string.not_an_active_tab),
                        "",
                        currentTime,
                        currentTab.screenShot
                    )
                }
            }

            val binding = binding!!

            val currentTab = AppState.openedTabDao
            if (currentTab != null)
                setIncognitoVisible(currentTab.isIncognitoTab == 1)
            // A hidden home layout means a child is showing. The web view is destroyed before the
            // child is removed, and both references are cleared last.
            if (binding.coordinatorLayout.visibility != View.VISIBLE && childManager != null) {
                toolbarController?.onToggled(false)
                webViewFragment?.destroyWebView()
                showHomeContent()
                removeCurrentChild()
                currentFragment = null
                webViewFragment = null
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Back-press contract: true means no child is open, so the caller may handle the press; false
     * means the press was used here. When the child reports ready itself, it is closed and the tab
     * record is reset, and the method still returns false. If the child is not a ReadyChecker, the
     * cast throws and the catch returns true.
     */
    override fun isReady(): Boolean {
        try {
            Log.d(logTag, "Home:1")
            if (currentFragment != null) {
                Log.d(logTag, "Home:2")
                if ((currentFragment as ReadyChecker).isReady()) {
                    Log.d(logTag, "Home:3")
                    val currentTime = System.currentTimeMillis()
                    val currentTab = AppState.openedTabDao


                    if (currentTab != null) {
                        setIncognitoVisible(currentTab.isIncognitoTab == 1)
                        val jpgFile =
                            File(AppState.currentUrl, currentTab.screenShot)
                        if (jpgFile.exists()) {
                            jpgFile.delete()
                        }
                        getOpenedTabsViewModel().updateTabs(
                            currentTab.id,
                            if (currentTab.isIncognitoTab == 1) getString(R.string.incognitoTab) else
                                getString(R.string.not_an_active_tab),
                            "",
                            currentTime,
                            currentTab.screenShot
                        )
                    }
                    showHomeContent()
                    removeCurrentChild()
                    currentFragment = null
                    webViewFragment = null
                }
                return false
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return true
        }
    }

    /**
     * Loads a URL handed in by the host or a result launcher. With home visible, a non-null URL
     * goes straight to handleInputUrl. With a child showing, after 100 ms the current web view is
     * destroyed, the child is removed and the URL is loaded, which adds a new browser through
     * openWebPage. A null URL only closes the child.
     */
    override fun onMessage(url: String?) {
        val binding = binding!!
        if (binding.coordinatorLayout.visibility == View.VISIBLE && url != null) return handleInputUrl(url)
        if (binding.coordinatorLayout.visibility != View.VISIBLE && childManager != null) {
            toolbarController?.onToggled(false)
            viewLifecycleOwner.lifecycleScope.launch {
                delay(100)
                // The binding is read again after the delay instead of reusing the one captured
                // before it.
                val currentBinding = this@HomeFragment.binding!!
                webViewFragment?.destroyWebView()
                // The child container is kept visible and home hidden, because the URL loaded
                // below opens a new child in that same container.
                AppState.setVisibleOrGone(currentBinding.fragmentContainer, true)
                AppState.setVisibleOrGone(
                    currentBinding.coordinatorLayout,
                    false
                )


                removeCurrentChild()
                currentFragment = null
                webViewFragment = null
                val currentTab = AppState.openedTabDao
                currentTab?.let { setIncognitoVisible(currentTab.isIncognitoTab == 1) }
                this@HomeFragment.handleInputUrl(url ?: return@launch)
            }
        }
    }

    /** A closed child leaves the child manager too, so closed windows don't pile up behind the next one. */
    private fun removeCurrentChild() {
        // Does nothing when no child is recorded or childManager is null. Callers must run it
        // before setting currentFragment to null.
        currentFragment?.let { childManager?.commit(allowStateLoss = true) { remove(it) } }
    }

    /**
     * Replays a tile key that was parked in MediaUtils.cachedTitle, then clears it so it runs
     * once. The purchase button is hidden again if a purchase was completed while away; this path
     * only hides it and never shows it.
     */
    override fun onResume() {
        super.onResume()
        try {
            MediaUtils.cachedTitle?.also {
                handleClickType(it)
                MediaUtils.cachedTitle = null
            }
            binding!!.apply {

                if (pref.isAppPurchased()) {

                    AppState.setVisibleOrGone(imageFour, false)
                }
            }
        } catch (_: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        binding!!
    }

}
