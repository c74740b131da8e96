/*
 * Shows one private folder's media list, chosen by a "data_type" argument, in a RecyclerView with
 * a loading bar and an empty-state header. onCreateView inflates the layout by hand and builds a
 * RelativeListBinding, throwing if any required view is absent. onViewCreated wires the injected
 * adapter, starts the matching repository load if none is running, collects the view model's state
 * while STARTED, and only then calls getDataByType. The binding exists only between onCreateView
 * and onDestroyView.
 */
package com.teldeto.alldownloadvideos.ui.fragments.private_folder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.apis.repository.DownloadModelMapper
import com.teldeto.alldownloadvideos.apis.viewModel.FetchDataViewModel
import com.teldeto.alldownloadvideos.ui.adapters.MenuActionListener
import com.teldeto.alldownloadvideos.ui.adapters.PrivateVideosAdapter
import com.teldeto.alldownloadvideos.utils.Video2
import com.teldeto.alldownloadvideos.utils.setVisibleOrGone
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RelativeListBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.MediaType

@AndroidEntryPoint
class PrivateVideosFragment : PrivateVideosComponentFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after its
     * view is destroyed; onViewCreated's !! relies on onCreateView having succeeded.
     */
    private var binding: RelativeListBinding? = null
    private val videoList = ArrayList<Video2>()
    private val viewModel: FetchDataViewModel by viewModels()
    @Inject
    lateinit var privateVideosAdapter: PrivateVideosAdapter
    /**
     * Used when there are no arguments; 6 and 7 are matched explicitly, and any other value falls
     * into the images branches below.
     */
    private var dataType = 7

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and attachToRoot false, leaving attachment to the fragment
        // manager.
        val root: View = layoutInflater.inflate(R.layout.relative_list, null, false)
        val headerLayout: LinearLayout? = root.findViewById(R.id.header_layout)
        val loadingProgress: ProgressBar? = root.findViewById(R.id.loading_progress)
        val itemList: RecyclerView? = root.findViewById(R.id.item_list)
        val emptyText: MaterialTextView? = root.findViewById(R.id.empty_text)
        // Returns the id of the first missing view in this order; only when all four are found
        // does the else branch build the binding and return, so reaching the throw below means a
        // view was missing.
        val missingId = when {
            headerLayout == null -> R.id.header_layout
            loadingProgress == null -> R.id.loading_progress
            itemList == null -> R.id.item_list
            emptyText == null -> R.id.empty_text
            else -> {
                // The root must be a RelativeLayout, otherwise the cast throws.
                binding = RelativeListBinding(
                    root as RelativeLayout,
                    headerLayout,
                    loadingProgress,
                    itemList,
                    emptyText
                )
                return binding!!.root
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = binding!!

        viewBinding.itemList.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.itemList.adapter = privateVideosAdapter
        arguments?.let {
            // getInt yields 0 for a missing key, so arguments without "data_type" select the
            // images branch, while absent arguments keep 7.
            dataType = it.getInt("data_type")
            privateVideosAdapter.folderType = dataType
        }
        // Gives the adapter the view's scope, so its coroutines end with the view.
        privateVideosAdapter.lifecycleOwner = viewLifecycleOwner.lifecycleScope
        privateVideosAdapter.deleteListener = object : MenuActionListener {
            override fun onItemMoreClick(position: Int) {
                // The position indexes the adapter's current list; the item is always mapped as
                // MediaType.Video, whatever dataType is.
                viewModel.removeDownload(
                    dataType, DownloadModelMapper.toDownloadsModel(
                        privateVideosAdapter.currentList[position],
                        MediaType.Video
                    )
                )
            }

            // Intentionally empty; only the more-click deletes.
            override fun onItemAction(video: Video2, position: Int) {}
        }

        // Start loading the folder's items unless a load is already running
        when (dataType) {
            6 -> {
                val repository = viewModel.repository
                val musicState = repository.privateMusicState
                // The flag is set before launching, so a recreated view seeing isFetchingData true
                // starts no second load; repository.scope lets the load outlive this view. The
                // same pattern repeats for videos and images.
                if (!musicState.value.isFetchingData) {
                    musicState.update { it.copy(isFetchingData = true) }
                    repository.scope.launch { repository.loadPrivateMusic() }
                }
            }

            7 -> {
                val repository = viewModel.repository
                val videosState = repository.privateVideosState
                if (!videosState.value.isFetchingData) {
                    videosState.update { it.copy(isFetchingData = true) }
                    repository.scope.launch { repository.loadPrivateVideos() }
                }
            }

            else -> {
                val repository = viewModel.repository
                val imagesState = repository.privateImagesState
                if (!imagesState.value.isFetchingData) {
                    imagesState.update { it.copy(isFetchingData = true) }
                    repository.scope.launch { repository.loadPrivateImages() }
                }
            }
        }

        // flowWithLifecycle pauses collection below STARTED, and collectLatest drops work for a
        // state superseded by a newer one.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { state ->
                    if (state.isFetchingData) {
                        viewBinding.headerLayout.setVisibleOrGone(show = false)
                        // The spinner shows only when nothing is listed yet, so a reload over
                        // existing items keeps them visible.
                        viewBinding.loadingProgress.setVisibleOrGone(privateVideosAdapter.currentList.isEmpty())
                    } else {
                        val videos = state.mediaList
                        privateVideosAdapter.submitList(videos)
                        viewBinding.loadingProgress.setVisibleOrGone(show = false)
                        // The header appears only for an empty result, and its text is chosen by
                        // dataType below.
                        viewBinding.headerLayout.setVisibleOrGone(videos.isEmpty())
                        if (videos.isEmpty()) {
                            when (dataType) {
                                6 -> {
                                    viewBinding.emptyText.text = getString(R.string.no_private_music)
                                }

                                7 -> {
                                    viewBinding.emptyText.text = getString(R.string.no_private_video)
                                }

                                else -> {
                                    viewBinding.emptyText.text = getString(R.string.no_private_image)
                                }
                            }
                        }
                    }
                }
        }
        // Requests data for this folder type; results reach the UI only through the collector
        // launched above.
        viewModel.getDataByType(dataType)
    }
}
