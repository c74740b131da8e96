/*
 * Callback that ignores its argument and opens ExoPlayerActivity for the item at the stored
 * position. Before that it logs the adapter's media type and a play-click event.
 */
package com.teldeto.alldownloadvideos.ui.adapters;

import android.content.Context;
import android.content.Intent;

import com.teldeto.alldownloadvideos.ui.activities.ExoPlayerActivity;

import analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import logging.MessagesKt;

public final class PlayVideoCallback implements Function1<Object, Unit> {

    public final DownloadsAdapter adapter;

    public final int position;

    public PlayVideoCallback(
        DownloadsAdapter adapter,
        int position
    ) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public Unit invoke(Object obj) {
        DownloadsAdapter currentAdapter = this.adapter;

        MessagesKt.logMessage(currentAdapter.getMediaType(),"playVideo: data type ", "cvv222");

        // The event name is the adapter's prefix plus "_play_click", so a prefix of "downloads"
        // gives "downloads_play_click".
        AnalyticsLogger.logEvent(currentAdapter.getEventPrefix().concat("_play_click"));
        Context context = currentAdapter.getContext();
        // The extras carry the item's URI as a string under "videoId" and the media type under
        // "data_type".
        context.startActivity(new Intent(context, ExoPlayerActivity.class)
                .putExtra("videoId", currentAdapter.getModel(this.position).getUri().toString())
                .putExtra("data_type", currentAdapter.getMediaType()));

        return Unit.INSTANCE;
    }
}
