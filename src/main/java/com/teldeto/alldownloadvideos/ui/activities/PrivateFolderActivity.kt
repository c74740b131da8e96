/*
 * Hosts the private folder as three tabs (videos, images, audio), each backed by a
 * PrivateVideosFragment that gets a different data_type argument, and shows an ad in the content
 * layout. onCreate builds the tabs and maps the selected tab's label back to a position. It passes
 * that position to selectTab, which swaps the fragment only when the position changes. An optional
 * coroutine job, started by startUpdateJob and held in updateJob, is cancelled and cleared in both
 * onPause and onDestroy.
 */
package com.teldeto.alldownloadvideos.ui.activities

import ads.nativead.AdSize2
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import ads.AdConfig
import com.google.android.material.tabs.TabLayout
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ads.bannerAds.BaseBannerActivity
import com.teldeto.alldownloadvideos.ui.fragments.SettingsFragment
import com.teldeto.alldownloadvideos.ui.fragments.private_folder.PrivateVideosFragment
import com.teldeto.alldownloadvideos.utils.MediaUtils
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MainTabsBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PrivateFolderActivity : Hilt_PrivateFolderActivity() {

    val binding by lazy { MainTabsBinding.inflate(layoutInflater) }
    /**
     * -1 matches no tab, so the first selectTab(0) in onCreate always replaces the fragment.
     */
    var selectedTab: Int = -1

    var updateJob: Job? = null

    fun selectTab(position: Int) {
        // Choosing the current position again does nothing, so the existing fragment keeps its
        // state.
        if (selectedTab != position) {
            selectedTab = position
            // Each tab shows the private folder content of its own data type
            val fragment = when (position) {
                0 -> PrivateVideosFragment().apply { arguments = Bundle().apply { putInt("data_type", 7) } }
                1 -> PrivateVideosFragment().apply { arguments = Bundle().apply { putInt("data_type", 8) } }
                else -> PrivateVideosFragment().apply { arguments = Bundle().apply { putInt("data_type", 6) } }
            }
            MediaUtils.replaceFragment(supportFragmentManager, fragment, R.id.frame)
        }
    }

    fun startUpdateJob() {
        // Prevents a second concurrent job; a finished or cancelled job lets a new one start.
        if (updateJob?.isActive == true) return
        // When AdConfig.rewardEnabled is false, nothing is launched and updateJob keeps its
        // previous value.
        if (AdConfig.rewardEnabled)
            // Launched in lifecycleScope, so the job is also cancelled when the activity is
            // destroyed, in addition to the explicit cancels below.
            updateJob = lifecycleScope.launch {
                PrivateFolderNativeAdRefresh(this@PrivateFolderActivity)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        MediaUtils.applyDefaultLayer(binding.root)
        binding.let { viewBinding ->
            viewBinding.avatarImage.setOnClickListener { finish() }
            viewBinding.logoImage.setOnClickListener { MediaUtils.addFragmentToStack(SettingsFragment(), activityContext) }

            viewBinding.tabLayout.apply {
                val videos = newTab().apply { text = getString(R.string.videos) }
                addTab(videos)
                val images = newTab().apply { text = getString(R.string.images) }
                addTab(images)
                val audios = newTab().apply { text = getString(R.string.audio) }
                addTab(audios)
                // The listener is added after the three tabs, so adding them does not call
                // selectTab; the first content comes from the explicit selectTab(0) below.
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // A tab is identified by comparing its text with the localized strings.
                        // For example, tapping the images tab gives position 1 and data_type 8,
                        // and an unmatched label falls back to 0.
                        tab?.text?.let {
                            selectTab(
                                when {
                                    it.equals(getString(R.string.videos)) -> 0
                                    it.equals(getString(R.string.images)) -> 1
                                    it.equals(getString(R.string.audio)) -> 2
                                    else -> 0
                                }
                            )
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                })
            }
            selectTab(0)
            // While AdConfig.adLoadingInProgress is true, a medium native ad is loaded into the
            // content layout; otherwise a banner goes into the same container.
            if (AdConfig.adLoadingInProgress) {
                loadInto("NATIVE_KEY_FOR_PF", true, viewBinding.contentLayout, AdSize2.NATIVE_MEDIUM, "pf") {}
            } else {
                loadBannerAd(
                    adUnitId = "KEY_FOR_PF_BANNER",
                    adsEnabled = true,
                    adContainer = viewBinding.contentLayout,
                    adPlacement = "pf",
                    onAdStateChanged = {

                    },
                )
            }
        }
    }

    override fun onDestroy() {
        // Cancelling here and in onPause stops the job from running while the screen is away;
        // resetting to null lets startUpdateJob launch a fresh one.
        updateJob?.cancel()
        updateJob = null
        super.onDestroy()
    }

    override fun onPause() {
        updateJob?.cancel()
        updateJob = null
        super.onPause()
    }

    companion object {
        const val companionMarker = 0
    }
}
