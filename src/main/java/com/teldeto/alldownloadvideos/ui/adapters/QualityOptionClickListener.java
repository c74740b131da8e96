/*
 * Click handler for a quality option in the video parsing sheet. It reads the clicked row's
 * position and looks up the VideoQuality at that index in the helper's videos adapter. If the
 * helper has a pending video, it stores that quality as the pending payload, updates the
 * repository entry for the video and logs an analytics event.
 */
package com.teldeto.alldownloadvideos.ui.adapters;

import android.view.View;

import com.teldeto.alldownloadvideos.data.parsing.FoundVideosRepository;
import com.teldeto.alldownloadvideos.data.parsing.sheet.VideosParsingSheetHelper;

import java.util.List;

import analytics.AnalyticsLogger;
import kotlin.collections.CollectionsKt;
import model.VideoModel;
import model.VideoQuality;

public final class QualityOptionClickListener implements View.OnClickListener {

    public final VideoInfoAdapter adapter;

    public final VideoInfoAdapter.VideoInfoViewHolder holder;

    public QualityOptionClickListener(
        VideoInfoAdapter.VideoInfoViewHolder holder,
        VideoInfoAdapter adapter
    ) {
        super();
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        VideoInfoAdapter.VideoInfoViewHolder currentHolder = this.holder;
        VideoInfoAdapter currentAdapter = this.adapter;

        int position = currentHolder.getBindingAdapterPosition();
        if (position != -1) {
            VideosParsingSheetHelper callback = currentAdapter.getListener();
            if (callback != null) {

                VideoQuality quality;
                VideoInfoAdapter adapter = callback.videosAdapter;
                List currentList;
                // The list comes from the helper's videosAdapter field, which may not be the
                // adapter this listener holds. getOrNull turns an index past the end into null, so
                // a missing adapter, list or item ends the click.
                if (adapter != null && (currentList = adapter.getCurrentList()) != null) {
                    quality = (VideoQuality) CollectionsKt.getOrNull(currentList, position);
                } else {
                    quality = null;
                }
                if (quality != null) {
                    VideoModel pendingModel = callback.pendingRequest;
                    if (pendingModel != null) {
                        callback.pendingPayload = quality;

                        FoundVideosRepository videosListManager = callback.videosListManager;

                        String videoId = pendingModel.getId();
                        // A null video id is passed on as the empty string.
                        videosListManager.updateQuality(videoId == null ? "" : videoId,quality);
                        String qlty = quality.getName();
                        if (qlty == null) {
                            qlty = quality.toString();
                        }

                        // A quality named "720p" logs "download_quality_720p"; when there is no
                        // name, toString() supplies the suffix.
                        String str = "download_quality_" + qlty;
                        AnalyticsLogger.logEvent(str);
                    }
                }
            }
        }
    }
}
