/*
 * Shows downloaded videos or images in a swipe-refresh screen and lets the user delete items or
 * drop them from the list. The data type from the arguments picks the media kind, the texts, and
 * which MediaStore collection a deletion targets. Loading goes through checkPermissionAndLoad,
 * which asks for write storage access on older Android before the view model fetches. The view
 * model's downloads flow then drives the panels through initCollectorsCoroutine. Shared AppState
 * signals switch the list layout and trigger reloads, and scrolling tells the parent whether its
 * pager may swipe.
 */
package com.teldeto.alldownloadvideos.ui.fragments.downloads

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldeto.alldownloadvideos.ui.adapters.DownloadsAdapter
import com.teldeto.alldownloadvideos.ui.adapters.MenuActionListener
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.SelectionListener
import com.teldeto.alldownloadvideos.utils.MediaUtils
import com.teldeto.alldownloadvideos.utils.Video2
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SwipeRefreshBinding
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.MediaType

@AndroidEntryPoint
class DownloadsFragment : DownloadedMediaComponentFragment() {

    val viewModel: DownloadsViewModel by viewModels()
    private var viewPagerEnableListener: SelectionListener? = null
    /**
     * Defaults to 1 for videos. Type 3 selects images; type 2 only changes the texts and still
     * loads videos.
     */
    var dataType = 1

    @Inject
    lateinit var binding: SwipeRefreshBinding

    @Inject
    lateinit var permissionsHelper: PermissionsHelper

    @Inject
    lateinit var downloadAdapter: DownloadsAdapter
    private var permissionStatus = ""

    /**
     * Override hook that loads media as soon as access is reported granted.
     */
    override fun onPermissionGranted() {
        loadMedia()
    }

