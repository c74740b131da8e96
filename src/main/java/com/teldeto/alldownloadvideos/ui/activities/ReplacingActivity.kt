/*
 * Serves as a container that opens either the settings screen or a browser window, chosen by the
 * "destination" extra, and hosts the browser callbacks. updateContent, the DoneCallback hook, pops
 * the fragment back stack or finishes the activity. onOpenIncognitoTab adds an incognito tab
 * through the activity-scoped TabsViewModel before stacking a new BrowserWindow.
 */
package com.teldeto.alldownloadvideos.ui.activities

import android.content.Intent
import analytics.AnalyticsLogger
import android.os.Bundle
import com.teldeto.alldownloadvideos.ui.activities.web_views.BrowserWindow
import com.teldeto.alldownloadvideos.ui.base.BaseActivity
import com.teldeto.alldownloadvideos.ui.fragments.SettingsFragment
import com.teldeto.alldownloadvideos.utils.DoneCallback
import com.teldeto.alldownloadvideos.utils.MediaUtils
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RootOnlyBinding
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsViewModel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReplacingActivity : Hilt_ReplacingActivity(), DoneCallback, com.teldeto.alldownloadvideos.utils.BrowserActivityCallbacks {

    /**
     * Scoped to this activity and kept across configuration changes.
     */
    private val tabsViewModel: TabsViewModel by viewModels()

    val binding by lazy { RootOnlyBinding.inflate(
        layoutInflater) }

    override fun updateContent() {
        try {
            AnalyticsLogger.logEvent("main_screen_setting_back_click")
            try {
                val manager = supportFragmentManager
                // Pop the top fragment while more than one is stacked, otherwise close the screen
                if (manager.backStackEntryCount > 0 && manager.backStackEntryCount != 1) {
                    manager.popBackStack()
                    return
                }
            } catch (e: Exception) {
            }
            // Also reached when reading the back stack throws.
            finish()
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        MediaUtils.applyDefaultLayer(binding.root)
        intent?.let {
            it.extras?.let { extras ->
                try {
                    // Matching is exact and case-sensitive on "Settings" and "browser". Any other
                    // value, or no extras, adds no fragment and leaves only the bare root.
                    val destination = extras.getString("destination", "")
                    if (destination == "Settings") {
                        MediaUtils.addFragmentToStack(
                            SettingsFragment(),
                            activityContext
                        )
                    } else if (destination == "browser") {
                        // A missing url extra puts null into the fragment's arguments.
                        val urlString = extras.getString("url")
                        val browserWindowFragment = BrowserWindow().apply {
                            arguments = Bundle().apply {
                                putString("url", urlString)
                            }
                        }

                        MediaUtils.addFragmentToStack(
                            browserWindowFragment,
                            activityContext
                        )
                    }
                } catch (e: Exception) {
                }
            }
        }
    }


    /** The browser's incognito button: a new incognito tab becomes the current one and opens the address in a new browser. */
    override fun onOpenIncognitoTab(url: String) {
        lifecycleScope.launch {
            // Runs in the same coroutine as the next line, so the new browser is stacked only
            // after addIncognitoTab returns.
            tabsViewModel.addIncognitoTab(getString(R.string.incognito_mode))
            MediaUtils.addFragmentToStack(BrowserWindow().apply { arguments = Bundle().apply { putString("url", url) } }, activityContext)
        }
    }

    /** The browser shows its own in-progress animation; the host has nothing to add. */
    override fun onBrowserLoadingState(isLoading: Boolean) {}
}
