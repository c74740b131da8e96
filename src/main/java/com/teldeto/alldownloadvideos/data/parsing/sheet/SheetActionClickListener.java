/*
 * One click listener class shared by several screens, where kind fixes both the type of target and
 * the action. Kind 0 closes the parsing sheet's dialog and 1 requests storage permission or
 * proceeds. Kind 2 puts AppState.mediaScanner into the history and opens ExoPlayerActivity, 3
 * selects the yearly plan, 4 opens a store page, and any other kind calls openWhatsApp. A target
 * of the wrong type for its kind throws ClassCastException.
 */
package com.teldeto.alldownloadvideos.data.parsing.sheet;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.teldeto.alldownloadvideos.ui.activities.ExoPlayerActivity;
import com.teldeto.alldownloadvideos.ui.activities.SwipeableImagesActivity;
import com.teldeto.alldownloadvideos.ui.activities.WaSliceActivity;
import com.teldeto.alldownloadvideos.ui.activities.premium.PurchaseActivity;
import com.teldeto.alldownloadvideos.ui.base.BaseStoragePermissionActivity;
import com.teldeto.alldownloadvideos.ui.fragments.SettingsFragment;
import com.teldeto.alldownloadvideos.ui.fragments.WhatsAppStatusFragment;
import com.teldeto.alldownloadvideos.utils.AppState;
import com.teldeto.alldownloadvideos.utils.Video2;

import playback.LogTag;

import analytics.AnalyticsLogger;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public final class SheetActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SheetActionClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BottomSheetDialog bottomSheetDialog = ((VideosParsingSheetHelper) this.target).bottomSheetDialog;
                // The dialog may not exist yet; the cancel event is logged either way.
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
                AnalyticsLogger.logEvent("cancel_click");
                return;
            case 1:
                SwipeableImagesActivity swipeableImagesActivity = (SwipeableImagesActivity) this.target;
                int defaultPage = SwipeableImagesActivity.DEFAULT_PAGE;
                // On API 29 and below storage permission is requested first. On newer versions
                // onPermissionGranted runs directly with no request.
                if (Build.VERSION.SDK_INT <= 29) {
                    LogTag logTag = AppState.logTag;
                    BaseStoragePermissionActivity.Companion.requestPermission(swipeableImagesActivity, true, 4, 1, false);
                    return;
                } else {
                    swipeableImagesActivity.onPermissionGranted();
                    return;
                }
            case 2:
                WaSliceActivity waSliceActivity = (WaSliceActivity) this.target;
                int defaultValue = WaSliceActivity.DEFAULT_VALUE;
                Video2 video = AppState.mediaScanner;
                if (video != null) {
                    // Copy, clear, then add leaves history as a new list holding only the current
                    // video, without changing the old list object. With no current video, history
                    // is left as it was.
                    ArrayList list = new ArrayList(AppState.history);
                    list.clear();
                    list.add(video);
                    AppState.history = list;
                }
                // The player starts whether or not a video was set.
                waSliceActivity.startActivity(new Intent(waSliceActivity.getActivityContext(), ExoPlayerActivity.class).putExtra("data_type", 12));
                return;
            case 3:
                PurchaseActivity purchaseActivity = (PurchaseActivity) this.target;
                int requestCode = PurchaseActivity.requestCode;
                purchaseActivity.selectPlan(PurchaseActivity.PurchasePlan.YEARLY);
                return;
            case 4:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                AnalyticsLogger.logEvent("Settings_Click_GPS");
                settingsFragment.openStorePage("https://play.google.com/store/apps/details?id=com.example.otherapp");
                return;
            default:
                ((WhatsAppStatusFragment) this.target).openWhatsApp();
                return;
        }
    }
}
