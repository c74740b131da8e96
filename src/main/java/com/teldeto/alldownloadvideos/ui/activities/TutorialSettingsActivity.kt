/*
 * Runs the four-page how-to-download tutorial as a ViewPager2 of PagerImageFragment pages. A skip
 * button jumps to the last page, and the main button moves forward one page or, on the last page,
 * closes the screen. PageChangeListener sets the texts and button states for each page, and it
 * reads and writes currentPage here. A native ad is loaded into buttonsPanel when
 * AdConfig.showHowToDownloadNative is on.
 */
package com.teldeto.alldownloadvideos.ui.activities

import ads.nativead.AdSize2
import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.teldeto.alldownloadvideos.ads.bannerAds.BaseBannerActivity
import com.teldeto.alldownloadvideos.ui.fragments.PagerImageFragment
import com.teldeto.alldownloadvideos.utils.applyDefaultLayer
import ads.AdConfig
import app.binding.MainScreenBinding2

class TutorialSettingsActivity : BaseBannerActivity() {

    /**
     * The last page PageChangeListener handled. It starts at 0 to match the pager's first page.
     */
    var currentPage = 0

    private val binding: MainScreenBinding2 by AdConfig.createUnsafeLazy {
        MainScreenBinding2.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.applyDefaultLayer()
        with(binding) {
            // The adapter and page callback are attached inside post, so they are set after
            // onCreate returns.
            rootLayout.post {
                pager.adapter = TutorialPagerAdapter(
                    supportFragmentManager,
                    lifecycle
                )
                pager.registerOnPageChangeCallback(
                    PageChangeListener(
                        this,
                        this@TutorialSettingsActivity
                    )
                )
            }
            actionButton.setOnClickListener {
                // Skip goes to index 3, the last of the four pages, with a smooth scroll.
                pager.setCurrentItem(3, true)
            }
            firstButton.setOnClickListener {
                // Example: on page 1 this moves to page 2. On page 3 it finishes the activity
                // instead of asking for a page 4, which does not exist.
                if (pager.currentItem == 3) finish() else pager.setCurrentItem(
                    pager.currentItem + 1,
                    true
                )
            }
            avatarImage.setOnClickListener { finish() }
            if (AdConfig.showHowToDownloadNative) loadInto(
                "NATIVE_KEY_FOR_HOW_DOWNLOAD", true, buttonsPanel,
                AdSize2.NATIVE_MEDIUM, "how_download"
            ) {
            }
        }

    }

    /** The panel that holds this screen's ad: the native ad, or the how-to-download banner in its place. */
    val adPanel: LinearLayout get() = binding.buttonsPanel

    /** Loads the banner [keyWordValue] into [container]; isHdFirst is loadBannerAd's adsEnabled. */
    fun setupBanner(keyWordValue: String, isHdFirst: Boolean, container: LinearLayout, scree: String) =
        loadBannerAd(keyWordValue, isHdFirst, container, scree)



    /**
     * There are always four pages. Each PagerImageFragment gets its index as pager_pos in its
     * arguments, which are kept when the fragment is re-created.
     */
    class TutorialPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int = 4
        override fun createFragment(position: Int) : Fragment = PagerImageFragment().apply {
            arguments = Bundle().apply {
                this.putInt("pager_pos", position)
            }
        }
    }

    companion object {
        const val NO_OP_CODE = 0
    }
}
