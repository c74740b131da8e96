/*
 * Deletes the activity's cache directory when the dialog reports cancel and then refreshes the
 * size shown in settings, while confirm does nothing. The work runs in the fragment's view
 * lifecycle scope on the fragment's dispatcher.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import androidx.lifecycle.lifecycleScope
import com.teldeto.alldownloadvideos.utils.DialogCallback
import com.teldeto.alldownloadvideos.utils.MediaUtils
import kotlinx.coroutines.launch

class ClearCacheCallback(private val settingsFragment: SettingsFragment) : DialogCallback {

    override fun onCancel() {
        try {
            settingsFragment.viewLifecycleOwner.lifecycleScope.launch(settingsFragment.coroutineDispatcher) {
                try {
                    val cacheDir = settingsFragment.requireActivity().cacheDir
                    if (cacheDir.exists()) {
                        MediaUtils.deleteRecursively(cacheDir)
                    }
                } catch (e: Exception) {
                }
                // This runs even when deletion throws, so the displayed size reflects whatever is
                // left.
                settingsFragment.updateCacheSize()
            }
        } catch (e: Exception) {
        }
    }

    override fun onConfirm() {}

}
