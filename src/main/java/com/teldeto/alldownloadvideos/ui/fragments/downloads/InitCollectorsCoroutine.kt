/*
 * Collects the view model's downloads flow and switches the screen between loading, bottom layout,
 * empty view and list. collectLatest cancels an unfinished handler when a newer value arrives, so
 * only the newest list drives the views. Every branch stops the pull-to-refresh spinner.
 */
package com.teldeto.alldownloadvideos.ui.fragments.downloads

import android.os.Build
import android.util.Log
import com.teldeto.alldownloadvideos.utils.hideView
import com.teldeto.alldownloadvideos.utils.setVisibilityFlag
import kotlinx.coroutines.flow.collectLatest

internal suspend fun DownloadsFragment.initCollectorsCoroutine() {
    viewModel.downloads.collectLatest {
        Log.d("cvv", "initCollectors: ${it?.size}")
        // A null value shows the progress bar when the permission check passes and the bottom
        // layout otherwise, and nothing is sent to the adapter.
        if (it == null) {
            // Up to API 29 the write permission is requested as well
            if (permissionsHelper.hasPermission(if (Build.VERSION.SDK_INT > 29) null else if (!permissionsHelper.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                } else {
                    null
                })) {
                binding.bottomLayout.hideView()
                binding.scrollView.hideView()
                binding.progressBar.setVisibilityFlag(true)
                binding.emptyRefreshLayout.isRefreshing = false
            } else {
                binding.emptyRefreshLayout.isRefreshing = false
                binding.bottomLayout.setVisibilityFlag(true)
                binding.progressBar.hideView()
                binding.scrollView.hideView()
            }
            return@collectLatest
        } else if (it.isEmpty()) {
            binding.bottomLayout.hideView()
            binding.progressBar.hideView()
            binding.recyclerList.hideView()
            binding.scrollView.setVisibilityFlag(true)
            // Sending the empty list drops rows left from an earlier non-empty value.
            downloadAdapter.submitList(it) {}
            binding.emptyRefreshLayout.isRefreshing = false

        } else {
            binding.progressBar.hideView()
            binding.bottomLayout.hideView()
            binding.scrollView.hideView()
            binding.recyclerList.setVisibilityFlag(true)
            // Sorting gives a new list with the newest first, e.g. dateLong 100, 300, 200 becomes
            // 300, 200, 100.
            val list = it.sortedByDescending { model -> model.dateLong }
            downloadAdapter.submitList(list) {}
            binding.emptyRefreshLayout.isRefreshing = false
        }

    }
}
