/*
 * Shows a vertically paged feed of short videos from three sources (gag posts, trending videos and
 * fun videos), inserts ad pages between them and schedules background pre-caching for each new
 * batch. updateContent starts a load and picks the source from the type of the first loaded item.
 * Each loader fetches through its view model, prepares the batch on the injected background
 * dispatcher, then on the main dispatcher appends it to items and sets pendingInsertCount.
 * insertAdSlots then rebuilds the adapter's list from items with ad markers and notifies the
 * pager, and the page-change callback asks for the next batch as the user nears the end. Batches
 * that arrive while paused stay pending until onResume.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.data.gag.models.Post
import com.teldeto.alldownloadvideos.data.myFunVideo.model.MyFunVideoModel
import com.teldeto.alldownloadvideos.data.trendVideos.model.TrendVideoModel
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.MediaUtils
import com.teldeto.alldownloadvideos.utils.adscontroller.PositionFragment
import com.teldeto.alldownloadvideos.utils.setVisibleOrGone
import com.teldeto.alldownloadvideos.utils.work.ShortsPreCachingService
import app.binding.OnboardingPagerBinding
import ads.AdConfig
import ads.banner.BannerAdScreen
import ads.nativead.AdSize2 as AdSize
import ads.nativead.BaseNativeAdFragment
import dagger.hilt.android.AndroidEntryPoint
import analytics.AnalyticsLogger
import com.teldeto.alldownloadvideos.data.gag.view_models.GAGViewModel as GagViewModel
import com.teldeto.alldownloadvideos.data.myFunVideo.models.MyFunVideoViewModel
import com.teldeto.alldownloadvideos.data.trendVideos.viewModels.TrendVideoViewModel as TrendVideosViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ShortsMainFragment : HiltInjectedShortsMainFragment() {

    private var _binding: OnboardingPagerBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so it may only be read while the view
     * exists; populateHotVideoList and showEmptyOrError read it after asynchronous loads.
     */
    val binding get() = _binding!!

    @Inject
    lateinit var coroutineDispatcher: CoroutineDispatcher

    @Inject
    lateinit var mainCoroutineDispatcher: MainCoroutineDispatcher
    private var isPaused: Boolean = false
    /**
     * Set to the size of items just before each batch is appended, so it marks where the newest
     * batch begins.
     */
    var newItemsStart = 0

    private var refreshJob: Job? = null
    private var hotVideoJob: Job? = null
    /**
     * Number of trendVideos entries already handed to items; populateHotVideoList pages forward
     * from here in steps of 10.
     */
    private var loadedCount = 0
    /**
     * Size of the last batch appended to items that has not yet reached the adapter; insertAdSlots
     * does nothing while it is zero and resets it afterwards, which lets a batch that arrived
     * while paused be shown on onResume.
     */
    private var pendingInsertCount = 0
    /**
     * Created inside pager.post in onViewCreated, so code that can run earlier checks
     * isInitialized first, as insertAdSlots does.
     */
    lateinit var shotsPagerAdapter: ShotsPagerAdapter


    /**
     * Gates the three later prefetch thresholds in PageChangeListener; showEmptyOrError sets it to
     * false.
     */
    private var canLoadMore = false

    /** Set by SheetActionCallback (kind 3) when the hot-video feed came back with nothing new. */
    var emptyListFound = false
    /**
     * Read from the arguments; when true, updateContent loads from the trending source and the
     * requested video is placed first.
     */
    private var isFromHotVideos = false
    /**
     * Ensures the ad view is set up only once per fragment instance, on the first onResume in
     * which the fragment is visible.
     */
    private var bannerLoaded = false


    private val gagViewModel by viewModels<GagViewModel>()
    private val trendViewModel by viewModels<TrendVideosViewModel>()
    private val myFunViewModel by viewModels<MyFunVideoViewModel>()

    // Loaded items: Post, TrendVideoModel or MyFunVideoModel
    val items = mutableListOf<Any>()

    // Hot videos in playback order
    private val trendVideos = mutableListOf<TrendVideoModel>()

    /**
     * Appended as a query string to the gag API URL when not empty; cleared after each trending
     * batch is delivered.
     */
    var videoUrl = ""
    /**
     * Set to false when a request starts and back to true when a fun or gag result arrives, so a
     * second request is not sent while one is pending.
     */
    var isFirstLoad = true
    /** Whether the last feed result that arrived was a success. */
    var isLoadSuccessful = false
    /**
     * Video URL from the arguments that populateHotVideoList moves to the front of the shuffled
     * trending list.
     */
    private var targetVideoUrl = ""


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = OnboardingPagerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        // The refresh loop runs in the fragment's lifecycleScope rather than the view's, so it is
        // cancelled here as well as in onPause.
        refreshJob?.cancel()
        refreshJob = null
        super.onDestroy()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // binding throws from here until the next onCreateView.
        _binding = null
    }

    override fun onPause() {
        // While paused, the loaders still append to items but skip insertAdSlots.
        isPaused = true
        refreshJob?.cancel()
        refreshJob = null

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isPaused = false

        // The ad is requested only on the first visible resume; AdConfig.useNativeAd chooses
        // between a native layout and a banner, and both go into leftPanel.
        if (this.isVisible && !bannerLoaded) {
            if (AdConfig.useNativeAd) {
                setupAd(
                    placement = "NATIVE_KEY_FOR_SHORTS_TAB",
                    adFrame = binding.leftPanel,
                    adSize = AdSize.NATIVE_MEDIUM,
                    adUnitId = "shorts",
                    onAdStateChanged = {
                    })

            } else {

                BannerAdScreen.setupBanner(
                    this, "KEY_FOR_SHORTS_TAB_BANNER",
                    showAds = true,
                    binding.leftPanel,
                    "shorts", onAdLoaded = {
                })
            }
            bannerLoaded = true
        }
        try {
            // Applies any batch that arrived while paused; exceptions from the adapter update are
            // swallowed so resuming still reaches the polling step.
            insertAdSlots()
        } catch (_: Exception) {
        }
        // Restarts the refresh loop cancelled in onPause, unless one is still running.
        if (refreshJob == null || refreshJob?.isActive == false) {
            startPolling()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = binding
        AnalyticsLogger.logEvent("shorts_scr_appear")


        // Arguments are optional; without them the fragment shows the gag and fun feed and
        // targetVideoUrl stays empty.
        arguments?.let {
            isFromHotVideos = it.getBoolean("isFromHotVideos", false)
            targetVideoUrl = it.getString("videoUrl", "")
        }
        val manager = childFragmentManager
        // Adapter setup and the first load are posted to the pager's message queue, so they run
        // after onViewCreated returns and shotsPagerAdapter stays uninitialized until then.
        viewBinding.pager.post {
            shotsPagerAdapter = ShotsPagerAdapter(manager)
            viewBinding.pager.apply {
                adapter = shotsPagerAdapter
                // Keeps three pages on each side of the current one alive, so neighbouring players
                // are created before the swipe.
                offscreenPageLimit = 3
                registerOnPageChangeCallback(PageChangeListener())
            }
            updateContent(false)
        }
        // Passing true makes updateContent show the no-internet dialog and a toast when offline,
        // even if the feed is empty.
        viewBinding.nextButton.setOnClickListener {
            updateContent(true)
        }
    }


    /**
     * Builds one page per entry of its own items list, which insertAdSlots fills with the loaded
     * items plus "#ADDD" marker strings; pages live in the child fragment manager and follow the
     * fragment's lifecycle.
     */
    inner class ShotsPagerAdapter(manager: FragmentManager) :
        FragmentStateAdapter(manager, lifecycle) {
        val items = mutableListOf<Any>()

        override fun getItemCount(): Int = items.size

        /**
         * Ad entries become a PositionFragment carrying the pager position: an item whose title or
         * url equals "#ADDD", or any other type such as the marker strings. All other entries
         * become a ShortsPlayerFragment whose argument keys depend on the source type.
         */
        override fun createFragment(position: Int): Fragment {
            val item = items[position]
            return when (item) {
                is Post -> {
                    val isAd = item.title == "#ADDD"
                    if (isAd) {
                        PositionFragment().apply { arguments = Bundle().apply { putInt("position", position) } }
                    } else {
                        // The owner falls back to an empty string when the post has no creator or
                        // username.
                        val ogUrl = item.creator?.username ?: ""
                        val id = item.id
                        val title = item.title
                        val url = item.url
                        ShortsPlayerFragment().apply {
                            arguments = Bundle().apply {
                                putString("videoId", id)
                                putString("videoTitle", title)
                                putString("videoUrl", url)
                                putString("videoOwner", ogUrl)
                            }
                        }
                    }
                }

                is TrendVideoModel -> {
                    val isAd = item.url == "#ADDD"
                    if (isAd) {
                        PositionFragment().apply { arguments = Bundle().apply { putInt("position", position) } }
                    } else {
                        val url = item.url
                        ShortsPlayerFragment().apply {
                            arguments = Bundle().apply {
                                // Trending items carry only a URL, so the other player arguments
                                // are sent empty.
                                putString("videoId", "")
                                putString("videoTitle", "")
                                putString("videoUrl", url)
                                putString("videoOwner", "")
                            }
                        }
                    }
                }

                is MyFunVideoModel -> {
                    val isAd = item.url == "#ADDD"
                    if (isAd) {
                        PositionFragment().apply { arguments = Bundle().apply { putInt("position", position) } }

                    } else {
                        val id = item.id
                        val filename = item.filename
                        val url = item.url
                        val afterUrl = item.modifiedUrl

                        ShortsPlayerFragment().apply {
                            arguments = Bundle().apply {
                                // Fun videos use different argument keys (id, filename, url,
                                // modifiedUrl) from the other two sources.
                                putInt("id", id)
                                putString("filename", filename)
                                putString("url", url)
                                putString("modifiedUrl", afterUrl)
                            }
                        }


                    }


                }

                else -> PositionFragment().apply { arguments = Bundle().apply { putInt("position", position) } }
            }
        }
    }

    /**
     * Positions count ad pages too, and landing on an ad marker string matches no branch, so
     * nothing is fetched from an ad page.
     */
    private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val pagerItems = shotsPagerAdapter.items
            if (position == -1 || position >= pagerItems.size) {
                return
            }
            val item = pagerItems[position]
            when (item) {
                is MyFunVideoModel -> {
                    // With 20 pages, reaching position 13 fetches unconditionally; positions 15,
                    // 17 and 19 fetch only while canLoadMore is false. Repeated requests are
                    // dropped by the isFirstLoad check in the loader.
                    if (pagerItems.size - 7 == position) {
                        getFunApiData()
                    } else if (pagerItems.size - 5 == position && !canLoadMore) {
                        getFunApiData()
                    } else if (pagerItems.size - 3 == position && !canLoadMore) {
                        getFunApiData()
                    } else if (pagerItems.size - 1 == position && !canLoadMore) {
                        getFunApiData()
                    }
                }

                is Post -> {
                    val post = pagerItems[position] as Post
                    post.title

                    if (pagerItems.size - 7 == position) {
                        // Once the pager is non-empty, getGagApiData redirects this call to the
                        // fun feed.
                        getGagApiData()
                    } else if (pagerItems.size - 5 == position && !canLoadMore) {
                        getGagApiData()
                    } else if (pagerItems.size - 3 == position && !canLoadMore) {
                        getGagApiData()
                    } else if (pagerItems.size - 1 == position && !canLoadMore) {
                        getGagApiData()
                    }
                }

                is TrendVideoModel -> {
                    // Trending batches are paged from memory, so one trigger three pages before
                    // the end is enough.
                    if (position == shotsPagerAdapter.items.size - 3) {
                        loadTrendData()
                    }
                }
            }
        }
    }

    /**
     * Offline, this falls back to showEmptyOrError; online, it starts a request only if none is
     * pending and hands the result to funApiDataLoader on the background dispatcher.
     */
    fun getFunApiData(){

        if (internetController.isOnline()) {
            if (isFirstLoad) {
                isFirstLoad = false
                val url = hostActivity.getString(R.string.fun_api)
                // The observer is bound to the view lifecycle, so results that arrive after
                // onDestroyView are not delivered.
                myFunViewModel.getCategories(url).observe(viewLifecycleOwner) { dataList ->
                    isFirstLoad = true
                    viewLifecycleOwner.lifecycleScope.launch(coroutineDispatcher) {
                        funApiDataLoader(dataList)
                    }
                }

            }

        } else {
            showEmptyOrError()

        }
    }

    /**
     * After the first page the pager is non-empty, so every later load comes from the fun feed and
     * only the very first load calls the gag API.
     */
    fun getGagApiData() {
        if (internetController.isOnline()) {
            if (shotsPagerAdapter.items.isNotEmpty()) {
                getFunApiData()
                return
            }
            if (isFirstLoad) {
                isFirstLoad = false

                // An empty videoUrl requests the plain endpoint; otherwise videoUrl is appended
                // after "?".
                val myGagUrl = if (videoUrl == "") {
                    getString(R.string.mygag_api)
                } else {
                    "${getString(R.string.mygag_api)}?$videoUrl"
                }

                gagViewModel.getCategories(myGagUrl).observe(viewLifecycleOwner) { posts ->
                    isFirstLoad = true
                    // A null result adds nothing, but isFirstLoad has already been reset, so a
                    // later page change can retry.
                    posts?.let {
                        viewLifecycleOwner.lifecycleScope.launch(coroutineDispatcher) {
                            gagDataLoader(it)
                        }
                    }
                }

            }
        } else {
            showEmptyOrError()
        }
    }


    private fun loadTrendData() {

        // The trending list is cached in AppState, so after one fetch every later call pages from
        // memory without the network.
        if (AppState.trendVideos != null) {
            populateHotVideoList()
        } else {
            if (internetController.isOnline()) {
                if (isFirstLoad) {
                    isFirstLoad = false
                    trendViewModel.getTrendVideos().observe(viewLifecycleOwner) { posts ->
                        AppState.trendVideos = posts
                        populateHotVideoList()
                    }
                }
            } else {
                showEmptyOrError()

            }

        }

    }


    /**
     * Appends the next batch of up to 10 trending videos to items, one batch at a time; on first
     * use it copies the cached list into trendVideos and shuffles it.
     */
    fun populateHotVideoList() {

        val hotVideos = AppState.trendVideos
        if (hotVideos == null) return
        binding.bottomBar.setVisibleOrGone(false)


        // Stops once every cached video has been delivered; with 25 videos, calls deliver 0–9,
        // 10–19 and 20–24, and the next call returns here.
        if (loadedCount >= maxOf(hotVideos.size, trendVideos.size)) {
            return
        }
        // The page-change callback can fire again before a batch finishes, so a batch already
        // being prepared is not started twice.
        if (hotVideoJob?.isActive == true) return

        hotVideoJob = viewLifecycleOwner.lifecycleScope.launch(coroutineDispatcher) {
            if (trendVideos.isEmpty()) {

                // The AppState list is copied, so the shuffling below does not reorder the cache.
                trendVideos.addAll(hotVideos)
                if (isFromHotVideos) {
                    // Put the requested video first, shuffle the rest
                    val index = trendVideos.indexOfFirst {
                        (it.url == targetVideoUrl)
                    }
                    // If the target is found, it moves to index 0 and the rest are shuffled behind
                    // it; if not, a new model holding only targetVideoUrl is inserted at index 0,
                    // so the requested video still plays first.
                    if (index != -1) {
                        val target = trendVideos[index]
                        trendVideos.removeAt(index)
                        trendVideos.shuffle()
                        trendVideos.add(0, target)
                    } else {
                        trendVideos.shuffle()
                        val model = TrendVideoModel().apply {
                            url = targetVideoUrl
                        }
                        trendVideos.add(0, model)
                    }
                } else {
                    trendVideos.shuffle()
                }
            }
            // Clamps the batch end to the list size: loadedCount 20 with 25 videos gives endIndex
            // 25 rather than 30.
            val endIndex: Int = if (loadedCount + 10 >= trendVideos.size) {
                trendVideos.size
            } else {
                loadedCount + 10
            }

            // subList is a view of trendVideos; the Gson round trip builds a separate list of new
            // model objects, while the fallback copies the list but shares the models.
            val subList = trendVideos.subList(loadedCount, endIndex)
            val nextBatch: ArrayList<TrendVideoModel> = try {
                val gson = Gson()
                val toJson = gson.toJson(subList)
                val listType = object : TypeToken<ArrayList<TrendVideoModel>>() {}.type
                gson.fromJson(toJson, listType)
            } catch (_: Exception) {
                ArrayList(subList)
            } catch (_: OutOfMemoryError) {
                ArrayList(subList)
            } catch (_: StackOverflowError) {
                ArrayList(subList)
            }

            // Advanced before the main-thread hand-off, so the next call starts after this batch
            // even if the fragment is paused.
            loadedCount = endIndex
            newItemsStart = items.size

            if (nextBatch.isNotEmpty()) {

                val preCacheList: ArrayList<TrendVideoModel> = try {
                    val gson = Gson()
                    val toJson = gson.toJson(nextBatch)
                    val listType = object : TypeToken<ArrayList<TrendVideoModel>>() {}.type
                    gson.fromJson(toJson, listType)
                } catch (_: Exception) {
                    ArrayList(nextBatch)
                } catch (_: OutOfMemoryError) {
                    ArrayList(nextBatch)
                } catch (_: StackOverflowError) {
                    ArrayList(nextBatch)
                }
                withContext(mainCoroutineDispatcher) {
                    scheduleShortsPreCaching(hostActivity, preCacheList)
                }
            }
            // items is changed only on the main dispatcher, the same thread on which insertAdSlots
            // and updateContent read it.
            withContext(mainCoroutineDispatcher) {
                items.addAll(nextBatch)
                pendingInsertCount = nextBatch.size
                // While paused the batch stays pending, and onResume calls insertAdSlots later to
                // show it.
                if (isPaused) {
                    videoUrl = ""
                    return@withContext
                }
                this@ShortsMainFragment.insertAdSlots()
                videoUrl = ""

            }
        }

    }


    /**
     * makeModifiedUrl runs on each model first because the pre-cache URL list reads modifiedUrl.
     */
    private suspend fun funApiDataLoader(dataList: ArrayList<MyFunVideoModel>?) {

        newItemsStart = items.size

        // A null list adds nothing, but the final main-thread step still calls insertAdSlots,
        // which returns early unless an earlier batch is pending.
        dataList?.let {
            for (model in it) {
                model.makeModifiedUrl()
            }

            if (it.isNotEmpty()) {
                val preCacheList: ArrayList<MyFunVideoModel> = try {
                    val gson = Gson()
                    val toJson = gson.toJson(it)
                    val listType = object : TypeToken<ArrayList<MyFunVideoModel>>() {}.type
                    gson.fromJson(toJson, listType)
                } catch (e: Exception) {
                    ArrayList(it)
                } catch (e: OutOfMemoryError) {
                    ArrayList(it)
                } catch (e: StackOverflowError) {
                    ArrayList(it)
                }

                withContext(mainCoroutineDispatcher) {
                    scheduleShortsPreCaching(hostActivity, preCacheList)
                }
            }
            withContext(mainCoroutineDispatcher) {
                items.addAll(it)
                pendingInsertCount = it.size
            }

        }

        withContext(mainCoroutineDispatcher) {
            if (isPaused) {
                return@withContext
            }
            this@ShortsMainFragment.insertAdSlots()
        }

    }

    /**
     * Builds a URL array with one slot per list entry (null for other types) and enqueues a
     * one-time ShortsPreCachingService job with it under KEY_PRE_FETCH_SHORTS_VIDEO_URLS. Post
     * URLs come from a formatted string resource filled with the post id, trending videos use url
     * and fun videos use modifiedUrl. Exceptions and OutOfMemoryError are caught, so a failed
     * schedule never stops the caller from appending the batch.
     */
    private fun scheduleShortsPreCaching(activity: Activity, list: List<Any>?) {
        if (list.isNullOrEmpty()) return
        try {
            val map = mutableMapOf<String, Any?>()

            val urlsArray = arrayOfNulls<String>(list.size)
            // mapIndexed is used only for its index; the list it returns is discarded.
            list.mapIndexed { index, x ->
                when (x) {
                    is Post -> {
                        val str = activity.getString(2131951632)
                        urlsArray[index] = String.format(str, x.id)
                    }
                    is TrendVideoModel -> {
                        urlsArray[index] = x.url
                    }

                    is MyFunVideoModel -> {
                        urlsArray[index] = x.modifiedUrl

                    }

                    else -> {}
                }
            }

            map["KEY_PRE_FETCH_SHORTS_VIDEO_URLS"] = urlsArray

            val workRequest = OneTimeWorkRequestBuilder<ShortsPreCachingService>()
                .setInputData(workDataOf(*map.toList().toTypedArray()))
                .build()

            WorkManager.getInstance(activity)
                .enqueue(workRequest)

        } catch (e: Exception) {
            // scheduling is non-critical
        } catch (e: OutOfMemoryError) {
        }
    }

    /** Adds a page of gag posts to the feed (those without a playable video are dropped). */
    suspend fun addPosts(posts: ArrayList<Post>) = gagDataLoader(posts)

    /**
     * Filters the fetched page in place, schedules pre-caching of a copy, then appends on the main
     * dispatcher and applies ad slots unless paused; posts with no images object at all are kept.
     */
    private suspend fun gagDataLoader(posts: ArrayList<Post>) {
        // Drop posts that have images but no 460sv video
        val indexesToRemove = ArrayList<Int>()
        for (i in posts.indices) {
            val post = posts[i]
            val images = post.images
            if (images != null) {
                val string = images.image460sv
                if (string == null) {
                    indexesToRemove.add(i)
                }
            }
        }

        // Reverse order removal to prevent index shifting issues
        indexesToRemove.reverse()
        // Indexes [1, 3] are removed as 3 then 1, so index 1 still names the original element.
        for (index in indexesToRemove) posts.removeAt(index)


        if (posts.isNotEmpty()) {
            val preCacheList: ArrayList<Post> = try {
                val gson = Gson()
                val toJson = gson.toJson(posts)
                val listType = object : TypeToken<ArrayList<Post>>() {}.type
                gson.fromJson(toJson, listType)
            } catch (t: Exception) {
                ArrayList(posts)
            } catch (t: OutOfMemoryError) {
                ArrayList(posts)
            } catch (t: StackOverflowError) {
                ArrayList(posts)
            }

            withContext(mainCoroutineDispatcher) {
                scheduleShortsPreCaching(hostActivity, preCacheList)
            }
        }

        withContext(mainCoroutineDispatcher) {
            items.addAll(posts)
            pendingInsertCount = posts.size
            if (isPaused) {
                return@withContext
            }
            this@ShortsMainFragment.insertAdSlots()
        }

    }


    /**
     * Online, this continues from the source matching the type of items[0]; an empty feed starts
     * with the gag API, and a fragment opened from hot videos uses the trending list.
     */
    fun updateContent(showErrorToast: Boolean) {
        val viewBinding = binding
        val connected = internetController.isOnline()
        val  pagerList  =  items
        if (connected) {
            viewBinding.bottomBar.setVisibleOrGone(true)
            viewBinding.rightPanel.setVisibleOrGone(false)

            if (!isFromHotVideos) {
                if (pagerList.isNotEmpty()) {

                    val first = pagerList[0]
                    if (first is Post) {
                        getGagApiData()
                    } else if (first is TrendVideoModel) {
                        loadTrendData()
                    } else if (first is MyFunVideoModel) {
                        getFunApiData()
                    }
                } else {

                    getGagApiData()
                }
            } else {
                loadTrendData()
            }

        } else {
            // Offline with content, or on an explicit retry, a toast is shown, plus a no-internet
            // dialog on retry; offline with an empty feed on the first load shows rightPanel
            // instead.
            if (!pagerList.isEmpty() || showErrorToast) {
                if (showErrorToast) {
                    internetController.showNoInternetDialog(hostActivity, dialogUtils)
                }
                MediaUtils.showCustomToast(hostActivity, 2131952042)
            } else {
                viewBinding.rightPanel.setVisibleOrGone(true)
            }
        }

    }


    /**
     * Called when a load is requested offline; with nothing loaded it shows rightPanel, otherwise
     * it keeps the existing pages and shows a toast.
     */
    fun showEmptyOrError( ) {
        canLoadMore = false


        binding.bottomBar.setVisibleOrGone(false)

        if (items.isEmpty()) {
            binding.rightPanel.setVisibleOrGone(true)
        } else {
            MediaUtils.showCustomToast(hostActivity, 2131952042)
        }
    }


    /**
     * Rebuilds the adapter list from scratch instead of appending only the new batch.
     */
    fun insertAdSlots() {
        if (!this::shotsPagerAdapter.isInitialized) return
        if (pendingInsertCount <= 0) return // nothing to process

        // Rebuild the pager list: an ad page after the 1st and 3rd items, then after every second item
        val oldCount = shotsPagerAdapter.items.size
        shotsPagerAdapter.items.clear()

        val s1 =  items


        val a02 = mutableListOf<Any>()
        val iterator = s1.iterator()

        var counter =  0

        while (iterator.hasNext()) {
            val postsBatch = iterator.next()

            a02.add(postsBatch)

            // The rule places an ad after every item with an even index: five items give I0 ad I1
            // I2 ad I3 I4 ad, eight pages in all.
            if (counter == 0 || counter == 2) {
                a02.add("#ADDD")
            } else if (counter > 2 && (counter-2) % 2 == 0) {
                a02.add("#ADDD")
            }
            counter++
        }


        shotsPagerAdapter.items.addAll(a02)


        // items grows only at its end and the ad pattern depends only on the index, so the rebuilt
        // list begins with exactly the old pages and only the tail from oldCount is reported as
        // inserted.
        shotsPagerAdapter.notifyItemRangeInserted(oldCount, a02.size - oldCount)
        pendingInsertCount = 0
    }


    /**
     * Runs only when AdConfig.rewardEnabled; the loop is launched in the fragment's lifecycleScope
     * and is cancelled in onPause and onDestroy.
     */
    fun startPolling() {
        // Do not start a second refresh loop while one is still active
        if (refreshJob?.isActive != true && AdConfig.rewardEnabled) {
            refreshJob = lifecycleScope.launch {
                NativeAdRefreshLoop(this@ShortsMainFragment)
            }
        }
    }
}
