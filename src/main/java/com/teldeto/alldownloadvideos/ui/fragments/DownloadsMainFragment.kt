/*
 * Hosts the downloads area: a four-page ViewPager2 under a tab row, plus a search toolbar that
 * takes the tab row's place while it is open. Search text goes to AppState.downloadStateLive as a
 * pair of data type and query. Each page change logs an analytics event, resets the toolbar icons
 * and clears the search. The binding comes in by injection and onCreateView only returns its root,
 * so it has to be set before the view is created. isReady lets the host close an open search bar
 * first.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import app.binding.TabbedEditorBinding
import ads.AdConfig
import ads.nativead.AdSize2
import ads.nativead.BaseNativeAdFragment
import app.handlers.ActionClickListener2
import analytics.AnalyticsLogger
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.activities.ClickHandler
import com.teldeto.alldownloadvideos.ui.activities.MultiActionClickListener
import com.teldeto.alldownloadvideos.ui.activities.ActionClickListener
import com.teldeto.alldownloadvideos.ui.activities.web_views.WebViewActionClickListener
import com.teldeto.alldownloadvideos.ui.fragments.downloads.DownloadsFragment as DownloadFragment
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.IntStringPair
import com.teldeto.alldownloadvideos.utils.ReadyChecker
import com.teldeto.alldownloadvideos.utils.SelectionListener
import com.teldeto.alldownloadvideos.utils.adscontroller.MediaPermissionChecker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

class DownloadsMainFragment : DownloadsMainComponentFragment(), SelectionListener, ReadyChecker {


    /**
     * Injected, not inflated here; the layout inflater passed to onCreateView is never used.
     */
    @Inject
    lateinit var binding: TabbedEditorBinding

    /**
     * Page shown first, read from the arg_tab_index argument in onViewCreated; without that
     * argument it is 0, the queue page.
     */
    private var tabIndex = 0

    /**
     * Returns false only when it had to close a visible search toolbar. An uninitialized binding,
     * a hidden toolbar or any exception all count as ready, so the caller goes on.
     */
    override fun isReady(): Boolean {
        return try {
            if (::binding.isInitialized && binding.toolbarLayout.visibility == View.VISIBLE) {
                hideSearchBar()
                false
            } else true
        } catch (e: Exception) {
            true
        }
    }

    /**
     * Called through SelectionListener; the flag decides whether the user can swipe between pages.
     */
    override fun onSelectionChanged(viewPagerScrollEnabled: Boolean) {
        binding.pager.isUserInputEnabled = viewPagerScrollEnabled
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * On each resume it restores tab mode, hides imageSix once the app is purchased, and consumes
     * a pending AppState.isRefreshing request by moving to the queue page.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (::binding.isInitialized) {
                val myBinding = binding
                val pager = myBinding.pager

                // Runs in the view lifecycle scope, so the delayed work is cancelled if the view
                // is destroyed within the 100 ms.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(100)
                    AppState.setVisibleOrGone(myBinding.toolbarLayout, false)
                    AppState.setVisibleOrGone(myBinding.tabLayout, true)
                    AppState.setVisibleOrGone(myBinding.topBar, true)

                    if (myBinding.searchInput.text.toString().trim().isNotEmpty()) {
                        myBinding.searchInput.setText("")
                    }

                }

                if (pref.isAppPurchased()) AppState.setVisibleOrGone(myBinding.imageSix, false)

                // The flag is reset before the page switch, so one refresh request moves the pager
                // only once.
                if (AppState.isRefreshing) {
                    AppState.isRefreshing = false
                    if (pager.currentItem != 0) {
                        pager.setCurrentItem(0)
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        val imageSix = binding.imageSix
        val imageTwo = binding.imageTwo
        val searchInput = binding.searchInput
        val imageFive = binding.imageFive
        tabIndex = arguments?.getInt("arg_tab_index") ?: 0

        // One observer object per view: an empty lambda would be one shared instance, and a second
        // live view (a recreated main screen) could not observe with it.
        MediaPermissionChecker.hasMediaAccess.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<Boolean> { override fun onChanged(value: Boolean) {} })

        val childFragmentManager = childFragmentManager
        ContextCompat.getColor(hostActivity, R.color.ink_black)
        ContextCompat.getColor(hostActivity, R.color.pure_white)
        // A stored true for isButtonClickedForResumePause shows the play icon; false or a missing
        // key shows the pause icon.
        imageFive.setImageResource(if (pref.preferences.getBoolean("isButtonClickedForResumePause", false)) R.drawable.ic_play_download else R.drawable.ic_pause)

        // The native ad is set up only while AdConfig.showInterOnHome is on; the empty trailing
        // lambda ignores its callback.
        if (AdConfig.showInterOnHome) BaseNativeAdFragment.setupAd(
            this,
            "NATIVE_KEY_FOR_DOWNLOAD_TAB",
            binding.containerLayout,
            AdSize2.NATIVE_MEDIUM,
            "download_tab"
        ) { }

        // The adapter, the tab row and the page callback are attached in a posted block. The initial tab is then
        // selected with no animation.
        binding.pager.post {
            binding.pager.adapter = DownloadsPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
            // Each tab names its page: queue, downloaded videos, images, device videos.
            val titles = intArrayOf(R.string.downloads_label_queue, R.string.videos, R.string.images, R.string.downloads_label_device)
            // titles has four entries, one per page in getItemCount, so position indexes it
            // directly.
            TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position -> tab.setText(titles[position]) }.attach()
            binding.pager.registerOnPageChangeCallback(PagerPageChangeListener(binding))
            binding.pager.setCurrentItem(tabIndex, false)
        }

        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // A null Editable returns early. Any other edit, including one that ends empty,
            // publishes a new pair.
            override fun afterTextChanged(s: Editable?) {
                val query = s?.toString()?.trim() ?: return
                try {
                    // Maps the pager position to the data type the search applies to
                    val current = when (binding.pager.currentItem) {
                        1 -> 1
                        2 -> 3
                        3 -> 4
                        4 -> 2
                        else -> -1
                    }
                    // Example: with page 2 showing and the text "cat", the pair is (3, "cat"), the
                    // same data_type the images page's fragment gets. On the queue page the type
                    // is -1.
                    AppState.downloadStateLive.value = IntStringPair(current, query)
                } catch (e: Exception) {
                }
            }
        })

        searchInput.setOnEditorActionListener(SearchEditorActionListener(this, binding))
        binding.imageFour.setOnClickListener(MultiActionClickListener(2, binding, this))
        binding.imageOne.setOnClickListener(MultiActionClickListener(6, binding, this))

        imageFive.setOnClickListener(WebViewActionClickListener(2, this, binding))
        binding.imageThree.setOnClickListener(ActionClickListener2(this, 6))
        // The icon follows pref.isGridDownload: true shows ic_custom_folder and false shows
        // ic_growth.
        imageTwo.setImageResource(if (pref.isGridDownload()) R.drawable.ic_custom_folder else R.drawable.ic_growth)
        imageTwo.setOnClickListener(ClickHandler(3, binding, this))
        imageSix.setOnClickListener(ActionClickListener(this, 5))
        // imageSix shows only for an unpurchased app; onResume hides it again after a purchase.
        AppState.setVisibleOrGone(imageSix, !pref.isAppPurchased())
    }



    /**
     * Leaves search mode. Text is cleared only if present, since setText("") would otherwise fire
     * the search watcher again with an empty query. It then restores the top bar and tabs, turns
     * swiping back on and hides the keyboard.
     */
    fun hideSearchBar() {
        binding.apply {
            if (searchInput.text.toString().isNotEmpty()) searchInput.setText("")
            AppState.setVisibleOrGone(toolbarLayout, false)
            AppState.setVisibleOrGone(topBar, true)
            AppState.setVisibleOrGone(tabLayout, true)
            pager.isUserInputEnabled = true
            inputController.hideKeyboard(searchInput)
        }
    }

    /**
     * Creates a new fragment for each position. Pages 1 and 2 share DownloadFragment and differ
     * only by data_type (1 and 3). Every position from 3 on gets LocalVideosFragment with
     * data_type 2.
     */
    inner class DownloadsPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(manager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> QueueFragment()
                1 -> DownloadFragment().apply { arguments = Bundle().apply { putInt("data_type", 1) } }
                2 -> DownloadFragment().apply { arguments = Bundle().apply { putInt("data_type", 3) } }
                else -> LocalVideosFragment().apply { arguments = Bundle().apply { putInt("data_type", 2) } }
            }
        }

        /**
         * Fixed at four pages, matching the four titles given to the tab row.
         */
        override fun getItemCount(): Int {
            return 4
        }
    }

    /**
     * On each page selection it logs that tab's event and shows imageTwo and imageThree on every
     * page except the queue page. It also hides imageFour and the search toolbar, shows the top
     * bar and tabs, and clears the search text.
     */
    class PagerPageChangeListener(private val binding: TabbedEditorBinding) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            when (position) {
                0 -> AnalyticsLogger.logEvent("progress_tab")
                1 -> AnalyticsLogger.logEvent("downloads_tab")
                2 -> AnalyticsLogger.logEvent("images_tab")
                else -> AnalyticsLogger.logEvent("local_videos_tab")
            }
            AppState.setVisibilityFlag(binding.imageTwo, position != 0)
            AppState.setVisibilityFlag(binding.imageThree, position != 0)
            AppState.setVisibilityFlag(binding.imageFour, false)
            AppState.setVisibilityFlag(binding.toolbarLayout, false)
            AppState.setVisibilityFlag(binding.topBar, true)
            AppState.setVisibilityFlag(binding.tabLayout, true)
            // Clearing the text fires the search TextWatcher, so an empty query is published for
            // the newly selected page.
            binding.searchInput.setText("")
        }
    }

}
