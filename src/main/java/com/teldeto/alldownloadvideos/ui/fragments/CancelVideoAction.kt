/*
 * Cancels one in-progress download by passing the item's id, converted to Long, to the
 * repository's deleteDownloading.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import com.teldeto.alldownloadvideos.data.downloaderr.domain.managers.progress_manager.InProgressVideoUi

class CancelVideoAction(private val item: InProgressVideoUi, private val queueFragment: QueueFragment) {
    suspend operator fun invoke() {
        queueFragment.downloaderRepository.deleteDownloading(item.id.toLong())
    }
}
