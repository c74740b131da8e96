/*
 * Click handler for a history row. It looks up the clicked entry's id and passes it to
 * HistoryAdapter.returnHistoryItem, logging an analytics event first.
 */
package com.teldeto.alldownloadvideos.ui.adapters;

import android.view.View;

import com.teldeto.alldownloadvideos.data.db.history.HistoryTable;

import analytics.AnalyticsLogger;

public final class HistoryItemClickListener implements View.OnClickListener {

    public final HistoryAdapter.HistorySiteViewHolder holder;

    public final HistoryAdapter adapter;

    public HistoryItemClickListener(
        HistoryAdapter.HistorySiteViewHolder holder,
        HistoryAdapter adapter
    ) {
        super();
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Any exception, such as a failed cast or a failing callback, is swallowed, so the click
        // simply has no effect.
        try {
            HistoryAdapter.HistorySiteViewHolder currentHolder;
            currentHolder = this.holder;
            HistoryAdapter currentAdapter = this.adapter;

            int position = currentHolder.getBindingAdapterPosition();
            // Skips unbound holders (NO_POSITION) and stale positions past the end; with 5 items,
            // position 5 is ignored.
            if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION && position < currentAdapter.getItemCount()) {
                AnalyticsLogger.logEvent("most_visit_item_click");
                long iId = ((HistoryTable) currentAdapter.getItem(position)).getId();
                HistoryAdapter.returnHistoryItem(currentAdapter, iId);
            }
        } catch (Exception unused) {
        }
    }
}
