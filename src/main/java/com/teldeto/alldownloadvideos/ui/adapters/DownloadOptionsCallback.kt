/*
 * On cancel, this dialog callback maps the adapter's item at the stored position to a media item
 * and hands it to the listener's onItemAction; confirm does nothing.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import com.teldeto.alldownloadvideos.apis.repository.DownloadModelMapper
import com.teldeto.alldownloadvideos.utils.DialogCallback

class DownloadOptionsCallback(private val adapter: DownloadsAdapter, private val position: Int) :
    DialogCallback {

    override fun onConfirm() {}

    override fun onCancel() {
        adapter.listener?.onItemAction(DownloadModelMapper.toMediaItem(adapter.getModel(position),adapter.context), position)
    }
}
