/*
 * Turns a callback result into an action chosen by kind. With kind 0 the result is a Boolean for a
 * downloads screen, and true toggles selection mode. With any other kind the result is a
 * SQLiteConnection, passed with the held entity to dao.b.c.
 */
package com.teldeto.alldownloadvideos.ui.fragments.downloads

import androidx.lifecycle.lifecycleScope
import androidx.sqlite.SQLiteConnection
import databinding.FragmentDownloadsBinding
import j5.t
import j5.v
import kotlinx.coroutines.launch

/**
 * first and second are typed Any and cast for the current kind, so they must match kind or a
 * ClassCastException is thrown.
 */
class DownloadsActionCallback(private val kind: Int, private val first: Any, private val second: Any) :
    (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val fragment = first as DownloadsFragment
                val binding = second as FragmentDownloadsBinding
                if (result as Boolean) {
                    // Nothing is toggled while the adapter is absent; setting it on the list again
                    // makes the rows rebind in the new mode.
                    if (fragment.adapterOrNull != null) {
                        fragment.downloadsAdapter.isSelectionMode = !fragment.downloadsAdapter.isSelectionMode
                        fragment.updateSelectionUi()
                        binding.recyclerList.adapter = fragment.downloadsAdapter
                    }
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                    }

                }
            }

            else -> {
                val dao = first as v
                val entity = second as t
                dao.b.c(result as SQLiteConnection, entity)
            }
        }
    }
}
