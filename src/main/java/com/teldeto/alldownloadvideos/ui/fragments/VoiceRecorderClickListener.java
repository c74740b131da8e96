/*
 * Handles two Settings rows, chosen by mode. Mode 0 logs a click event and opens a store page. Any
 * other value builds a voice-recorder dialog and stores it in the fragment's DialogHelper in place
 * of any dialog already held there, then shows it. The layout is checked for its three required
 * child views before use.
 */
package com.teldeto.alldownloadvideos.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.teldeto.alldownloadvideos.R;
import com.teldeto.alldownloadvideos.ui.activities.DispatchClickListener;
import com.teldeto.alldownloadvideos.ui.base.BaseFragment;
import com.teldeto.alldownloadvideos.utils.DialogHelper;

import analytics.AnalyticsLogger;
import androidx.viewbinding.ViewBindings;

public final class VoiceRecorderClickListener implements View.OnClickListener{
    public final int mode;
    public final SettingsFragment fragment;

    public VoiceRecorderClickListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                AnalyticsLogger.logEvent("Settings_Click_VoiceRecorder");
                fragment.openStorePage("https://play.google.com/store/apps/details?id=com.advancevoicerecorder.recordaudio");
            break;
            default:
                BaseFragment baseFragment = this.fragment;
                DialogHelper dialogUtils = baseFragment.getDialogUtils();
                Activity hostActivity = baseFragment.getHostActivity();
                // Any dialog the helper is already showing is dismissed first, so only one is on
                // screen.
                Dialog alertDialog = dialogUtils.alertDialog;
                if (alertDialog != null && alertDialog.isShowing()) {
                    DialogHelper.dismissAlertDialog(hostActivity, dialogUtils.alertDialog);
                }
                View inflate = hostActivity.getLayoutInflater().inflate(R.layout.dialog_voice_recorder, null, false);
                // i tracks the ID being checked, so the exception names the first missing view: if
                // cl_install exists but tv_headline does not, i is tv_headline when the throw is
                // reached.
                int i = R.id.cl_install;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.cl_install);
                if (materialButton != null) {
                    i = R.id.tv_headline;
                    if (((MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tv_headline)) != null) {
                        i = R.id.tv_subtext;
                        if (((MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tv_subtext)) != null) {
                            // The layout root itself becomes the dialog view; this cast throws
                            // ClassCastException if the root is not a MaterialCardView.
                            MaterialCardView materialCardView = (MaterialCardView) inflate;
                            androidx.appcompat.app.AlertDialog.Builder aVar = new androidx.appcompat.app.AlertDialog.Builder(hostActivity);
                            aVar.setView(materialCardView);
                            aVar.setCancelable(true);
                            dialogUtils.alertDialog = aVar.create();
                            // The install button delegates to DispatchClickListener, with 4 as its
                            // first argument plus the same helper and activity.
                            materialButton.setOnClickListener(new DispatchClickListener(4, dialogUtils, hostActivity));
                            Dialog alertDialog2 = dialogUtils.alertDialog;
                            if (alertDialog2 != null) {
                                Window window = alertDialog2.getWindow();
                                if (window != null) {
                                    // Color 0 has zero alpha, so the window background is
                                    // transparent around the card.
                                    window.setBackgroundDrawable(new ColorDrawable(0));
                                }
                                // Showing is skipped on a finishing or destroyed activity, whose
                                // window can no longer host a dialog.
                                if (!alertDialog2.isShowing() && !hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
                                    alertDialog2.show();
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                    }
                }
                // Reached only when one of the three lookups returns null; every successful path
                // returns earlier.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    }
}
