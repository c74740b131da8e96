/*
 * Hosts the app's four main screens (home, social, shorts, downloads) in a ViewPager2 driven only
 * by a bottom navigation bar, and routes incoming intents, back presses and callbacks from
 * fragments to one of those tabs. The current tab is kept in AppState.currentTabIndex, and
 * selectTab, the page-change callback and the navigation listener each check it first, so setting
 * the pager or the bar from one side does not loop back through the other. onCreate also starts or
 * tears down the app-open ad controller. Pressing back from a non-home tab returns to Home; from
 * Home it opens an exit sheet with a native ad and a rating prompt.
 */
package com.teldeto.alldownloadvideos.ui.activities

import ads.nativead.AdSize2
import analytics.AnalyticsLogger
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldeto.alldownloadvideos.AppClass
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ads.nativeAds.BaseNativeSingleActivity
import com.teldeto.alldownloadvideos.data.db.history.HistoryViewModel
import com.teldeto.alldownloadvideos.data.parsing.sheet.DialogClickListener
import com.teldeto.alldownloadvideos.ui.fragments.DownloadsMainFragment
import com.teldeto.alldownloadvideos.ui.fragments.HomeFragment
import com.teldeto.alldownloadvideos.ui.fragments.ShortsMainFragment
import com.teldeto.alldownloadvideos.ui.fragments.SocialFragment
import com.teldeto.alldownloadvideos.ui.fragments.WindowFocusCoroutine
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsViewModel
import com.teldeto.alldownloadvideos.utils.BooleanCallback
import com.teldeto.alldownloadvideos.utils.ClipboardHelper
import com.teldeto.alldownloadvideos.utils.DialogHelper
import com.teldeto.alldownloadvideos.utils.DismissCallback
import com.teldeto.alldownloadvideos.utils.MarkerInterface
import com.teldeto.alldownloadvideos.utils.StringCallback
import com.teldeto.alldownloadvideos.utils.adscontroller.MediaPermissionChecker
import com.teldeto.alldownloadvideos.utils.applyDefaultLayer
import ads.AdConfig
import dagger.hilt.android.AndroidEntryPoint
import app.binding.BottomNavBinding
import app.binding.RatingDialogBinding
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import theme.ThemeHelper

