/*
 * Click handler that chooses its action by mode and casts the target to the type that mode
 * expects. Mode 0 stores a title and a ready flag in MediaUtils and closes the social media
 * activity, 1 selects the monthly product, 2 logs an event and opens a store page, 3 refreshes the
 * status list, 4 dismisses an alert dialog and 5 clears a search field. The default branch passes
 * the target and the clicked view to a static method. A target of the wrong type for its mode
 * throws ClassCastException on click.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import android.app.Activity;
import android.view.View;

import analytics.AnalyticsLogger;

import com.google.android.material.search.SearchView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView;
import com.teldeto.alldownloadvideos.ui.activities.premium.PurchaseActivity;
import com.teldeto.alldownloadvideos.ui.fragments.SettingsFragment;
import com.teldeto.alldownloadvideos.ui.fragments.WhatsAppStatusFragment;
import com.teldeto.alldownloadvideos.utils.MediaUtils;

public final class ViewClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ViewClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int currentMode = this.mode;
        Object target = this.target;
        switch (currentMode) {
            case 0: {
                Activity activity = (SocialMediaActivity) target;
                int noOpCode = SocialMediaActivity.NO_OP_CODE;
                // Both values go into the shared MediaUtils singleton before finish(), so they
                // remain set after this activity closes.
                MediaUtils.INSTANCE.setCachedTitle("Google");
                MediaUtils.INSTANCE.setReady(true);
                activity.finish();
                return;
            }
            case 1: {
                PurchaseActivity activity = (PurchaseActivity) target;
                int noOpCode = PurchaseActivity.NO_OP_CODE;
                activity.selectProduct(PurchaseActivity.Product.MONTHLY);
                return;
            }
            case 2: {
                SettingsFragment fragment = (SettingsFragment) target;
                // The event is logged before the store page is requested, so it is recorded even
                // if opening the page fails.
                AnalyticsLogger.logEvent("Settings_Click_VoiceNotepad");
                fragment.openStorePage("https://play.google.com/store/apps/details?id=com.example.memoapp");
                return;
            }
            case 3: {
                WhatsAppStatusFragment fragment = (WhatsAppStatusFragment) target;
                // The refreshing state is set to true before loadStatuses is called, not after.
                fragment.getViewModel().setRefreshing(true);
                fragment.loadStatuses();
                return;
            }
            case 4:
                ((androidx.appcompat.app.AlertDialog) target).dismiss();
                return;
            case 5: {
                SearchView searchView = (SearchView) target;
                searchView.getEditText().setText("");
                // The keyboard is reopened only when the search view is set to show it
                // automatically; otherwise the field is just emptied.
                if (searchView.isAutoShowKeyboard()) searchView.requestFocusAndShowKeyboard();
                return;
            }
            // Every mode other than 0 to 5, negative values included, ends up here.
            default:
                ComponentTextView.a((ComponentTextView) target, view);
                return;
        }
    }
}
