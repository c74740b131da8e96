/*
 * Main screen that keeps a four-page ViewPager2 and an animated bottom bar in step, using
 * DownloadQueue.selectedTab as the shared record of which tab is current. onCreate watches the
 * app's download folder, hooks the app-open ad manager, refreshes billing, registers a receiver
 * that badges the files tab, and reloads saved downloads into DownloadQueue. A bar tap goes
 * through an interstitial ad callback into selectTab and showPage, while a swipe goes through
 * PageChangeListener. Both paths compare against selectedTab first, so echoes between the bar and
 * the pager stop after one step. onDestroy undoes the receiver, the file observer and the adapter.
 */
package com.teldeto.alldownloadvideos.ui.activities

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.FileObserver
import android.util.Log

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import ads.AdsConfig
import analytics.AnalyticsLogger
import billing.ProductsPurchaseHelper

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldeto.alldownloadvideos.AppClass
import com.teldeto.alldownloadvideos.data.db.history.HistoryItem
import com.teldeto.alldownloadvideos.data.db.history.HistoryViewModel
import com.teldeto.alldownloadvideos.data.db.download.DownloadDao
import com.teldeto.alldownloadvideos.databinding.ActivityMainBBinding
import com.teldeto.alldownloadvideos.databinding.DialogExitBinding
import com.teldeto.alldownloadvideos.databinding.DialogNewFeatureBinding
import com.teldeto.alldownloadvideos.ui.fragments.FilesFragment
import com.teldeto.alldownloadvideos.ui.fragments.HomeFragment
import com.teldeto.alldownloadvideos.ui.fragments.ShortsFragment
import com.teldeto.alldownloadvideos.ui.fragments.SocialFragment
import com.teldeto.alldownloadvideos.utils.AdGate
import com.teldeto.alldownloadvideos.utils.AdsCallback
import com.teldeto.alldownloadvideos.utils.DownloadQueue
import com.teldeto.alldownloadvideos.utils.FileUtils
import com.teldeto.alldownloadvideos.utils.FilesTabCallback
import com.teldeto.alldownloadvideos.utils.HomeTabCallback
import com.teldeto.alldownloadvideos.utils.SettingsCallback
import com.teldeto.alldownloadvideos.utils.SplitDialogListener
import com.teldeto.alldownloadvideos.utils.adscontroller.AppOpenManager
import com.teldeto.alldownloadvideos.utils.adscontroller.FileObserverQ
import com.teldeto.alldownloadvideos.utils.adscontroller.LegacyFileObserver

import java.io.File
import javax.inject.Inject

import kotlinx.coroutines.launch

import nl.joery.animatedbottombar.AnimatedBottomBar

/**
 * Also serves as the callback target for its fragments, which open tabs, settings and the home
 * refresh flag through the implemented interfaces.
 */
class MainActivityB : BaseActivity(), HomeTabCallback, FilesTabCallback, SettingsCallback, AdsCallback {
    lateinit var binding: ActivityMainBBinding

    @Inject
    lateinit var productsPurchaseHelper: ProductsPurchaseHelper

    /**
     * Set by FragmentAdapter to the HomeFragment; while null, back on the home tab opens the exit
     * sheet with no gate check.
     */
    var exitAdGate: AdGate? = null

    /**
     * Set by FragmentAdapter to the FilesFragment and used only when back is pressed on tab 3.
     */
    var tabAdGate: AdGate? = null

    /**
     * Assigned in onCreate and stopped in onDestroy, so it must be set before onDestroy can run.
     */
    lateinit var fileObserver: FileObserver

    /**
     * Filled in when the adapter creates page 0; used for home reselect refreshes, click types and
     * history loads.
     */
    var homeFragment: HomeFragment? = null

    var downloadReceiver: RefreshReceiver? = null

    @Inject
    lateinit var downloadTableDao: DownloadDao

    @Inject
    lateinit var mNotificationManager: NotificationManager

    @Inject
    lateinit var appOpenManager: AppOpenManager

    val historyViewModel: HistoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so they already hold these values while
        // BaseActivity.onCreate runs.
        screenName = "main"
        screenClass = "MainActivityB"
        super.onCreate(savedInstanceState)

        binding = ActivityMainBBinding.inflate(layoutInflater)
        setContentView(binding.root)

        prefs.editor.putBoolean("isFirstTimeOpening", false).apply()

        // -1 matches no page index, so the first selectTab or onPageSelected call after launch is
        // never skipped as a repeat.
        DownloadQueue.selectedTab = -1
        DownloadQueue.isReady = false

        val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path + "/AllVideoDownloader"
        Log.d("jdoe", "getFileObserver: $downloadDir")