    /**
     * The isInitialized guard covers a call that comes before the injected binding is set. It
     * shows bottomLayout and hides topLayout.
     */
    override fun onPermissionDenied() {
        if (::binding.isInitialized) {
            AppState.setVisibleOrGone(binding.bottomLayout, true)
            AppState.setVisibleOrGone(binding.topLayout, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view comes from the injected binding, so the inflater and container go unused.
        return binding.root
    }

    private fun checkPermissionAndLoad() {
        // On Android 10 and below, the permission is kept only if it is not yet held. On newer
        // versions, or once granted, it becomes null, which hasPermission treats as granted. For
        // example, API 29 without a grant launches the request, while API 33 goes straight to
        // loadMedia.
        val permissionToCheck = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE.takeIf { !permissionsHelper.hasPermission(it) }
        } else {
            null
        }

        if (!permissionsHelper.hasPermission(permissionToCheck)) {
            // Only reached with a non-null permission, because a null one always passes
            // hasPermission.
            permissionLauncher.launch(permissionToCheck!!)
        } else {
            loadMedia()
        }
    }

    fun onActionClick() = checkPermissionAndLoad()

    override fun onResume() {
        super.onResume()
        // Rechecks on each resume, so a grant made in system settings loads media on return;
        // after a refusal it asks again only from the action button.
        if (permissionStatus == "" || permissionsHelper.hasPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) checkPermissionAndLoad()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent fragment must implement SelectionListener, or this cast throws.
        viewPagerEnableListener = parentFragment as SelectionListener
        arguments?.let { bundle ->
            dataType = bundle.getInt("data_type", 1)
            downloadAdapter.mediaType = dataType
            downloadAdapter.contentType = when (dataType) {
                3 -> MediaType.Image
                1 -> MediaType.Video
                else ->  MediaType.Video
            }
            // Each type passes its own code to MediaUtils for the empty and title strings, and
            // these codes differ from dataType: type 3 passes 1 and type 1 passes 2.
            when (dataType) {
                3 -> {
                    binding.emptyText.setText(getString(MediaUtils.getMediaTitleResIdForType(1)))
                    binding.titleText.setText(getString(MediaUtils.getMediaTitleResId(1)))
                }

                2 -> {
                    binding.emptyText.setText(getString(MediaUtils.getMediaTitleResIdForType()))
                    binding.titleText.setText(getString(MediaUtils.getMediaTitleResId(action = 0)))
                }

                1 -> {
                    binding.emptyText.setText(getString(MediaUtils.getMediaTitleResIdForType(2)))
                    binding.titleText.setText(getString(MediaUtils.getMediaTitleResId(2)))
                }

                else -> {
                    binding.emptyText.setText(getString(MediaUtils.getMediaTitleResIdForType()))
                    binding.titleText.setText(getString(MediaUtils.getMediaTitleResId()))
                }
            }
        }
        // While this view is alive, any loading flag set to true is reset to false after 500 ms.
        AppState.loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(500)
                    AppState.loadingState.value = false
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected on the view lifecycle. loadData emits null before each fetch, which shows
            // the progress (or permission) panel; an empty list shows the empty panel.
            initCollectorsCoroutine()
        }

        // The empty listener still makes the panel clickable, so it absorbs taps.
        binding.topLayout.setOnClickListener {
        }

        updateLayoutManager()

        AppState.layoutModeChanged.observe(viewLifecycleOwner) {
            updateLayoutManager()
        }
        AppState.downloadsRefreshed.observe(viewLifecycleOwner) {
            updateProgress()
        }

        // Gives the adapter the view's lifecycle scope, which is cancelled together with the view.
        downloadAdapter.lifecycleOwner = viewLifecycleOwner.lifecycleScope
        downloadAdapter.listener = object : MenuActionListener {
            override fun onItemAction(video: Video2, position: Int) {
                val mediaId = video.id
                try {
                    // Below Android 11 this path builds no delete request, so the action does
                    // nothing there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // Stored before the system dialog opens, because the delete launcher's
                        // result callback carries no position.
                        pendingDeletePosition = position
                        // The user has to confirm the deletion through the system dialog
                        if (dataType == 3) {
                            // The item id is appended to the images collection URI, so id "42"
                            // gives a content URI ending in /42.
                            val deleteRequest = MediaStore.createDeleteRequest(
                                hostActivity.contentResolver,
                                listOf(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaId))
                            )
                            deleteLauncher.launch(IntentSenderRequest.Builder(deleteRequest.intentSender).build())
                            return
                        }
                        val deleteRequest = MediaStore.createDeleteRequest(
                            hostActivity.contentResolver,
                            listOf(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaId))
                        )
                        deleteLauncher.launch(IntentSenderRequest.Builder(deleteRequest.intentSender).build())
                    }
                } catch (e: Exception) {
                }
            }

            override fun onItemMoreClick(position: Int) {
                // A position outside the adapter list, or downloads not loaded yet, ends the call
                // without a change.
                val model = downloadAdapter.currentList.getOrNull(position) ?: return
                val downloads = viewModel.downloads.value ?: return
                val list = downloads.toMutableList()
                // Matches on URI or path, and only the first matching entry is removed.
                val index = list.indexOfFirst { it.uri == model.uri || it.path == model.path }
                if (index != -1) {
                    list.removeAt(index)
                }
                // Writes the view model's flow directly, so the item disappears without a new
                // fetch.
                viewModel.mutableDownloads.update { list }
            }
        }

        binding.recyclerList.adapter = downloadAdapter


        binding.recyclerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Dragging stops the parent's page swiping and idle allows it again. Settling
                // leaves the setting as it is.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        viewPagerEnableListener?.onSelectionChanged(true)
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        viewPagerEnableListener?.onSelectionChanged(false)
                    }
                }
            }
        })


        // Pull-to-refresh uses updateProgress, the same path as the downloadsRefreshed signal.
        binding.emptyRefreshLayout.setOnRefreshListener {
            updateProgress()
        }


        binding.actionButton.setOnClickListener {
            checkPermissionAndLoad()
        }

    }

    /**
     * Type 3 loads images and every other type loads videos.
     */
    fun loadMedia() {
        when (dataType) {
            3 -> {
                viewModel.loadData(MediaType.Image)

            }

            else -> {
                viewModel.loadData(MediaType.Video)
            }
        }
    }

    private fun updateProgress() {
        try {
            if (::downloadAdapter.isInitialized) {
                // The spinner shows only while the adapter holds no items, so refreshing a filled
                // list stays silent.
                AppState.setVisibleOrGone(binding.progressBar, downloadAdapter.currentList.isEmpty())

                // Only types 1 and 3 fetch again here; for any other type this only sets the
                // spinner.
                when (dataType) {
                    1 -> {
                        viewModel.loadData(MediaType.Video)
                    }

                    3 -> {
                        viewModel.loadData(MediaType.Image)

                        return
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            loadMedia()
        } else {
            // Remembering the refusal stops onResume from asking again on its own.
            permissionStatus = "denied"
        }
    }

    private val deleteLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) {
    }

    private var pendingDeletePosition = -1


    private fun updateLayoutManager() {
        if (::downloadAdapter.isInitialized) {
            binding.apply {
                // The grid preference is read on every call, so a layoutModeChanged signal
                // switches between two columns and a single column.
                if (pref.isGridDownload()) {
                    recyclerList.layoutManager = GridLayoutManager(this@DownloadsFragment.hostActivity, 2)
                } else {
                    recyclerList.layoutManager =
                        LinearLayoutManager(this@DownloadsFragment.hostActivity)
                }
            }
        }
    }
}
