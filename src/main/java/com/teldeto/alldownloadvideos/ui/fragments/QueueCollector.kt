/*
 * Shows the downloads that have not finished successfully, collected from the downloader SDK's
 * in-progress flow into the injected queue adapter. Each emission is logged and filtered to drop
 * Success items, and the result drives visibility: an empty result shows the panel and hides the
 * list, and a non-empty one does the reverse. Collection starts in onViewCreated and runs in the
 * view lifecycle scope, after onCreateView has set the binding.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.teldeto.alldownloadvideos.data.parsing.sheet.NavigationClickListener
import com.teldeto.alldownloadvideos.ui.adapters.QueueAdapter
import com.teldeto.alldownloadvideos.utils.AppState
import app.binding.DualLayoutBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import sdk.DownloaderSdk
import status.DownloadStatus

class QueueFragment : ComponentFragment() {
    @Inject lateinit var downloaderSdk: DownloaderSdk

    @Inject lateinit var queueAdapter: QueueAdapter

    private val logTag = "QueueFragment"

    private var _binding: DualLayoutBinding? = null
    /**
     * Throws if read before onCreateView has set the binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DualLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.itemList.adapter = queueAdapter
        initCollectors()
    }

    private fun initCollectors() {
        with(binding) {
            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels unfinished handling of the previous list when a newer one
                // arrives.
                downloaderSdk.progressManager.getInProgressVideos().collectLatest { downloadedList ->
                    Log.d(logTag, "Progress : ${downloadedList.size}")
                    Log.d(logTag, "Item : ${downloadedList.getOrNull(0)?.copy(videoUrl = "").toString()}")
                    Log.d(logTag, "-------------------------------------------")
                    // Keeps every status except Success, so items in any other status remain in
                    // the queue.
                    val inProgressList = downloadedList.filter {
                        it.status != DownloadStatus.Success
                    }
                    AppState.setVisibilityFlag(panelLayout, inProgressList.isEmpty())
                    itemList.visibility = if (inProgressList.isEmpty()) View.GONE else View.VISIBLE

                    // The listener is reassigned on every emission, replacing the previous one.
                    panelLayout.setOnClickListener(NavigationClickListener(this@QueueFragment, 7))
                    queueAdapter.submitList(inProgressList)
                }
            }
        }
    }
}