        // On Q and later the observer is built from a File; older versions get the path string.
        fileObserver =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                FileObserverQ(File(downloadDir))
            } else {
                LegacyFileObserver(downloadDir)
            }

        fileObserver.startWatching()

        (AppClass.appContext as AppClass).apply {
            setupNotifications(mNotificationManager, activityScope())
            val manager = appOpenManager
            try {
                // Registers the app-open ad manager once per process
                if (AdsConfig.isAppOpenEnabled && !billingPrefs().isPremium() && !isAppOpenObserverAdded) {
                    // The flag lives on the application object, so recreating this activity does
                    // not add a second lifecycle observer; any exception in this block is
                    // swallowed.
                    isAppOpenObserverAdded = true
                    manager.application = this
                    ProcessLifecycleOwner.get().lifecycle.addObserver(manager)
                }
            } catch (e: Exception) {
            }
        }

        handleNewFeatureDialog()

        productsPurchaseHelper.apply {
            // Clearing both first means no listener or callback left from an earlier screen
            // receives the coming refresh or connect result.
            listener = null
            pendingCallback = null

            if (isReady) refresh() else connect()
        }

        downloadReceiver = RefreshReceiver()
        // Not exported, so only broadcasts sent with this action from inside the app reach
        // RefreshReceiver.
        ContextCompat.registerReceiver(
            activityContext,
            downloadReceiver,
            IntentFilter("com.teldeto.alldownloadvideos.broadcast.filter"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        binding.apply {
            // Posting defers the adapter and page callback until after onCreate returns and the
            // view is queued for layout.
            viewPager2.post {
                viewPager2.adapter = FragmentAdapter(this@MainActivityB)
                viewPager2.registerOnPageChangeCallback(PageChangeListener(binding, this@MainActivityB))
            }

            bottomNav.setOnTabSelectListener(object : AnimatedBottomBar.OnTabSelectListener {
                override fun onTabSelected(
                    lastIndex: Int,
                    lastTab: AnimatedBottomBar.Tab?,
                    newIndex: Int,
                    newTab: AnimatedBottomBar.Tab
                ) {
                    // Tapping the tab that is already current shows no ad; otherwise the page only
                    // changes when displayAdvertisement invokes the selectTab lambda.
                    if (newIndex != DownloadQueue.selectedTab)
                        AdsConfig.displayAdvertisement(
                            activityContext,
                            AdsConfig.homeAdUnit,
                            getAdContainer(),
                            prefs,
                            adListener,
                            { selectTab(newIndex, "") },
                            "KEY_FOR_HOME_BUTTON_INTER",
                            AdsConfig.interstitialType
                        )
                }

                override fun onTabReselected(index: Int, tab: AnimatedBottomBar.Tab) {
                    // Only the home tab reacts to reselection, and only while canRefreshHome is
                    // true, as set through setHomeTabActive.
                    if (index == 0) {
                        try {
                            if (homeFragment != null && canRefreshHome)
                                homeFragment!!.onHomeReselected(false)
                        } catch (e: Exception) {
                        }
                    }
                }
            })
        }

        // Clearing before addAll keeps rows from appearing twice; if the DAO call fails, the queue
        // stays empty.
        if (!FileUtils.hasLoadedDownloads(activityContext)) {
            activityScope().launch {
                try {
                    DownloadQueue.pendingDownloads.apply {
                        clear()
                        addAll(downloadTableDao.getAll())
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    // Shows the new feature dialog only once
    private fun handleNewFeatureDialog() {
        // The shown flag is written before the dialog is built, so the dialog is never offered
        // again even if show() is skipped below.
        if (AdsConfig.isSplitFeatureEnabled && !prefs.sharedPreferences.getBoolean("isSplitDialogShowed", false) && AdsConfig.isSplitDialogEnabled) {
            prefs.editor.putBoolean("isSplitDialogShowed", true).apply()
            val dialogHelper = splitHelper
            val context = activityContext
            val listener =
                object : SplitDialogListener {
                    override fun onSkip() {}

                    override fun onTryNow() {
                        AnalyticsLogger.logEvent("split_try_now_click")
                        startActivity(Intent(activityContext, com.teldeto.alldownloadvideos.ui.activities.AllVideosActivity::class.java))
                    }
                }

            // Any dialog still on screen from a previous call is dismissed before its reference is
            // replaced.
            dialogHelper.featureDialog?.let {
                if (it.isShowing) dialogHelper.dismissDialog(context, dialogHelper.featureDialog)
            }

            val dialogBinding = DialogNewFeatureBinding.inflate(context.layoutInflater, null, false)
            dialogHelper.featureDialog = AlertDialog.Builder(context).apply {
                setView(dialogBinding.root)
                setCancelable(true)
            }.create()

            dialogBinding.tvPositive.setOnClickListener {
                dialogHelper.dismissDialog(context, dialogHelper.featureDialog)
                listener.onTryNow()
            }
            dialogBinding.ivClose.setOnClickListener {
                dialogHelper.dismissDialog(context, dialogHelper.featureDialog)
            }

            dialogHelper.featureDialog?.run {
                window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
                // Showing a dialog for a finishing or destroyed activity would fail with a window
                // token error, so the show is skipped then.
                if (!isShowing && !context.isFinishing && !context.isDestroyed) {
                    show()
                }
            }
        }
    }

    override fun onBackPressed() {
        binding.bottomNav.apply {
            // Tab 3 and tabs 1 and 2 go back to home and tab 0 opens the exit sheet. When a gate
            // exists, run returns Unit, so the elvis branch is skipped and a false canNavigateBack
            // makes back do nothing.
            when (selectedIndex) {
                3 -> {
                    tabAdGate?.run {
                        if (canNavigateBack()) {
                            AnalyticsLogger.logEvent("tab_back_to_home")
                            selectTabAt(0, true)
                        }
                    } ?: run {
                        AnalyticsLogger.logEvent("tab_back_to_home")
                        selectTabAt(0, true)
                    }
                }

                0 -> {
                    exitAdGate?.run {
                        if (canNavigateBack()) {
                            AnalyticsLogger.logEvent("show_exit_dialog")
                            showExitDialog()
                        }
                    } ?: run {
                        AnalyticsLogger.logEvent("show_exit_dialog")
                        showExitDialog()
                    }
                }

                else -> {
                    AnalyticsLogger.logEvent("tab_back_to_home")
                    selectTabAt(0, true)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Shared text is copied and opens home, and ACTION_MAIN from a notification opens the player
     * or the files tab. Any other action picks the tab from the "position" extra, defaulting to 0.
     * Since the method is private, onNewIntent is its only caller, and every exception is
     * swallowed.
     */
    private fun handleIntent(intent: Intent?) = intent?.apply {
        try {
            when {
                action == Intent.ACTION_SEND -> with(type) {
                    if (this?.startsWith("text/") == true) {
                        getStringExtra(Intent.EXTRA_TEXT)
                            ?.takeIf { it.trim().isNotEmpty() && it != "null" }?.let {
                                copyController.copyText(it, false)
                                selectTab(0, "")
                            }
                    }
                }

                action == Intent.ACTION_MAIN -> {
                    if (getBooleanExtra("IS_FROM_NOTIFICATION", false)) {
                        if (getBooleanExtra("isFromHotVideos", false)) {
                            // A missing videoUrl extra is passed on to the player as null.
                            getStringExtra("videoUrl").apply {
                                Intent(
                                    activityContext,
                                    TrendVideoPlayerActivity::class.java
                                ).putExtra("videoUrl", this).apply {
                                    startActivity(this)
                                }
                            }
                        } else openFilesTab()
                    }
                }

                else -> selectTab(getIntExtra("position", INITIAL_TAB), "")
            }
        } catch (e: Exception) {
        }
    }

    override fun setHomeTabActive(value: Boolean) {
        canRefreshHome = value
    }

    override fun openHomeTab(clickType: String) = selectTab(INITIAL_TAB, clickType)

    /**
     * Sets selectedTab before calling showPage directly, bypassing selectTab's repeat check so the
     * files page is shown even when tab 3 is already current.
     */
    override fun openFilesTab() {
        DownloadQueue.apply {
            selectedTab = 3
            openedFromFiles = true
        }
        trackTabClick(DownloadQueue.selectedTab)
        showPage(DownloadQueue.selectedTab, "")

        // The bar's listener then sees newIndex equal to selectedTab and shows no ad.
        binding.bottomNav.apply { if (selectedIndex != DownloadQueue.selectedTab) selectTabAt(DownloadQueue.selectedTab, true) }
    }

    override fun onDestroy() {
        downloadReceiver?.run {
            activityContext.unregisterReceiver(this)
        }
        fileObserver.stopWatching()
        // Detaching the adapter lets the pager drop its fragment references before the activity is
        // destroyed.
        binding.viewPager2.adapter = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Any split dialog held by splitHelper is closed when the screen leaves the foreground.
        splitHelper.dismissDialog(activityContext, splitHelper.currentDialog)
    }

    private fun showExitDialog() {
        var dialog: BottomSheetDialog? = null
        DialogExitBinding.inflate(activityContext.layoutInflater, null, false).apply {
            dialog =
                BottomSheetDialog(activityContext).apply {
                    setContentView(root)
                }

            // The native ad is requested into the sheet's adFrame before the sheet is shown.
            loadNativeAd("KEY_FOR_EXIT_NATIVE", AdsConfig.exitAdKey, adFrame, true, 5, "EXIT")

            dialog?.run {
                setOnDismissListener {}

                // Exit both closes the sheet and finishes the activity; dismissing the sheet any
                // other way keeps the app open.
                tvExit.setOnClickListener {
                    dismiss()
                    finish()
                }

                try {
                    window?.setBackgroundDrawable(Color.BLACK.toDrawable())
                    if (!isShowing && !activityContext.isFinishing && !activityContext.isDestroyed) {
                        show()
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    inner class RefreshReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only an ACTION_REFRESH extra of exactly 1 counts, and the badge is added only when
            // the files tab is not already current.
            if (intent?.getIntExtra("ACTION_REFRESH", 0) == 1) {
                if (DownloadQueue.selectedTab != 3) {
                    // Shows the badge of the files tab
                    binding.bottomNav.setBadgeAtTabIndex(3, AnimatedBottomBar.Badge())
                }
            }
        }
    }

    /**
     * Registered as a property initializer, so it happens during construction, before the activity
     * is started, as the result API requires; the returned result is ignored.
     */
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun openSettings() {
        try {
            activityContext.apply {
                settingsLauncher.launch(
                    Intent(this, ReplacingActivity::class.java).apply {
                        putExtra("destination", "Settings")
                    }
                )
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        const val INITIAL_TAB = 0
    }

    /**
     * A no-op when position is already selected, so repeated calls from the bar callback and
     * intents cause no extra page change.
     */
    fun selectTab(position: Int, clickType: String) {
        if (DownloadQueue.selectedTab != (position)) {
            DownloadQueue.selectedTab = (position)
            showPage(position, clickType)
            if (binding.bottomNav.selectedIndex != position) binding.bottomNav.selectTabAt(position, true)
        }
    }

    /**
     * Indices 0 to 2 map to their own events; any other value, such as 3, calls c() on the bar and
     * logs the files event.
     */
    fun trackTabClick(position: Int) {
        try {
            binding.apply {
                when (position) {
                    0 -> "downloads_click_ab"
                    1 -> "social_click_ab"
                    2 -> "shorts_click_ab"

                    else -> {
                        bottomNav.c()
                        "Files_click_ab"
                    }
                }.also { AnalyticsLogger.logEvent(it) }
            }
        } catch (e: Exception) {
        }
    }

    fun showPage(position: Int, clickType: String) {
        binding.apply {
            if (viewPager2.currentItem != position) {
                try {
                    // Jumps without animation; its onPageSelected echo is ignored because
                    // selectedTab was already updated.
                    viewPager2.setCurrentItem(position, false)
                } catch (e: Exception) {
                }
            }

            // Click types reach HomeFragment only for the home page and only when non-empty;
            // openFilesTab and most callers pass "".
            if (position == INITIAL_TAB && clickType.isNotEmpty()) homeFragment?.handleClickType(clickType)
        }
    }

    /**
     * Handles swipes by storing the new tab in selectedTab before moving the bar, so the bar's
     * listener treats it as a repeat and shows no ad.
     */
    class PageChangeListener(private val binding: ActivityMainBBinding, private val activity: MainActivityB) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (position != DownloadQueue.selectedTab) {
                DownloadQueue.selectedTab = (position)
                activity.trackTabClick(position)
                binding.bottomNav.selectTabAt(position, true)
            }
        }
    }

    /**
     * Page order is fixed: 0 home, 1 social, 2 shorts, 3 files. Creating pages 0 and 3 also
     * records the fragment references used for back handling and home actions.
     */
    inner class FragmentAdapter(activity: MainActivityB) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {
        override fun getItemCount() = 4

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> HomeFragment().also {
                homeFragment = it
                exitAdGate = it
            }

            1 -> SocialFragment()

            2 ->
                ShortsFragment().apply {
                    // The shorts page gets a false hot-videos flag and an empty URL.
                    arguments = Bundle().apply {
                        putBoolean("isFromHotVideos", false)
                        putString("videoUrl", "")
                    }
                }

            else -> FilesFragment().also { tabAdGate = it }
        }
    }

    /**
     * Ignores null items; otherwise it loads the item's URL in the home page, which throws if page
     * 0 has not been created yet.
     */
    private class HistoryObserver(private val activity: MainActivityB) : (HistoryItem?) -> Unit {
        override fun invoke(data: HistoryItem?) {
            if (data == null) return

            activity.homeFragment!!.loadUrl(data.url)
        }
    }
}
