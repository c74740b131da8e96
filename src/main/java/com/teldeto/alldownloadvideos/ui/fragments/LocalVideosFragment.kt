/*
 * Lists the device's local videos and loads them only once the storage or media permission for the
 * running Android version is granted. onResume calls requestStoragePermission whenever
 * currentQuery is empty; a grant leads through checkPermissionAndLoad to loadVideos, which asks
 * FetchDataViewModel to fetch external videos. The collector started in onViewCreated turns each
 * state into adapter items and shows or hides the header, spinner and empty message. On Android
 * 11+ a delete goes through a MediaStore delete request, and pendingDeletePosition links the item
 * listener to the launcher callback, which reloads the list after a confirmed delete.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.apis.repository.DownloadModelMapper
import com.teldeto.alldownloadvideos.apis.viewModel.FetchDataViewModel
import com.teldeto.alldownloadvideos.ui.adapters.DownloadsAdapter
import com.teldeto.alldownloadvideos.ui.adapters.MenuActionListener
import com.teldeto.alldownloadvideos.ui.fragments.downloads.PermissionsHelper
import com.teldeto.alldownloadvideos.utils.SelectionListener
import com.teldeto.alldownloadvideos.utils.MediaUtils
import com.teldeto.alldownloadvideos.utils.Video2
import com.teldeto.alldownloadvideos.utils.adscontroller.MediaPermissionChecker
import callbacks.MediaAccessCallback
import com.teldeto.alldownloadvideos.utils.setVisibleOrGone
import com.teldeto.alldownloadvideos.utils.AppState
import app.binding.ListStateBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import model.MediaType
import java.util.ArrayList
import javax.inject.Inject

public class LocalVideosFragment : LocalVideosComponentFragment() {

    /**
     * Set in onViewCreated by casting parentFragment, so the parent must implement
     * SelectionListener or that cast throws a ClassCastException.
     */
    lateinit var viewPagerEnableListener: SelectionListener
    private val TAG = "LocalVideosFragment"
    val viewModel: FetchDataViewModel by viewModels()


    @Inject
    lateinit var binding: ListStateBinding

    @Inject
    public lateinit var permissionsHelper: PermissionsHelper

    @Inject
    public lateinit var downloadAdapter: DownloadsAdapter


    val videoList = ArrayList<Video2>()
    /**
     * While this is empty, every onResume asks for the permission again; a non-empty query skips
     * that step.
     */
    var currentQuery: String = ""
    /**
     * Holds -1 when no delete is pending; onItemAction sets it before launching the system delete
     * request.
     */
    private var pendingDeletePosition: Int = -1


    /**
     * Registered as a property initializer, so registration happens when the fragment is
     * constructed, which the Activity Result API requires. Any result other than RESULT_OK leaves
     * pendingDeletePosition as it is and does not reload.
     */
    private val deleteRequestLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && pendingDeletePosition != -1) {
            pendingDeletePosition = -1
            loadVideos()
        }
    }

    override fun onPermissionGranted() {
        checkPermissionAndLoad()
    }

    override fun onPermissionDenied() {
        // The binding is injected, so it may not be set yet; on denial the footer is shown and the
        // header hidden.
        if (::binding.isInitialized) {
            binding.footerLayout.setVisibleOrGone(true)
            binding.headerLayout.setVisibleOrGone(false)
        }
    }

    /**
     * Requests storage permission; Android 14+ goes through [MediaPermissionChecker].
     */
    fun requestStoragePermission(backBTN: Boolean) {

        // Android 14+ asks through MediaPermissionChecker first and falls back to checkAndRequestPermission only
        // on denial; older versions go straight to checkAndRequestPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            MediaPermissionChecker.checkMediaPermission(
                hostActivity,
                object : MediaAccessCallback {
                    override fun onResult(status: Int, partial: Boolean) {
                        // Only status 0 counts as a grant, and the partial flag is not read; any
                        // other status falls back to checkAndRequestPermission with the same
                        // backBTN.
                        if (status == 0) this@LocalVideosFragment.onPermissionGranted()
                        else checkAndRequestPermission(backBTN)
                    }


                }
            )

        } else {
            checkAndRequestPermission(backBTN)
        }
    }



    /**
     * Hides the footer and then checks the permissions for the running API level, calling
     * loadVideos only if they pass. On 34+ either full READ_MEDIA_VIDEO or user-selected partial
     * access is enough, on 33 READ_MEDIA_VIDEO is needed, and below 33 both read and write storage
     * are needed. If the check fails, nothing loads and the footer stays hidden; any exception is
     * swallowed.
     */
    fun checkPermissionAndLoad() {
        try {
            if (::binding.isInitialized) {
                binding.footerLayout.setVisibleOrGone(false)
                when {
                    // Android 14+ (API 34+)

                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                        val hasFullAccess = ContextCompat.checkSelfPermission(
                            hostActivity, Manifest.permission.READ_MEDIA_VIDEO
                        ) == PackageManager.PERMISSION_GRANTED

                        val hasPartialAccess = ContextCompat.checkSelfPermission(
                            hostActivity,
                            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                        ) == PackageManager.PERMISSION_GRANTED

                        if (hasFullAccess || hasPartialAccess) {
                            loadVideos()
                        }
                    }

                    // Android 13+ (API 33+)
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                        val hasVideoPermission = ContextCompat.checkSelfPermission(
                            hostActivity, Manifest.permission.READ_MEDIA_VIDEO
                        ) == PackageManager.PERMISSION_GRANTED

                        if (hasVideoPermission) {
                            loadVideos()
                        }
                    }


                    else -> {
                        val hasReadPermission = ContextCompat.checkSelfPermission(
                            hostActivity, Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED

                        val hasWritePermission = ContextCompat.checkSelfPermission(
                            hostActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED

                        if (hasReadPermission && hasWritePermission) {
                            loadVideos()
                        }
                    }
                }
            }
        } catch (e: Exception) {

        }

    }


    /**
     * Does nothing until the adapter is injected. Accessing binding before injection would throw,
     * and that exception lands in the empty catch.
     */
    private fun loadVideos() {
        try {
            with(binding) {
                if (this@LocalVideosFragment::downloadAdapter.isInitialized) {
                    // The spinner is shown only when the adapter's list is empty, so a reload over existing
                    // items does not cover them.
                    loadingProgress.setVisibleOrGone(
                        downloadAdapter.currentList.isEmpty()
                    )
                    viewModel.fetchAllExternalVideos()
                }
            }

        }
        catch ( e : Exception){

        }
    }


    /**
     * Tablets get a two-column grid and every other device a single-column list; the adapter must
     * already be injected.
     */
    private fun setupLayoutManager() {
        if (::downloadAdapter.isInitialized) {
            binding.itemList.apply {
                if (deviceInfo.isTablet()) {
                    layoutManager = GridLayoutManager(hostActivity, 2)
                } else {
                    layoutManager = LinearLayoutManager(hostActivity)
                }
            }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The inflater is not used; the view comes from the injected binding, so the binding must
        // be set before the view is created.
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // onResume runs again after the user comes back from system settings, so a permission
        // granted there leads to a reload.
        if (currentQuery == "") {
            requestStoragePermission(backBTN = false)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPagerEnableListener = parentFragment as SelectionListener
        binding.apply {
            itemList.apply {
                // mediaType, contentType and the two title texts are set only when the fragment
                // has arguments; without them the adapter keeps its own defaults.
                arguments?.let {
                    downloadAdapter.mediaType = 2
                    downloadAdapter.contentType = MediaType.Video
                    subtitleText.text = getString(MediaUtils.getMediaTitleResIdForType())
                    emptyText.text = getString(MediaUtils.getMediaTitleResId(action = 0))

                }
                // A true value shows the spinner and sets the shared flag back to false after 500
                // ms. The observer then sees false and hides it, so each true shows the spinner
                // for about half a second.
                AppState.loadingState.observe(viewLifecycleOwner) { show ->
                    if (show == true) {
                        loadingProgress.setVisibleOrGone(true)
                        // Hide the loader again after a short delay
                        viewLifecycleOwner.lifecycleScope.launch {
                            delay(500)
                            AppState.loadingState.value = false
                        }
                    } else {
                        loadingProgress.setVisibleOrGone(false)
                    }
                }

                setupLayoutManager()
                AppState.downloadStateLive.observe(viewLifecycleOwner, SearchFilterListener(binding, this@LocalVideosFragment)::invoke)
                downloadAdapter.lifecycleOwner = viewLifecycleOwner.lifecycleScope
                downloadAdapter.listener = object : MenuActionListener {
                    override fun onItemMoreClick(position: Int) {
                        // The position indexes the adapter's current list and must be in range; 2
                        // is the same type value used for mediaType and getDataByType.
                        val download = downloadAdapter.currentList[position]
                        viewModel.removeDownload(2, download)
                    }

                    override fun onItemAction(c: Video2, posi: Int) {
                        try {
                            // MediaStore.createDeleteRequest exists only from API 30 (R), so on
                            // older versions this action does nothing.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                                pendingDeletePosition = posi
                                // The content URI is built from the item's id, for example id "42"
                                // gives the external video media URI ending in /42.
                                val uri = Uri.withAppendedPath(
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, c.id

                                )
                                val deleteRequest = MediaStore.createDeleteRequest(
                                    hostActivity.contentResolver,
                                    listOf(uri)
                                )

                                deleteRequestLauncher.launch(
                                    IntentSenderRequest.Builder(deleteRequest.intentSender).build()
                                )
                            }
                        } catch (e: Exception) {

                        }

                    }

                }
                adapter = downloadAdapter


                // Dragging the list sets the parent's selection listener to false and an idle list
                // sets it back to true; SCROLL_STATE_SETTLING leaves it unchanged.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                if (this@LocalVideosFragment::viewPagerEnableListener.isInitialized) {
                                    viewPagerEnableListener.onSelectionChanged(true)
                                }
                            }

                            RecyclerView.SCROLL_STATE_DRAGGING -> {
                                if (this@LocalVideosFragment::viewPagerEnableListener.isInitialized) {
                                    viewPagerEnableListener.onSelectionChanged(false)
                                }
                            }
                        }
                    }
                })

            }
            // Pull-to-refresh goes through the same checkAndRequestPermission path as the permission buttons; the
            // spinner is cleared when a non-loading state arrives.
            secondaryRefreshLayout.setOnRefreshListener { checkAndRequestPermission(false)
            }
            retryButton.setOnClickListener { checkAndRequestPermission(false) }
            btnAllowPermission.setOnClickListener {
                checkAndRequestPermission(false)
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // flowWithLifecycle collects only while the view is at least RESUMED and restarts
                // when it resumes. collectLatest drops the handling of an older state when a newer
                // one arrives.
                viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED).collectLatest { videos ->

                        Log.d(TAG, "Local Videos(${videos.mediaList.size}): $videos")
                        // Chooses one permission by API level. API 29 and below use
                        // WRITE_EXTERNAL_STORAGE, 34+ with a user-selected grant uses that partial
                        // permission, 33+ uses READ_MEDIA_VIDEO, and 30–32 use
                        // READ_EXTERNAL_STORAGE. For example, API 31 checks READ_EXTERNAL_STORAGE.
                        val permission = when {
                            Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q -> Manifest.permission.WRITE_EXTERNAL_STORAGE
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && permissionsHelper.hasPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) -> Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Manifest.permission.READ_MEDIA_VIDEO
                            else -> Manifest.permission.READ_EXTERNAL_STORAGE
                        }
                        val missingPermission = if (!permissionsHelper.hasPermission(permission)) permission else null

                        if (permissionsHelper.hasPermission(missingPermission)) {
                            // During a fetch the header is hidden, and the spinner shows only if
                            // no items are displayed yet, so a refresh keeps the old list visible.
                            if (videos.isFetchingData) {
                                headerLayout.setVisibleOrGone(false)
                                loadingProgress.setVisibleOrGone(downloadAdapter.currentList.isEmpty())
                            }
                            else {
                                // Ends a pull-to-refresh started on secondaryRefreshLayout once a
                                // finished state arrives.
                                binding.secondaryRefreshLayout.isRefreshing = false

                                val mappedList = DownloadModelMapper.toDownloadsModels(videos.mediaList, MediaType.Video)
                                downloadAdapter.submitList(mappedList) { }
                                loadingProgress.setVisibleOrGone(false)
                                // The header is shown only when the mapped list is empty, and the
                                // text below it then reads "no videos found"; noMediaFound stores
                                // the same empty/non-empty result in shared state.
                                headerLayout.setVisibleOrGone(mappedList.isEmpty())

                                if (mappedList.isEmpty()) {
                                    MediaPermissionChecker.noMediaFound.value = true
                                    messageText.text = getString(R.string.no_videos_found)
                                } else {
                                    MediaPermissionChecker.noMediaFound.value = false
                                }

                            }
                        }

                }

            }
            // Uses the same type value 2 as the adapter's mediaType and removeDownload.
            viewModel.getDataByType(2)


        }


    }


}
