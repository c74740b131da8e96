/*
 * Click handler for a downloads row that opens the sort dialog through the static
 * DownloadsAdapter.showSortDialog, using the holder's current position.
 */
package com.teldeto.alldownloadvideos.ui.adapters;

import android.view.View;

public final class VideoItemClickListener implements View.OnClickListener {

    public final DownloadsAdapter adapter;

    public final DownloadsAdapter.VideoViewHolder holder;

    public VideoItemClickListener(
        DownloadsAdapter adapter,
        DownloadsAdapter.VideoViewHolder holder
    ) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        DownloadsAdapter currentAdapter = this.adapter;
        DownloadsAdapter.VideoViewHolder currentHolder = this.holder;

        // The position is passed on unchecked, so an unbound holder passes NO_POSITION (-1).
        DownloadsAdapter.showSortDialog(currentAdapter, currentHolder.getBindingAdapterPosition());
    }
}
