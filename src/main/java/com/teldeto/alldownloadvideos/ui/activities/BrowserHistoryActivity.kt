/*
 * Lists browser history in date sections and routes taps on its entries to the browser. Setup
 * happens only when AppState.openedTabDao is set. For a tab whose isIncognitoTab is 0, it wires
 * the list, collects the history table's change flow and regroups every emission through
 * groupByDate into Today, Yesterday and Other sections; for any other value it shows the warning
 * view instead. An empty history also requests the banner. Adapter callbacks pick an action by id:
 * -1 opens the browser, -2 clears history, and any other id opens that entry's URL.
 */
package com.teldeto.alldownloadvideos.ui.activities

import ads.AdConfig.showRewardOnHome
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldeto.alldownloadvideos.ads.bannerAds.BaseBannerActivity
import com.teldeto.alldownloadvideos.data.db.history.HistoryTable
import com.teldeto.alldownloadvideos.data.db.history.HistoryViewModel
import com.teldeto.alldownloadvideos.ui.adapters.HistoryAdapter
import com.teldeto.alldownloadvideos.utils.applyDefaultLayer
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.setVisibleOrGone
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LoadingListBinding
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BrowserHistoryActivity : Hilt_BrowserHistoryActivity() {

    /**
     * Inflated on the first getBinding call and reused after that; NONE skips locking, which holds
     * while access stays on the main thread.
     */
    private val lazyBinding by lazy(LazyThreadSafetyMode.NONE) { LoadingListBinding.inflate(layoutInflater) }
    fun getBinding(): LoadingListBinding {
        return lazyBinding
    }

    @Inject
    lateinit var browserHistoryAdapter: HistoryAdapter
    val viewModel: HistoryViewModel by viewModels()
    /**
     * Remembers the last visibility passed to loadBanner, so repeated true calls load the ad once,
     * and a false call lets the next true call load it again.
     */
    private var bannerShown = false
    private lateinit var currentDate: Calendar
    /**
     * Scratch buckets shared by every groupByDate call and cleared at its start, so calls must not
     * overlap.
     */
    private val todayItems = arrayListOf<HistoryTable>()
    private val yesterdayItems = arrayListOf<HistoryTable>()
    private val olderItems = arrayListOf<HistoryTable>()
    fun loadBanner(isVisible: Boolean) {
        if (!bannerShown) {
            loadBannerAd(
                "KEY_FOR_HISTORY_BANNER", showRewardOnHome && isVisible, getBinding().btn, "download_tab",
                onAdStateChanged = { getBinding().btn.setVisibleOrGone(isVisible) }
            )
        }
        bannerShown = isVisible
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)
        // Captured once, so Today and Yesterday are measured from the day the screen opened, not
        // from when each list arrives.
        currentDate = Calendar.getInstance()
        getBinding().root.applyDefaultLayer()
        val binding = getBinding()
        val avatar = binding.avart
        val logo = binding.ILogo
        val rootContent = binding.warning
        avatar.setOnClickListener { onBackPressed() }
        binding.historyDel.setOnClickListener(ToolbarClickListener(this, 0))
        val tab = AppState.openedTabDao
        // With no tab recorded, neither branch runs: only the back and delete buttons are wired,
        // and the list stays empty.
        if (tab != null) {
            if (tab.isIncognitoTab == 0) {
                rootContent.visibility = View.GONE
                logo.visibility = View.VISIBLE
                binding.ILogo.setOnClickListener {
                    startActivity(Intent(activityContext, MainActivity::class.java).apply {
                        putExtra("FromToHome", true)
                    })
                }
                binding.list.apply {
                    layoutManager = LinearLayoutManager(activityContext)
                    adapter = browserHistoryAdapter
                }
                var fromMostVisited = false
                // Read once from the launch intent, defaulting to false, and passed along with
                // every list the adapter receives.
                intent?.extras?.let { fromMostVisited = it.getBoolean("fromMostVisited", false) }
                lifecycleScope.launch {
                    // Every emission from the table hides the progress bar, including the one that
                    // clear-all (-2) shows, then regroups the full list.
                    viewModel.historyTableDao.observeChanges().collectLatest { list ->
                        binding.progressBar.setVisibleOrGone(false)
                        val grouped = groupByDate(list)
                        if (grouped.isNotEmpty()) {
                            browserHistoryAdapter.setHistoryList(grouped, fromMostVisited)
                        } else {
                            browserHistoryAdapter.setHistoryList(grouped, fromMostVisited)
                            loadBanner(true)
                        }
                    }
                }

                browserHistoryAdapter.historyListener = { historyId, url ->
                    when (historyId) {
                        -1L -> {
                            getBinding().loadingContainer.setVisibleOrGone(true)
                            startActivity(Intent(
                                activityContext, ReplacingActivity::class.java
                            ).apply {
                                putExtra("destination", "browser")
                            })
                            // Closes the history screen after launching the browser, so this
                            // screen leaves the back stack.
                            finishAfterTransition()
                        }

                        -2L -> {
                            lifecycleScope.launch {
                                getBinding().progressBar.setVisibleOrGone(true)
                                viewModel.deleteAll()
                                delay(200)
                            }
                        }

                        else -> {
                            startActivity(Intent(
                                activityContext, ReplacingActivity::class.java
                            ).apply {
                                putExtra("destination", "browser")
                                putExtra(
                                    "url", url
                                )
                            })
                            finishAfterTransition()
                        }
                    }
                }
                // Returning here skips the incognito layout below, which applies only when a tab
                // exists whose isIncognitoTab is not 0.
                return
            }
            rootContent.visibility = View.VISIBLE
            logo.visibility = View.INVISIBLE
        }
    }

    /**
     * Splits the list by each entry's creation day and puts a header entry built from a label in
     * front of each non-empty group. Example: 2 entries from today, none from yesterday and 3
     * older ones give 7 rows: Today, 2 entries, Other, 3 entries. Order within a group follows the
     * input. If currentDate is unset, every bucket stays empty and an empty list comes back, just
     * as it does on any exception.
     */
    fun groupByDate(list: List<HistoryTable>): ArrayList<HistoryTable> {
        try {
            todayItems.clear()
            yesterdayItems.clear()
            olderItems.clear()

            if (::currentDate.isInitialized) {
                val current = currentDate
                // Previous calendar day, also across a year boundary
                val yesterday = (current.clone() as Calendar).apply {
                    add(Calendar.DAY_OF_YEAR, -1)
                }

                for (item in list) {
                    val createdTime = item.dateTime
                    val createdDate = Calendar.getInstance().apply {
                        timeInMillis = createdTime
                    }

                    when {
                        // Both year and day of year must match, since day of year alone repeats
                        // every year.
                        createdDate.get(Calendar.YEAR) == current.get(Calendar.YEAR) && createdDate.get(
                            Calendar.DAY_OF_YEAR
                        ) == current.get(Calendar.DAY_OF_YEAR) -> {
                            todayItems.add(item)
                        }
                        createdDate.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && createdDate.get(
                            Calendar.DAY_OF_YEAR
                        ) == yesterday.get(Calendar.DAY_OF_YEAR) -> {
                            yesterdayItems.add(item)
                        }
                        else -> {
                            olderItems.add(item)
                        }
                    }
                }
            }
            val finalList = ArrayList<HistoryTable>()

            if (todayItems.isNotEmpty()) {
                finalList.add(HistoryTable("Today"))
                finalList.addAll(todayItems)
            }

            if (yesterdayItems.isNotEmpty()) {
                finalList.add(HistoryTable("Yesterday"))
                finalList.addAll(yesterdayItems)
            }

            if (olderItems.isNotEmpty()) {
                finalList.add(HistoryTable("Other"))
                finalList.addAll(olderItems)
            }

            return finalList
        } catch (e: Exception) {
            return arrayListOf()
        }
    }

    companion object {
        const val NO_OP_CODE = 0
    }
}
