/*
 * Shows one list of media items for an app code and a media code taken from the fragment
 * arguments, using a layout whose views are looked up by hand. onViewCreated reads both codes,
 * sets the empty-state text, and calls setUpAdapter only when the package for that app code is
 * installed. setUpAdapter configures the injected adapter, picks a grid or a linear layout,
 * collects the view model's state while the view is at least STARTED, and then starts the fetch.
 * The binding exists only between onCreateView and onDestroyView, so every binding!! use must stay
 * inside that window, and onPermissionGranted resumes a download the adapter left pending.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerStateBinding
import com.google.android.material.textview.MaterialTextView
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.apis.viewModel.FetchDataViewModel
import com.teldeto.alldownloadvideos.ui.adapters.WhatsAppVideoAdapter
import com.teldeto.alldownloadvideos.utils.MediaUtils
import com.teldeto.alldownloadvideos.apis.viewModel.getDataByType
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.AppState.setVisibleOrGone
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DownloadsFragment : DownloadsComponentFragment() {
    @Inject
    lateinit var wAVideoAdapter: WhatsAppVideoAdapter
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private var binding: RecyclerStateBinding? = null
    private val viewModel: FetchDataViewModel by viewModels()


    /**
     * These defaults match the getInt fallbacks in onViewCreated, and they remain in use when the
     * fragment has no arguments bundle.
     */
    private var appType = 9
    var dataType = 15
    /**
     * Does nothing if there is no pending model or the file is already downloaded. Above Android Q
     * it starts the download without checking again; on Q and below it checks storage permission
     * first, mapping media code 15 to 1, 16 to 2 and any other code to 3 (for example, mediaType
     * 16 checks getStoragePermission(2)).
     */
    override fun onPermissionGranted() {
        wAVideoAdapter.pendingModel?.let { mediaModel ->
            if (mediaModel.isFileDownloaded) return
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                wAVideoAdapter.pendingImage?.let {
                    wAVideoAdapter.startDownload(mediaModel, it)
                    return
                }
            } else {
                val granted = MediaUtils.hasPermission(
                    wAVideoAdapter.context, MediaUtils.getStoragePermission(
                        when (wAVideoAdapter.mediaType) {
                            15 -> 1
                            16 -> 2
                            else -> 3
                        }
                    )
                )
                if (granted) {

                    wAVideoAdapter.pendingImage?.let {
                        wAVideoAdapter.startDownload(mediaModel, it)
                    }
                }
            }
        }

    }

    override fun onPermissionDenied() {

    }


    // Clears the loading flag after a short delay
    private fun resetLoadingState() {
        // Runs in the fragment's scope rather than the view's, so a true loading flag becomes
        // false after 500 ms unless the fragment itself is destroyed first.
        lifecycleScope.launch {
            delay(500)
            AppState.loadingState.value = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The layout comes from the fragment's own layoutInflater with no parent, so the root's
        // layout params are not applied here.
        val view = layoutInflater.inflate(R.layout.recycler_state, null, false)
        // Holds the ID of the next view to look up, so the exception names the first view that is
        // absent; if the progress bar is missing, the message names R.id.progressBar.
        var missingId = R.id.contentLayout
        val container: LinearLayout? = view.findViewById(R.id.contentLayout)
        if (container != null) {
            missingId = R.id.progressBar
            val progressBar: ProgressBar? = view.findViewById(R.id.progressBar)
            if (progressBar != null) {
                missingId = R.id.recyclerView
                val recyclerView: RecyclerView? = view.findViewById(R.id.recyclerView)
                if (recyclerView != null) {
                    missingId = R.id.emptyText
                    val emptyText: MaterialTextView? = view.findViewById(R.id.emptyText)
                    if (emptyText != null) {
                        // The cast throws if the layout root is not a ConstraintLayout.
                        val rootView = view as ConstraintLayout
                        binding = RecyclerStateBinding(rootView, container, progressBar, recyclerView, emptyText)
                        return rootView
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from keeping destroyed views alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything in this block, including adapter setup, runs only when arguments are present;
        // without them, no list is ever shown.
        arguments?.let {
            appType =
                it.getInt("app_type", 9)

            dataType =
                it.getInt("data_type", 15)

            // App code 9 selects the plain strings, 10 the wab strings, and 11 or any other code
            // the gb strings. Media code 16 means video, 15 image and anything else audio, so app
            // 10 with media 16 shows no_video_wab_found.
            binding!!.emptyText.setText(
                when (appType) {
                    9 -> {
                        when (dataType) {
                            16 -> requireContext().getString(R.string.no_video_found)
                            15 -> requireContext().getString(R.string.no_image_found)
                            else -> requireContext().getString(R.string.no_audio_found)
                        }

                    }

                    10 -> {
                        when (dataType) {
                            16 -> requireContext().getString(R.string.no_video_wab_found)
                            15 -> requireContext().getString(R.string.no_image_wab_found)
                            else -> requireContext().getString(R.string.no_audio_wab_found)
                        }
                    }

                    11 -> {
                        when (dataType) {
                            16 -> requireContext().getString(R.string.no_video_gb_found)
                            15 -> requireContext().getString(R.string.no_image_gb_found)
                            else -> requireContext().getString(R.string.no_audio_gb_found)
                        }

                    }

                    else -> {
                        when (dataType) {
                            16 -> requireContext().getString(R.string.no_video_gb_found)
                            15 -> requireContext().getString(R.string.no_image_gb_found)
                            else -> requireContext().getString(R.string.no_audio_gb_found)
                        }
                    }
                }
            )
            // Codes 10 and any unlisted code both require com.whatsapp.w4b; if the package is
            // absent, the list stays unset.
            when (appType) {
                9 -> {
                    if (MediaUtils.isPackageInstalled(
                            requireContext(),
                            "com.whatsapp"
                        )
                    ) {
                        setUpAdapter()
                    }
                }

                10 -> {
                    if (MediaUtils.isPackageInstalled(
                            requireContext(),
                            "com.whatsapp.w4b"
                        )
                    ) {
                        setUpAdapter()
                    }
                }

                11 -> {
                    if (
                        MediaUtils.isPackageInstalled(
                            requireContext(),
                            "com.gbwhatsapp"
                        )
                    ) {
                        setUpAdapter()
                    }
                }

                else -> {
                    if (MediaUtils.isPackageInstalled(
                            requireContext(),
                            "com.whatsapp.w4b"
                        )
                    ) {
                        setUpAdapter()
                    }
                }
            }
        }



        // Each true value restarts the 500 ms reset, and the observer stops when the view is
        // destroyed.
        AppState.loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) {
                resetLoadingState()
            }
        }
    }

    private fun setUpAdapter() {
        // Throws if called when no view exists, because binding is null then.
        binding!!.apply {


            // The callback only gives the adapter a reference to this fragment, through which it
            // can later reach onPermissionGranted.
            val actionListener =
            object :
                DownloadsFragmentCallback {
                override val downloadsFragment = this@DownloadsFragment
            }
            // Despite its name, this holds the view's coroutine scope, so work the adapter starts
            // in it is cancelled with the view.
            val lifecycleOwner = viewLifecycleOwner.lifecycleScope
            wAVideoAdapter.apply {
                mediaType = dataType
                whatsAppType = appType
                fragmentCallback = actionListener
                this.lifecycleOwner = lifecycleOwner
            }

            recyclerView.apply {
                // A true grid preference gives two columns; otherwise items appear as a single
                // vertical list.
                if (pref.isGridWS) {
                    layoutManager = GridLayoutManager(
                        requireContext(), 2
                    )
                } else {

                    layoutManager = LinearLayoutManager(requireContext())
                }
                adapter = wAVideoAdapter

            }
            // flowWithLifecycle pauses collection below STARTED and resumes it on return, and the
            // view scope ends it when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.state.flowWithLifecycle(
                    viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED
                ).collect { state ->
                    if (state.isFetchingData) {
                        // While fetching, the spinner shows only if the adapter has no items yet,
                        // so a refresh over an existing list shows no spinner.
                        setVisibleOrGone(contentLayout, false)
                        setVisibleOrGone(progressBar, wAVideoAdapter.currentList.isEmpty())

                    } else {
                        // contentLayout holds the empty-state message, so it is shown only for an
                        // empty result, and its text is replaced by restart_app, overriding the
                        // text chosen in onViewCreated.
                        val data = state.mediaList
                        wAVideoAdapter.submitList(
                            data
                        )
                        setVisibleOrGone(progressBar, false)
                        setVisibleOrGone(contentLayout, data.isEmpty())
                        emptyText.apply {
                            if (data.isEmpty()) {


                                text = getString(R.string.restart_app)

                            }
                        }
                    }
                }
            }
        }
        // The fetch runs in viewModelScope, so it is not cancelled with the view, and every call
        // to setUpAdapter starts one more fetch.
        viewModel.viewModelScope.launch {
                                   viewModel.getDataByType(appType,dataType)
                                }


    }


    /**
     * Lets the adapter reach this page, to hand it a permission result.
     */
    interface DownloadsFragmentCallback {
        val downloadsFragment: DownloadsFragment
    }
}
