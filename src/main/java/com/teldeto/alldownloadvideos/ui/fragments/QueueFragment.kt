/*
 * Shows the download queue: it inflates and checks a layout, wires a RecyclerView to the injected
 * ProgressAdapter, and collects the SDK's progress flow while the view is started. Each emission
 * drops finished downloads, hands the rest to the adapter and switches between a placeholder panel
 * and the list. The binding lives from onCreateView until onDestroyView, and onViewCreated relies
 * on it already being set.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isGone
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.teldeto.alldownloadvideos.data.parsing.sheet.NavigationClickListener
import com.teldeto.alldownloadvideos.ui.adapters.ProgressAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DualLayoutBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import repositories.DownloaderRepository
import sdk.DownloaderSdk
import status.DownloadStatus
import androidx.viewbinding.ViewBindings

@AndroidEntryPoint
class QueueFragment : HiltInjectedQueueFragment() {
    class FragmentHolder(@JvmField val fragment: QueueFragment)

    val fragmentTag = "QueueFragment"

    @Inject
    lateinit var queueRepository: DownloaderSdk

    @Inject
    lateinit var downloaderRepository: DownloaderRepository

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses in onViewCreated depend on
     * that window.
     */
    private var binding: DualLayoutBinding? = null

    @Inject
    lateinit var queueRecyclerAdapter: ProgressAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(2131558524, null, false)
        // Every required view of the layout must be present; the first missing one is reported.
        var missingId = 2131361963
        // missingId moves to the next ID just before each lookup, so a null lookup leaves it
        // naming the failed view: if the first two views exist but the third does not, the third
        // ID is reported.
        if ((ViewBindings.findChildViewById<View>(view, 2131361963) as LinearLayoutCompat?) != null) {
            missingId = 2131362026
            val activePlaceHolder = ViewBindings.findChildViewById<View>(view, 2131362026) as ConstraintLayout?
            if (activePlaceHolder != null) {
                missingId = 2131362138
                if ((ViewBindings.findChildViewById<View>(view, 2131362138) as MaterialCardView?) != null) {
                    missingId = 2131362256
                    if ((ViewBindings.findChildViewById<View>(view, 2131362256) as Guideline?) != null) {
                        missingId = 2131362358
                        if ((ViewBindings.findChildViewById<View>(view, 2131362358) as ShapeableImageView?) != null) {
                            missingId = 2131362863
                            val itemList = ViewBindings.findChildViewById<View>(view, 2131362863) as RecyclerView?
                            if (itemList != null) {
                                missingId = 2131362901
                                if ((ViewBindings.findChildViewById<View>(view, 2131362901) as NestedScrollView?) != null) {
                                    missingId = 2131363057
                                    if ((ViewBindings.findChildViewById<View>(view, 2131363057) as MaterialTextView?) != null) {
                                        missingId = 2131363059
                                        if ((ViewBindings.findChildViewById<View>(view, 2131363059) as MaterialTextView?) != null) {
                                            // Only the root, the placeholder and the list go into
                                            // the binding; the other lookups are presence checks.
                                            // The cast fails if the layout's root is not a
                                            // ConstraintLayout.
                                            val binding = DualLayoutBinding(
                                                view as ConstraintLayout,
                                                activePlaceHolder,
                                                itemList
                                            )
                                            this.binding = binding
                                            return binding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns missingId into a readable resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the view hierarchy be released while the fragment instance itself stays alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside run, this is the binding. post defers the list setup to a later turn of the
        // message queue, while observeQueue starts at once, so the adapter may get its list before
        // it is attached.
        binding!!.run {
            itemList.post {
                setupQueueRecyclerView(this)
            }
        }
        observeQueue(binding!!)
    }

    /**
     * Runs in the view lifecycle scope, so it ends with the view; collection happens only while at
     * least STARTED, and collectLatest cancels an unfinished block when a newer list arrives.
     */
    private fun observeQueue(binding: DualLayoutBinding) = viewLifecycleOwner.lifecycleScope.launch {
        queueRepository.currentProgressContentsAsFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collectLatest { downloadedList ->
                Log.d(fragmentTag, "Progress : ${downloadedList.size}")
                // getOrNull keeps an empty list from throwing; the log then reads null.
                Log.d(fragmentTag, "Item : ${downloadedList.getOrNull(0)?.copy(url = "").toString()}")
                Log.d(fragmentTag, "-------------------------------------------")
                // Keeps unfinished entries: of three downloads with two at Success, one remains,
                // so the panel hides and the list shows; with none left, the panel shows and the
                // list is gone.
                val progressContents = downloadedList.filter {
                    it.status != DownloadStatus.Success
                }
                binding.panelLayout.isGone =
                    progressContents.isNotEmpty()
                binding.itemList.isGone =
                    progressContents.isEmpty()
                // Set again on every emission, replacing the previous listener.
                binding.panelLayout.setOnClickListener(NavigationClickListener(this@QueueFragment, 7))
                queueRecyclerAdapter.savedProgressList = progressContents
            }
    }

    private fun setupQueueRecyclerView(binding: DualLayoutBinding) {

        binding.itemList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = queueRecyclerAdapter
            // With no item animator, adapter updates appear without change animations.
            itemAnimator = null
        }
        queueRecyclerAdapter.clickListener = FragmentHolder(this)
    }
}
