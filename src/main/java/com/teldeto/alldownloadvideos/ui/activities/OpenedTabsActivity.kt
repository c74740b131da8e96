/*
 * Shows two pages of OpenedTabsFragment, given data_type 0 and 1. The activity can close all tabs
 * of one kind or open a new normal or incognito tab. Both actions work on the current tab held in
 * AppState, may change AppState's isSavingEnabled and isPlaying flags, and then finish, with or
 * without a result for the caller. onCreate first resets both flags to false, so their values on
 * return reflect only what happened here.
 */
package com.teldeto.alldownloadvideos.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsTable
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsViewModel
import com.teldeto.alldownloadvideos.downloadManager.ClickHandler
import com.teldeto.alldownloadvideos.ui.fragments.FragmentTag
import com.teldeto.alldownloadvideos.ui.fragments.OpenedTabsFragment
import com.teldeto.alldownloadvideos.utils.AppState.isPlaying
import com.teldeto.alldownloadvideos.utils.AppState.isSavingEnabled
import com.teldeto.alldownloadvideos.utils.AppState.openedTabDao
import com.teldeto.alldownloadvideos.utils.MediaUtils
import dagger.hilt.android.AndroidEntryPoint
import app.binding.TabImageBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OpenedTabsActivity : Hilt_OpenedTabsActivity(), FragmentTag {
    private val binding by lazy {
        TabImageBinding.inflate(layoutInflater)
    }
    val viewModel by viewModels<TabsViewModel>()
    var currentTabType = 0

    /**
     * A RESULT_OK carrying isForDeleted is set only when a close action has set isSavingEnabled.
     * Otherwise the activity finishes without setting a result here.
     */
    override fun updateContent() {
        if (isSavingEnabled) {
            Intent().apply {
                putExtra("isForDeleted", true)
                setResult(RESULT_OK, this)
            }
            finish()
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        binding.rootView.apply {
            MediaUtils.applyDefaultLayer(this)
        }
        with(binding) {
            isSavingEnabled = false
            isPlaying = false
            pager.adapter = TabsPagerAdapter(supportFragmentManager, lifecycle)
            // The mediator's configuration block is empty, so the tabs get no text or icon from
            // here.
            TabLayoutMediator(tabLayout, pager) { _, _ ->

            }.attach()
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Records the visible page, 0 or 1, which equals that page's data_type
                    // argument.
                    currentTabType = position
                }
            })
            containerLayout.setOnClickListener(
                ClickHandler(
                    2,
                    binding,
                    this@OpenedTabsActivity
                )
            )
            imageView.setOnClickListener(
                ActivityClickListener(
                    this@OpenedTabsActivity,
                    2
                )
            )
        }


    }

    /**
     * Position 0 gets data_type 0 and any other position gets data_type 1; with a count of 2, that
     * other position is only 1.
     */
    class TabsPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {

        override fun getItemCount() = 2

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) OpenedTabsFragment().apply {
                arguments = Bundle().apply {
                    putInt("data_type", 0)
                }
            } else OpenedTabsFragment().apply {
                arguments = Bundle().apply {
                    putInt("data_type", 1)
                }
            }
        }

    }

    /**
     * Does nothing when no current tab is set. The branch depends on whether the current tab's
     * isIncognitoTab is 0 and on which kind is being closed, and every branch finishes in the
     * delete callback. Only closing normal tabs from a tab whose isIncognitoTab is nonzero sets
     * RESULT_OK, with no extras. The other branches set isSavingEnabled, and also set isPlaying
     * when closing incognito tabs from such a tab.
     */
    fun closeAllTabs(isForNormalTab: Boolean) {
        openedTabDao?.let {
            if (it.isIncognitoTab == 0) {
                isSavingEnabled = true
                if (isForNormalTab) {
                    viewModel.deleteNewTabById(it) {
                        finish()
                    }
                } else {
                    viewModel.deleteIncognitoTabById(it) {
                        finish()
                    }
                }
            } else {
                if (isForNormalTab) {
                    viewModel.deleteNewTabById(it) {
                        setResult(RESULT_OK)
                        finish()
                    }
                } else {
                    isSavingEnabled = true
                    isPlaying = true
                    viewModel.deleteIncognitoTabById(it) {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Runs in lifecycleScope because addTab is called inside the coroutine, and its returned id is
     * written back to the tab.
     */
    fun openNewTab(isForNormal: Boolean) {
        lifecycleScope.launch {
            // A normal tab gets type 0 and the explore title; an incognito tab gets type 1 and the
            // incognito title.
            val (name, type) = if (isForNormal) getString(R.string.explore) to 0 else getString(R.string.incognito_mode) to 1
            // Id 0 is replaced by the id addTab returns. The image name gets a random number from
            // 0 to 100000000 inclusive.
            val tab = TabsTable(0, name, "", type, "", "video_downloader_tab_${(0..100000000).random()}.png", System.currentTimeMillis())
            // The tab becomes the current tab before it is saved, and since it is the same object,
            // the current tab also receives the assigned id.
            openedTabDao = tab
            tab.id = viewModel.addTab(tab)
            // The caller gets RESULT_OK with forNewTab only after the insert has returned.
            setResult(RESULT_OK, Intent().apply {
                putExtra("forNewTab", true)
            })
            finish()
        }
    }

    companion object {
        const val NO_OP_CODE = 0
        const val REQUEST_NONE = 0
    }
}
