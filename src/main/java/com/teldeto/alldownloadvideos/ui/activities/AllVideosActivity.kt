/*
 * Shows the device's videos in a list once media or storage permission is granted. Each resume
 * asks for permission again: a grant hides the permission button, shows the content and has
 * FetchDataViewModel fetch external videos, while a denial does the reverse. The binding and
 * adapter are injected. The list is filled only by collecting the view model's state in onCreate,
 * so fetches started by a grant, by pull-to-refresh or by onCreate all reach the screen through
 * that one collector.
 */
package com.teldeto.alldownloadvideos.ui.activities

import analytics.AnalyticsLogger
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldeto.alldownloadvideos.apis.viewModel.FetchDataViewModel
import com.teldeto.alldownloadvideos.ui.adapters.VideoListAdapter
import com.teldeto.alldownloadvideos.ui.base.BaseStoragePermissionActivity
import com.teldeto.alldownloadvideos.utils.DialogCallback
import com.teldeto.alldownloadvideos.utils.KeyboardHelper
import com.teldeto.alldownloadvideos.utils.adscontroller.MediaPermissionChecker
import com.teldeto.alldownloadvideos.utils.applyDefaultLayer
import com.teldeto.alldownloadvideos.utils.MediaUtils.getMediaTitleResIdForType
import com.teldeto.alldownloadvideos.utils.MediaUtils.getMediaTitleResId
import com.teldeto.alldownloadvideos.utils.setVisibleOrGone
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MainFragmentBinding
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AllVideosActivity : Hilt_AllVideosActivity() {
    /**
     * Scoped to this activity by viewModels(), so the state collected in onCreate and the fetches
     * started by permission and refresh share one instance.
     */
    private val viewModel: FetchDataViewModel by viewModels()

    @Inject
    lateinit var preferences: KeyboardHelper

    @Inject
    lateinit var binding: MainFragmentBinding

    @Inject
    lateinit var allVideosAdapter: VideoListAdapter

    override fun onPermissionGranted() {
        handlePermissionGranted()
    }

    override fun onPermissionDenied() {
        // The binding is a lateinit injected field, and reading it before injection would throw
        // UninitializedPropertyAccessException, so the call is dropped instead.
        if (!this::binding.isInitialized) return
        binding.btn.setVisibleOrGone(true)
        binding.contentLayout.setVisibleOrGone(false)
    }

    fun requestStoragePermission() {
        // On Android 14 (API 34) and later the answer comes back through MediaPermissionChecker's
        // callback, where 0 takes the granted path and any other value takes the denied path;
        // older versions hand the request to BaseStoragePermissionActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            MediaPermissionChecker.checkMediaPermission(activityContext) { result, _ ->
                if (result == 0) handlePermissionGranted() else onPermissionDenied()
            }
            return
        }
        BaseStoragePermissionActivity.requestPermission(this, false)
    }

    /**
     * Dialog callback whose cancel action opens this app's system details screen, where the user
     * can grant the permission by hand; confirm does nothing.
     */
    class SettingsRedirectListener(private val activity: AllVideosActivity) : DialogCallback {
        override fun onConfirm() {}
        override fun onCancel() {
            try {
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri = Uri.fromParts("package", "com.teldeto.alldownloadvideos", null)
                    setData(uri)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                // resolveActivity returns null when no app handles the intent, so startActivity is
                // skipped rather than throwing ActivityNotFoundException.
                if (intent.resolveActivity(activity.activityContext.packageManager) != null) {
                    activity.startActivity(intent)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Swaps the permission button for the content layout, logs the grant and starts a fetch; the
     * list itself changes later, through the state collector in onCreate.
     */
    fun handlePermissionGranted() {
        try {
            if (!this::binding.isInitialized) return
            binding.btn.setVisibleOrGone(false)
            binding.contentLayout.setVisibleOrGone(true)
            AnalyticsLogger.logEvent("F_Allow_permission_successful")
            viewModel.fetchAllExternalVideos()
        } catch (e: Exception) {
        }
    }

    companion object {
        const val NO_OP_CODE = 0
    }

    /** Opens the main screen, as the history screen's logo does. */
    fun navigateToHome() {
        startActivity(Intent(activityContext, MainActivity::class.java).putExtra("FromToHome", true))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.applyDefaultLayer()

        binding.apply {
            headertext.setText(getString(getMediaTitleResIdForType()))
            titleText.setText(getString(getMediaTitleResId(action = 0)))
            val rv = list
            rv.apply {
                layoutManager = LinearLayoutManager(activityContext)
                adapter = allVideosAdapter
            }

            // Pull-to-refresh only starts a fetch; the collector below clears the spinner once the
            // state reports that fetching has finished.
            refresh.setOnRefreshListener { viewModel.fetchAllExternalVideos() }

            next.setOnClickListener { requestStoragePermission() }

            ILogo.setOnClickListener { navigateToHome() }

            avart.setOnClickListener { onBackPressed() }
            serr.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    s ?: return
                    try {
                        // The trimmed query is not applied to the list
                        val query = s.toString().trim()
                    } catch (e: Exception) {
                    }
                }
            })
            icon.setOnClickListener { finish() }
            warning.setOnClickListener { navigateToHome() }
            viewModel.getDataByType(2)
            // The device videos the view model holds fill the list; a finished load stops the refresh spinner.
            lifecycleScope.launch {
                viewModel.state.collect { state ->
                    if (!state.isFetchingData) {
                        // Only states with fetching finished reach the adapter, so a list is never
                        // shown mid-fetch, and each such emission replaces the whole list.
                        refresh.isRefreshing = false
                        allVideosAdapter.submitList(state.mediaList)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the settings screen checks permission again
        // and updates the layout to match.
        requestStoragePermission()
        try {
            if (!this::binding.isInitialized) return
            with(binding) {
                lifecycleScope.launch {
                    // Launched in lifecycleScope, so the delayed swap from search bar to header is
                    // cancelled if the activity is destroyed within the 500 ms.
                    delay(500)
                    searchbar.setVisibleOrGone(false)
                    header.setVisibleOrGone(true)
                }
            }
        } catch (e: Exception) {
        }
    }
}