/**
 * Fragments, dialogs and the browser call back into the activity through the implemented callback
 * interfaces: onSelected, onToggled, onOpenIncognitoTab and updateContent, which handles back
 * presses.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), DismissCallback, StringCallback, BooleanCallback, MarkerInterface, com.teldeto.alldownloadvideos.utils.BrowserActivityCallbacks {

    @Inject
    lateinit var copyController: ClipboardHelper

    /**
     * A new dialog is assigned on every showExitBottomSheet call, so the delayed dismiss after
     * rating always closes the latest sheet.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * The 1500 ms dismiss after a rating is launched in this injected scope rather than in
     * lifecycleScope.
     */
    @Inject
    lateinit var appScope: CoroutineScope
    private val viewModel: HistoryViewModel by viewModels()
    private val tabsViewModel: TabsViewModel by viewModels()

    /**
     * Inflated on first access, which is setContentView in onCreate, so every later use sees the
     * same view tree.
     */
    val binding: BottomNavBinding by AdConfig.createUnsafeLazy { BottomNavBinding.inflate(layoutInflater) }
    /**
     * Set only when TabsAdapter creates the home page; null until then, so calls through it are
     * skipped.
     */
    var homeFragment: HomeFragment? = null
    var downloadsFragment: DownloadsMainFragment? = null
    /**
     * Also set in TabsAdapter; updateContent checks isInitialized before using it, because back
     * can be pressed before the home page exists.
     */
    lateinit var homeBackPressListener: HomeFragment
    /**
     * Receives the same instance as downloadsFragment.
     */
    var downloadsTabFragment: DownloadsMainFragment? = null

    companion object {
        /**
         * Maps a pager position to its bottom-bar item; any other index, such as the -1 set in
         * onCreate or 7, falls back to Home.
         */
        fun getTabMenuId(tabIndex: Int): Int = when (tabIndex) {
            0 -> R.id.navigation_home; 1 -> R.id.navigation_social; 2 -> R.id.navigation_shorts
            3 -> R.id.navigation_downloads; else -> R.id.navigation_home
        }

        /**
         * Each analytics call swallows its own exception, and an id outside the four tabs logs
         * nothing.
         */
        fun logTabClick(tabId: Int) {
            when (tabId) {
                R.id.navigation_home -> try { AnalyticsLogger.logEvent("home_tab_clck") } catch (e: Exception) { }
                R.id.navigation_downloads -> try { AnalyticsLogger.logEvent("downloads_tab_clck") } catch (e: Exception) { }
                R.id.navigation_shorts -> try { AnalyticsLogger.logEvent("shorts_tab_clck") } catch (e: Exception) { }
                R.id.navigation_social -> try { AnalyticsLogger.logEvent("social_tab_clck") } catch (e: Exception) { }
            }
        }
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED. A result with "recreate" (theme or language changed) is applied here.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
        if (result.data?.getBooleanExtra("recreate", false) == true) {
            // The night mode change recreates the open screens itself; a new language needs a recreate.
            if (result.data!!.getBooleanExtra("isForTheme", false)) ThemeHelper.setThemeMode(if (pref.isDarkMode()) 2 else 1) else recreate()
        }
    }

    /**
     * Opens the settings screen through settingsLauncher, so a "recreate" result is handled there;
     * a failed launch is silently ignored.
     */
    override fun openAppSettingsPage() {
        AnalyticsLogger.logEvent("main_screen_setting_click")
        try {
            val intent = Intent(activityContext, ReplacingActivity::class.java)
            intent.putExtra("destination", "Settings")
            settingsLauncher.launch(intent)
        } catch (e: Exception) {
        }
    }

    private val logTag = "handleNewBackPressed"


    /**
     * Back-press handling: leave a non-home tab for Home, or show the exit sheet when already on
     * Home and the home fragment reports it is ready.
     */
    override fun updateContent() {
        with(binding.bottomNav) {
            if (selectedItemId == R.id.navigation_downloads) {
                // A null downloadsFragment counts as ready (null != false is true), so back still
                // returns to Home before the downloads page has been created.
                if (downloadsFragment?.isReady() != false) {
                    AnalyticsLogger.logEvent("tab_back_to_home"); selectedItemId = R.id.navigation_home
                }
            } else if (selectedItemId != R.id.navigation_home) { Log.d(logTag,"handleNewBackPressed: 3"); AnalyticsLogger.logEvent("tab_back_to_home"); selectedItemId = R.id.navigation_home
            } else if (this@MainActivity::homeBackPressListener.isInitialized) { Log.d(logTag,"handleNewBackPressed: 4")
                 // If the home fragment is not ready, the back press does nothing here.
                 if (homeBackPressListener.isReady()) {
                     Log.d(logTag,"handleNewBackPressed: 5")
                     AnalyticsLogger.logEvent("show_exit_dialog")
                     showExitBottomSheet()
                 }
            } else {
                // Show exit confirmation dialog when at the top-level Home fragment
                Log.d(logTag,"handleNewBackPressed: 6")
                AnalyticsLogger.logEvent("show_exit_dialog")
             showExitBottomSheet() }
        }
    }

    /**
     * Sets up ads, the pager and the bottom bar, then handles the launching intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsLogger.logEvent("main_screen_appear")
        lifecycleScope.launch { collectNoInternetDialog() }
        binding.root.applyDefaultLayer()
        val app = AppClass.instance as AppClass
        // App-open ads run only when the stopOpenAppAd preference is unset and native ads are
        // enabled; otherwise the branch below resets the controller and detaches it.
        if (!app.pref.preferences.getBoolean("stopOpenAppAd", false) && AdConfig.nativeEnabled) {
            // isForeground on the application guards against adding the process-lifecycle observer
            // twice when the activity is recreated.
            if (!app.isForeground) {
                app.isForeground = true
                val controller = app.appOpenAdManager
                try {
                    ProcessLifecycleOwner.get().lifecycle.addObserver(controller)
                    // The ad is loaded right away only when interstitials are disabled.
                    if (!AdConfig.interEnabled) {
                        controller.loadAd(this)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // Clears any loaded ad, the showing flags and a pending timeout so that no app-open ad
            // can appear while it is turned off.
            val controller = app.appOpenAdManager
            try {
                controller.appOpenAd = null
                controller.canLoad = true
                AdConfig.appOpenShowing = false
                AdConfig.rewardShowing = false
                controller.timeoutRunnable?.let { controller.handler.removeCallbacks(it) }
                ProcessLifecycleOwner.get().lifecycle.removeObserver(controller)
            } catch (e: Exception) {
            }
        }
        // Starting at -1 makes the first onPageSelected(0) differ from the stored index, so Home's
        // selection is logged and synced to the bar.
        AppState.currentTabIndex = -1
        if (pref.preferences.getBoolean("isFirstSession", true)) { pref.preferences.edit { putBoolean("isFirstSession", false) } }
        binding.pager.apply {
            // Swiping is disabled, so the bottom bar is the only way to change pages; all four
            // pages stay alive off screen and the pager does not restore its own state.
            isUserInputEnabled = false
            isSaveEnabled = false
            offscreenPageLimit = 4
            adapter = TabsAdapter(this@MainActivity)

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // When the index already matches (set earlier by selectTab or
                    // handleDownloadNavigation), nothing is logged or set again, which stops a
                    // loop with the bar's listener.
                    if (position != AppState.currentTabIndex) {
                        AppState.currentTabIndex = position
                        logTabClick(getTabMenuId(position))
                        binding.bottomNav.selectedItemId = getTabMenuId(position)
                    }
                }
            })
        }
        // Runs before the navigation listener is attached, so tab changes made by the intent here
        // do not go through that listener.
        handleIntent(intent)
        // Each bar item maps to its tab index and a click type; returning true lets the bar mark
        // the item as selected.
        binding.bottomNav.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_home -> selectTab(0, "select_home")
                R.id.navigation_social -> selectTab(1, "select_social")
                R.id.navigation_shorts -> selectTab(2, "select_shorts")
                R.id.navigation_downloads -> selectTab(3, "select_downloader")
            }; true
        }
    }

    override fun onDestroy() {
        // The adapter is an inner class that holds this activity, so it is detached from the pager
        // before destruction.
        binding.pager.adapter = null
        super.onDestroy()
    }

    /**
     * Builds the four pages on demand and records the home and downloads instances in the activity
     * fields for later back-press and click handling.
     */
    inner class TabsAdapter(activity: MainActivity) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {
        override fun getItemCount(): Int = 4
        override fun createFragment(position: Int): Fragment {
            val mainActivity = this@MainActivity
            return when (position) {
                // The home fragment serves both as the target for click types and as the
                // back-press readiness check.
                0 -> HomeFragment().also { it ->
                    mainActivity.homeFragment = it; mainActivity.homeBackPressListener = it
                }

                1 -> SocialFragment()
                // The shorts page is created with no hot video and an empty URL.
                2 -> ShortsMainFragment().also { fragment ->
                    fragment.arguments = Bundle().apply { putBoolean("isFromHotVideos", false); putString("videoUrl", "") }
                }

                else -> DownloadsMainFragment().also { fragment ->
                    fragment.arguments = Bundle().apply { putInt("arg_tab_index", 0) }
                    // Both download fields point to this instance.
                    mainActivity.downloadsTabFragment = fragment
                    mainActivity.downloadsFragment = fragment
                }
            }
        }
    }

    /**
     * A null intent is ignored, and any exception while handling it is swallowed; an action other
     * than SEND or MAIN selects the tab given by the "position" extra (default 0).
     */
    fun handleIntent(intent: Intent?) {
        intent ?: return
        try {
            when (intent.action) {
                Intent.ACTION_SEND -> {
                    // A share without a MIME type is ignored.
                    val type = intent.type ?: return
                    if (type.startsWith("text/")) {
                        // Only text that is not blank and not the literal string "null" is copied
                        // to the clipboard, after which Home is shown.
                        intent.getStringExtra(Intent.EXTRA_TEXT)?.takeIf {
                            it.trim().isNotEmpty() && it != "null"
                        }?.let { sharedUrl ->
                            copyController.copyText(sharedUrl, false)
                            selectTab(0, "")
                        }
                    }
                }

                Intent.ACTION_MAIN -> {
                    val fromNotification = intent.getBooleanExtra("IS_FROM_NOTIFICATION", false)
                    // A plain launcher start ends here; only notification taps are routed.
                    if (!fromNotification) return
                    // A hot-video notification opens the player directly and leaves the tabs
                    // untouched.
                    if (intent.getBooleanExtra("isFromHotVideos", false)) {
                        val videoUrl = intent.getStringExtra("videoUrl")
                        val playerIntent = Intent(activityContext, TrendVideoPlayerActivity::class.java)
                        playerIntent.putExtra("videoUrl", videoUrl)
                        startActivity(playerIntent); return
                    }
                    handleDownloadNavigation()
                }

                else -> selectTab(intent.getIntExtra("position", 0), "")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Changes the pager and the bar only when the index differs, so selecting the current tab
     * again does nothing, including its click type (for example, onSelected while already on
     * Home).
     */
    fun selectTab(tabIndex: Int, clickType: String) {
        // The index is stored before the pager moves, so the page-change callback sees a match and
        // skips logging.
        if (AppState.currentTabIndex != tabIndex) {
            AppState.currentTabIndex = tabIndex
            setPagerItem(tabIndex, clickType)
            with(binding) {
                if (bottomNav.selectedItemId != getTabMenuId(tabIndex)) bottomNav.selectedItemId =
                    getTabMenuId(tabIndex)
            }
        }
    }

    /**
     * Moves the pager and forwards a non-empty click type to the home fragment, but only when the
     * target is Home.
     */
    fun setPagerItem(tabIndex: Int, clickType: String) {
        // Marks media access as granted on every tab change.
        MediaPermissionChecker.hasMediaAccess.value = true
        with(binding) {
            if (pager.currentItem != tabIndex) {
                try {
                    pager.currentItem = tabIndex
                } catch (e: Exception) {
                }
            }
            if (tabIndex == 0 && clickType.isNotEmpty()) {
                homeFragment?.handleClickType(clickType)
            }
        }
    }


    /**
     * Opens the downloads tab from a notification and flags a refresh.
     */
    private fun handleDownloadNavigation() {
        // Set first so the page-change callback does not log a second time, since the click is
        // logged just below.
        AppState.currentTabIndex = 3
        AppState.isRefreshing = true
        logTabClick(getTabMenuId(AppState.currentTabIndex))
        setPagerItem(AppState.currentTabIndex, "")
        binding.bottomNav.selectedItemId = R.id.navigation_downloads
    }

    /**
     * Builds and shows the exit sheet; the rating part is shown only to users who have not rated
     * yet.
     */
    fun showExitBottomSheet() {
        // The scope is passed to both the dismiss listener and the exit button.
        val exitScope = CoroutineScope(Job())
        val exitView = RatingDialogBinding.inflate(layoutInflater); bottomSheetDialog =
        BottomSheetDialog(this@MainActivity, R.style.TransparentBottomSheetDialog)
            .apply {
                setContentView(exitView.root)
                setCanceledOnTouchOutside(true)
                behavior.isDraggable = true
                setOnKeyListener(BackKeyListener())
                show()

            }
        // Medium native ad inside the exit sheet
        loadInto(
            "NATIVE_KEY_EXIT",
            AdConfig.exitNativeEnabled,
            exitView.adFrame,
            AdSize2.NATIVE_MEDIUM,
            "Exit")

        // Starts fully expanded so the ad and all buttons are visible without dragging.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.setOnDismissListener(DismissBottomSheetListener(this@MainActivity, exitScope))
        exitView.tvExit.setOnClickListener(DialogClickListener(1, this@MainActivity, exitScope))

        // If the user has already rated, every rating view is hidden and only the exit option and
        // the ad remain.
        val hasRated = pref.preferences.getBoolean("KEY_USER_RATED", false)
        if (hasRated) {
            exitView.tvRate.visibility = View.GONE; exitView.imageView.visibility = View.GONE; exitView.rateIcon.visibility = View.GONE;
            exitView.rateAppText.visibility = View.GONE; exitView.ratingBar.visibility = View.GONE; exitView.cvStubLayout.visibility = View.GONE;
            exitView.rateTitle.visibility = View.GONE
        } else {
            exitView.tvRate.visibility = View.VISIBLE; exitView.imageView.visibility = View.VISIBLE; exitView.rateIcon.visibility = View.VISIBLE;
            exitView.rateAppText.visibility = View.VISIBLE; exitView.ratingBar.visibility = View.VISIBLE; exitView.cvStubLayout.visibility = View.VISIBLE;
            exitView.rateTitle.visibility = View.VISIBLE
        }
        // The whole-star value picks the label: 3.5 becomes 3, giving "3 Star", and 0 falls to
        // "Terrible".
        exitView.ratingBar.setOnRatingChangeListener { _, rating -> exitView.rateAppText.text = when (rating.toInt()) { 1 -> "1 Star"; 2 -> "2 Star"; 3 -> "3 Star"; 4 -> "4 Star"; 5 -> "5 Star"; else -> "Terrible" } }
        exitView.tvRate.setOnClickListener {
            pref.setUserRated(true)
            // Close the sheet shortly after rating
            appScope.launch {
                delay(1500)
                bottomSheetDialog.dismiss()
            }
        }
        // The rate button's full handling (ActivityClickListener2 kind 1) takes the place of the plain close above:
        // a rating first, KEY_USER_RATED, the store above 3 stars, else the same close after 1500 ms.
        exitView.tvRate.setOnClickListener(ActivityClickListener2(1, exitView, this@MainActivity))
    }

    /**
     * A click type from a fragment always targets Home.
     */
    override fun onSelected(clickType: String) {
        selectTab(0, clickType)
    }

    /**
     * The browser's incognito button: a new incognito tab becomes the current one (as the tabs
     * screen makes it) and opens the address once the browser has gone back to Home.
     */
    override fun onOpenIncognitoTab(url: String) {
        // Launched in lifecycleScope, so the tab insert and the navigation are cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch {
            tabsViewModel.addIncognitoTab(getString(R.string.incognito_mode))
            // Posted: an insert that returns without suspending would otherwise reach Home before the browser closes.
            withContext(Dispatchers.Main) { homeFragment?.handleInputUrl(url) }
        }
    }

    /** The browser shows its own in-progress animation; the host has nothing to add. */
    override fun onBrowserLoadingState(isLoading: Boolean) {}

    /**
     * Records whether the in-app browser is open.
     */
    override fun onToggled(enable: Boolean) {
        browserOpened = enable
    }

    /**
     * Closes any alert dialog so it is not left attached while the activity is in the background.
     */
    override fun onPause() {
        super.onPause()
        DialogHelper.dismissAlertDialog(activityContext, dialogUtils.alertDialog)
    }

    /**
     * Clears the stopOpenAppAd flag each time the activity comes back.
     */
    override fun onResume() {
        super.onResume()
        pref.setStopOpenAppAd(false)
    }

    /**
     * Intents that reach an existing instance take the same route as the launching one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Each time the window gains focus, the visible home fragment runs its focus task in its view
     * lifecycle scope, so the task is cancelled when that view is destroyed.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        with(this) {
            if (hasFocus) {
                supportFragmentManager.fragments.forEach { fragment ->
                    if (fragment is HomeFragment && fragment.isVisible) { fragment.viewLifecycleOwner.lifecycleScope.launch { WindowFocusCoroutine(fragment)() } }
                }
            }
        }
    }
}
