/*
 * Handles two settings clicks chosen by index: 0 logs an event and opens the developer store page,
 * and any other index logs an event and shows a rating dialog. The dialog path inflates the rating
 * layout and checks that all seven required views exist. It then wraps four of them with the root
 * in a RatingBinding and builds a non-cancelable AlertDialog, stored in the fragment's
 * DialogHelper so the next click can dismiss it. A missing view ends the click with a
 * NullPointerException naming its ID.
 */
package com.teldeto.alldownloadvideos.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.AnalyticsLogger;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.teldeto.alldownloadvideos.R;
import com.teldeto.alldownloadvideos.ui.activities.ViewClickListener;
import com.teldeto.alldownloadvideos.ui.base.BaseFragment;
import com.teldeto.alldownloadvideos.utils.DialogHelper;
import com.teldeto.alldownloadvideos.utils.RatingClickListener;
import app.binding.RatingBinding;
import androidx.viewbinding.ViewBindings;

public final class RatingDialogClickListener implements View.OnClickListener {
    /**
     * 0 selects the store page; every other value selects the rating dialog.
     */
    public final int index;
    public final SettingsFragment fragment;

    public RatingDialogClickListener(SettingsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                AnalyticsLogger.logEvent("Settings_Click_Store");
                fragment.openStorePage("https://play.google.com/store/apps/developer?id=Example+Studio");
                break;
            default:
                AnalyticsLogger.logEvent("Settings_Click_Rating");
                BaseFragment baseFragment = this.fragment;
                DialogHelper dialogUtils = baseFragment.getDialogUtils();
                Activity hostActivity = baseFragment.getHostActivity();
                Dialog alertDialog = dialogUtils.alertDialog;
                // A dialog still on screen from an earlier click is dismissed first, since the
                // field is about to be overwritten.
                if (alertDialog != null && alertDialog.isShowing()) {
                    DialogHelper.dismissAlertDialog(hostActivity, dialogUtils.alertDialog);
                }
                // Inflated without a parent; the dialog's setView supplies one.
                View inflate = hostActivity.getLayoutInflater().inflate(R.layout.bottom_sheet_rating_app, null, false);
                int i;
                // Lookups run in a fixed order and stop at the first null, recording its ID in i.
                // For example, if excel_close is missing, i becomes R.id.excel_close and the later
                // five views are never looked up.
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.app_name_text);
                if (materialTextView != null) {
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.excel_close);
                    if (shapeableImageView != null) {
                        ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.excel_logo);
                        if (shapeableImageView2 != null) {
                            RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(inflate, R.id.rating_bar);
                            if (ratingBar != null) {
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.title_text);
                                if (textView != null) {
                                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.update_button);
                                    if (materialButton != null) {
                                        MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.version_text);
                                        if (materialTextView2 != null) {
                                            // Reached only when all seven views were found.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                            // app_name_text, excel_logo and version_text must
                                            // exist but are not held by the binding.
                                            RatingBinding ratingBinding = new RatingBinding(constraintLayout, shapeableImageView, ratingBar, textView, materialButton);
                                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(hostActivity);
                                            builder.setView(constraintLayout);
                                            // Back presses and outside touches do not dismiss it.
                                            builder.setCancelable(false);
                                            androidx.appcompat.app.AlertDialog create = builder.create();
                                            // Stored before show so the dismiss check above finds
                                            // it on the next click.
                                            dialogUtils.alertDialog = create;
                                            if (create != null) {
                                                Window window = create.getWindow();
                                                if (window != null) {
                                                    // Color 0 is fully transparent, so the window draws
                                                    // no background of its own behind the layout.
                                                    window.setBackgroundDrawable(new ColorDrawable(0));
                                                }
                                                // Starts at zero stars on every showing.
                                                ratingBar.setRating(0.0f);
                                                shapeableImageView.setOnClickListener(new ViewClickListener(create, 4));
                                                // The update button's handling goes to
                                                // RatingClickListener, which receives the binding,
                                                // host, helper and this dialog.
                                                materialButton.setOnClickListener(new RatingClickListener(ratingBinding, hostActivity, dialogUtils, create));
                                                create.show();
                                            }
                                            // Success leaves here; only a missing view falls
                                            // through to the throw.
                                            return;
                                        } else {
                                            i = R.id.version_text;
                                        }
                                    } else {
                                        i = R.id.update_button;
                                    }
                                } else {
                                    i = R.id.title_text;
                                }
                            } else {
                                i = R.id.rating_bar;
                            }
                        } else {
                            i = R.id.excel_logo;
                        }
                    } else {
                        i = R.id.excel_close;
                    }
                } else {
                    i = R.id.app_name_text;
                }
                // getResourceName gives the full name, e.g.
                // "com.teldeto.alldownloadvideos:id/rating_bar", which makes the message
                // name the missing view.
                String resourceName = inflate.getResources().getResourceName(i);
                // A layout lacking any required ID therefore fails on this click rather than
                // showing a partial dialog.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
