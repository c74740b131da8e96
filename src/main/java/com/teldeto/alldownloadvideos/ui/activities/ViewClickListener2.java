/*
 * Handles clicks for five unrelated views, chosen by the kind fixed at construction. Owner and
 * data are untyped, and each branch casts them to the types it needs, so a mismatched pair throws
 * ClassCastException on click. The branches move an image pager back one page, open
 * WaSliceActivity for a listed video, report a list item's key to a listener, open a save dialog
 * for a WhatsApp video row, and close an alert dialog.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import analytics.AnalyticsLogger;
import com.teldeto.alldownloadvideos.ui.adapters.IconTextAdapter;
import com.teldeto.alldownloadvideos.ui.adapters.VideoListAdapter;
import com.teldeto.alldownloadvideos.ui.adapters.WhatsAppVideoAdapter;
import com.teldeto.alldownloadvideos.utils.AppState;
import com.teldeto.alldownloadvideos.utils.DialogHelper;
import app.binding.SwipeableImagesBinding;

public final class ViewClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;

    public ViewClickListener2(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: { // Left arrow
                SwipeableImagesActivity activity = (SwipeableImagesActivity) owner;
                SwipeableImagesBinding bindings = (SwipeableImagesBinding) data;
                // The event is logged before the bounds check, so a click on the first image is
                // still counted.
                AnalyticsLogger.logEvent("IMAGE_SWIPE_LEFT");
                // At index 0 nothing moves. From index 3, for example, the next button is shown,
                // currentIndex becomes 2, the pager goes to page 2 and the counter is refreshed.
                if (activity.currentIndex != 0) {
                    bindings.nextButton.setVisibility(View.VISIBLE);
                    int index = activity.currentIndex - 1;
                    activity.currentIndex = index;
                    bindings.pager.setCurrentItem(index);
                    activity.updateCounter();
                }
                break;
            }
            case 1: { // Split button
                VideoListAdapter.VideoViewHolder holder = (VideoListAdapter.VideoViewHolder) owner;
                VideoListAdapter adapter = (VideoListAdapter) data;
                int adapterPosition = holder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, meaning the holder is not bound to an adapter
                // position, and such clicks are ignored.
                if (adapterPosition != -1) {
                    AnalyticsLogger.logEvent("All_VEDEOS_VD_Adptr_for_split_click");
                    // The chosen item is stored in the static AppState.mediaScanner rather than in
                    // the Intent before WaSliceActivity is started.
                    AppState.mediaScanner = adapter.getItem(adapterPosition);
                    Context context = adapter.activity;
                    context.startActivity(new Intent(context, WaSliceActivity.class));
                }
                break;
            }
            case 2: {
                IconTextAdapter.IconTextViewHolder holder = (IconTextAdapter.IconTextViewHolder) owner;
                IconTextAdapter adapter = (IconTextAdapter) data;
                int currentPos = holder.getBindingAdapterPosition();
                // A holder with no bound position, -1, reports nothing, and otherwise the key of
                // the item at that position goes to the adapter's listener.
                if (currentPos != -1) {
                    adapter.listener.onSelected(adapter.items.get(currentPos).getKey());
                }
                break;
            }
            case 3: {
                WhatsAppVideoAdapter adapter = (WhatsAppVideoAdapter) owner;
                WhatsAppVideoAdapter.PrimaryViewHolder holder = (WhatsAppVideoAdapter.PrimaryViewHolder) data;
                WhatsAppVideoAdapter.showSaveDialog(adapter, holder.getBindingAdapterPosition());
                break;
            }
            default: { // Dismiss dialog
                // The owner supplies the dialog and the data supplies the Activity, both passed on
                // to the static dismissAlertDialog.
                DialogHelper helper = (DialogHelper) owner;
                DialogHelper.dismissAlertDialog((Activity) data, helper.alertDialog);
                break;
            }
        }
    }
}
