/*
 * Shows the opened tabs in a two-column grid, feeding the injected adapter from a tabs DAO flow
 * chosen by the "data_type" fragment argument. Mode 0 observes the sorted tabs and keeps
 * AppState's current tab in step with the first row. Mode 1 observes all tabs only while the view
 * is started, and shows a header when there are none. Each emission records the count, submits the
 * list and hides the loading indicator. The view binding exists only between onCreateView and
 * onDestroyView, and collection runs in the view lifecycle scope, so it stops with the view.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsTable
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsViewModel
import com.teldeto.alldownloadvideos.ui.adapters.OpenedTabsAdapter
import com.teldeto.alldownloadvideos.utils.AppState
import app.binding.RecyclerContentBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class OpenedTabsFragment : OpenedTabsComponentFragment() {
    @Inject
    lateinit var openTabsAdapter: OpenedTabsAdapter

    val viewModel by viewModels<TabsViewModel>()

    private var binding: RecyclerContentBinding? = null
    private var listener: FragmentTag? = null

    private var dataType = 0
    val tabMode get() = dataType
    var tabCount = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = RecyclerContentBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity must implement FragmentTag, otherwise this cast throws
        // ClassCastException.
        listener = hostActivity as FragmentTag
        openTabsAdapter.listener = object : OpenedTabsAdapter.OpenTabListener {
            override val fragment = this@OpenedTabsFragment

            override fun onOpenTabClick(tabs: TabsTable) {
            }

            override fun onOptionsClick(tabs: TabsTable) {
            }

        }
        binding!!.itemList.layoutManager = GridLayoutManager(requireContext(), 2)
        binding!!.itemList.adapter = openTabsAdapter

        // Without arguments nothing is observed and the loading indicator is never shown. A
        // data_type other than 0 or 1 shows the indicator and leaves it visible, because neither
        // branch collects.
        arguments?.let {
            AppState.setVisibleOrGone(binding!!.loadingProgress, true)
            dataType = it.getInt("data_type", 0)

            viewLifecycleOwner.lifecycleScope.launch {
                if (dataType == 0) {
                    viewModel.tabsDao.observeTabsSorted().collectLatest {
                        tabCount = it.size
                        if (it.isNotEmpty()) {
                            val tabs: TabsTable = it[0]
                            // The isPlaying flag is consumed once: it is reset, and the first tab
                            // becomes AppState's opened tab and is marked active.
                            if (AppState.isPlaying) {
                                AppState.isPlaying = false
                                AppState.openedTabDao = tabs
                                AppState.openedTabDao!!.isActive = true
                            } else {
                                // Otherwise the first tab is flagged active only when its id
                                // matches the stored opened tab, e.g. stored id 5 and first row id
                                // 5.
                                if (AppState.openedTabDao != null && AppState.openedTabDao!!.id
                                    == tabs.id
                                ) {
                                    tabs.isActive = true
                                }
                            }
                            // A lone tab is also marked selected.
                            if (it.size == 1) tabs.isSelected = true
                        }
                        openTabsAdapter.submitList(it)
                        AppState.setVisibleOrGone(binding!!.loadingProgress, false)
                    }

                } else if (dataType == 1) {
                    // flowWithLifecycle suspends collection when the view lifecycle drops below
                    // STARTED and resumes it on return.
                    viewModel.tabsDao.observeAllTabs().flowWithLifecycle(
                        viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED
                    ).collectLatest {
                        tabCount = it.size
                        if (it.isNotEmpty()) {
                            // The header is visible only when there are no tabs.
                            binding!!.headerLayout.visibility = View.GONE
                            val tabs: TabsTable = it[0]
                            if (AppState.openedTabDao != null && AppState.openedTabDao!!.id
                                == tabs.id
                            ) tabs.isActive = true
                        } else binding!!.headerLayout.visibility = View.VISIBLE
                        openTabsAdapter.submitList(it)
                        AppState.setVisibleOrGone(binding!!.loadingProgress, false)
                    }
                }
            }
        }
    }
}
