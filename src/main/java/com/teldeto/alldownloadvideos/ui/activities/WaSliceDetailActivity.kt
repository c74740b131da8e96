/*
 * Shows a three-column grid backed by the injected WaSliceAdapter, whose selection count shows or
 * hides the left and right action boxes through SliceCallback. onCreate sets up the grid and
 * adapter, gives the adapter its listener, and then starts SetAdapterDataCoroutine in
 * lifecycleScope to fill it. When permission is granted, a loading dialog is shown and a coroutine
 * is started on the injected dispatcher.
 */
package com.teldeto.alldownloadvideos.ui.activities

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.adapters.WaSliceAdapter
import com.teldeto.alldownloadvideos.utils.DownloadHelper
import com.teldeto.alldownloadvideos.utils.applyDefaultLayer
import ads.AdConfig
import app.binding.ListScreenBinding
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import javax.inject.Inject

class WaSliceDetailActivity : Hilt_WaSliceDetailActivity() {

    companion object { const val DEFAULT_STATE = 0 }

    @Inject lateinit var storage: DownloadHelper

    @Inject lateinit var sliceAdapter: WaSliceAdapter

    @Inject lateinit var coroutineScope: kotlinx.coroutines.CoroutineScope

    @Inject lateinit var coroutineDispatcher: CoroutineDispatcher

    @Inject lateinit var mainCoroutineDispatcher: MainCoroutineDispatcher

    private val binding: ListScreenBinding by AdConfig.createUnsafeLazy {
        ListScreenBinding.inflate(layoutInflater)
    }

    override fun onPermissionGranted() {
        // The loading dialog opens on the calling thread before the background coroutine starts.
        dialogUtils.showLoadingDialog(activityContext,getString(R.string.loading_whatsapp_stories))
        lifecycleScope.launch(coroutineDispatcher) {
        }
    }

    override fun onPermissionDenied() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.applyDefaultLayer()
        val s = binding
        // Three columns per row.
        s.recyclerView.setLayoutManager((GridLayoutManager(
            activityContext,
            3
        )))
        s.recyclerView.setAdapter(sliceAdapter)
        // The listener is in place before the data load below is started.
        sliceAdapter.listener = SliceCallback(s, this)
        s.badgeImage.setOnClickListener {
        }
        s.leftBox.setOnClickListener {
        }
        s.rightBox.setOnClickListener {
        }
        try {
            // Only load the stickers once the adapter has been injected
            if (::sliceAdapter.isInitialized) {
                // lifecycleScope runs on the main thread by default and is cancelled when the
                // activity is destroyed.
                lifecycleScope.launch {
                    // SetAdapterDataCoroutine is built with this activity and the binding, then
                    // called as a function.
                    SetAdapterDataCoroutine(this@WaSliceDetailActivity, s)()
                }
            }
        } catch (e:Exception) {
        }
        s.avatarImage.setOnClickListener {
        }
    }
}
