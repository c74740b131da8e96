/*
 * Another kind-switched click listener, where kind fixes the type of target and the action. It
 * covers dismissing a sheet, toggling player controls, showing the premium details sheet and
 * showing the theme picker dialog. Two more kinds forward the target and the clicked view to
 * static methods. Both dialog kinds inflate a layout and look up each needed child by id, throwing
 * NullPointerException with the name of the first missing id. State kept between clicks lives in
 * the targets: ExoPlayerActivity.isPaused for kind 1 and DialogHelper.alertDialog for kind 3.
 */
package com.teldeto.alldownloadvideos.data.parsing.sheet;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView;
import com.teldeto.alldownloadvideos.R;
import com.teldeto.alldownloadvideos.ui.activities.ExoPlayerActivity;
import com.teldeto.alldownloadvideos.ui.activities.ViewClickListener2;
import com.teldeto.alldownloadvideos.ui.activities.premium.PurchaseActivity;
import com.teldeto.alldownloadvideos.ui.base.BaseFragment;
import com.teldeto.alldownloadvideos.ui.fragments.SettingsFragment;
import com.teldeto.alldownloadvideos.utils.DialogHelper;
import com.teldeto.alldownloadvideos.utils.ThemeApplyClickListener;
import com.vungle.ads.NativeAd;

import app.binding.RadioCardBinding;

import analytics.AnalyticsLogger;

import androidx.viewbinding.ViewBindings;

public final class SheetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SheetClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((BottomSheetDialog) this.target).dismiss();
                AnalyticsLogger.logEvent("download_more_click");
                return;
            case 1:
                // Toggles the player controls between hidden and shown.
                ExoPlayerActivity exoPlayerActivity = (ExoPlayerActivity) this.target;
                // isPaused flips on each tap. True hides seven controls and shows the play icon;
                // false shows them again with the pause icon. The play/pause button itself stays
                // visible and only its icon changes, and every tap looks the views up again by id.
                if (!exoPlayerActivity.isPaused) {
                    exoPlayerActivity.isPaused = true;
                    ((ShapeableImageView) exoPlayerActivity.findViewById(R.id.fullscreenButton)).setVisibility(View.GONE);
                    ((TextView) exoPlayerActivity.findViewById(R.id.videoFormat)).setVisibility(View.GONE);
                    ((ShapeableImageView) exoPlayerActivity.findViewById(R.id.ivThumb)).setVisibility(View.GONE);
                    ((DefaultTimeBar) exoPlayerActivity.findViewById(R.id.exoTimeBar)).setVisibility(View.GONE);
                    ((ConstraintLayout) exoPlayerActivity.findViewById(R.id.bottomControlsLayout)).setVisibility(View.GONE);
                    ((TextView) exoPlayerActivity.findViewById(R.id.exoPosition)).setVisibility(View.GONE);
                    ((TextView) exoPlayerActivity.findViewById(R.id.exoDuration)).setVisibility(View.GONE);
                    ((ShapeableImageView) exoPlayerActivity.findViewById(R.id.play_pause_button)).setImageResource(R.drawable.baseline_play_arrow_24);
                    return;
                }
                // This shows the same seven views that the branch above hides. Both lists must
                // change together or a view stays hidden for good.
                exoPlayerActivity.isPaused = false;
                ((ShapeableImageView) exoPlayerActivity.findViewById(R.id.fullscreenButton)).setVisibility(View.VISIBLE);
                TextView textView = (TextView) exoPlayerActivity.findViewById(R.id.videoFormat);
                textView.setVisibility(View.VISIBLE);
                ((ShapeableImageView) exoPlayerActivity.findViewById(R.id.ivThumb)).setVisibility(View.VISIBLE);
                ((DefaultTimeBar) exoPlayerActivity.findViewById(R.id.exoTimeBar)).setVisibility(View.VISIBLE);
                ((ConstraintLayout) exoPlayerActivity.findViewById(R.id.bottomControlsLayout)).setVisibility(View.VISIBLE);
                ((TextView) exoPlayerActivity.findViewById(R.id.exoPosition)).setVisibility(View.VISIBLE);
                ((TextView) exoPlayerActivity.findViewById(R.id.exoDuration)).setVisibility(View.VISIBLE);
                ((ShapeableImageView) exoPlayerActivity.findViewById(R.id.play_pause_button)).setImageResource(R.drawable.baseline_pause_24);
                return;
            case 2:
                PurchaseActivity purchaseActivity = (PurchaseActivity) this.target;
                int requestCode = PurchaseActivity.requestCode;
                // Logged before the sheet is built, so it counts even when a required view is
                // missing.
                AnalyticsLogger.logEvent("Premium_Details_btn");
                View inflate2 = purchaseActivity.getLayoutInflater().inflate(R.layout.bottom_sheet_privilage, null, false);
                // missingViewId is moved to each id just before that id is checked, so it names
                // the lookup that failed. For example, if btn_close_dialog and detail_1 exist but
                // tvPrivilage does not, the exception names tvPrivilage.
                int missingViewId = R.id.btn_close_dialog;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate2, R.id.btn_close_dialog);
                if (imageView != null) {
                    missingViewId = R.id.detail_1;
                    if (((TextView) ViewBindings.findChildViewById(inflate2, R.id.detail_1)) != null) {
                        missingViewId = R.id.tvPrivilage;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tvPrivilage);
                        if (textView2 != null) {
                            missingViewId = R.id.tvSecondRow;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tvSecondRow);
                            if (textView3 != null) {
                                missingViewId = R.id.tvThirdRow;
                                if (((TextView) ViewBindings.findChildViewById(inflate2, R.id.tvThirdRow)) != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate2;
                                    // The sheet uses the activity context and a custom style. With
                                    // cancelable and outside-touch dismissal turned off, back
                                    // presses and outside taps leave it open, so the close
                                    // button's listener is the only dismissal wired here.
                                    BottomSheetDialog sheetDialog = new BottomSheetDialog(purchaseActivity.getActivityContext(), R.style.MyConstLayoutTheme);
                                    sheetDialog.setContentView(constraintLayout);
                                    sheetDialog.setCancelable(false);
                                    sheetDialog.setCanceledOnTouchOutside(false);
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(purchaseActivity.getString(R.string.int_three_days_free_trial));
                                    sb.append(" ");
                                    PurchaseActivity.PurchasePlan purchasePlan = purchaseActivity.selectedPlan;
                                    PurchaseActivity.PurchasePlan purchasePlan2 = PurchaseActivity.PurchasePlan.MONTHLY;
                                    // Any selectedPlan other than MONTHLY, null included, shows
                                    // yearlyPrice. With MONTHLY the text reads trial text, space,
                                    // monthlyPrice, space, after-trial text.
                                    sb.append(purchasePlan == purchasePlan2 ? purchaseActivity.monthlyPrice : purchaseActivity.yearlyPrice);
                                    sb.append(" ");
                                    sb.append(purchaseActivity.getString(R.string.int_after_trial_ends_free_ads_and_more_features));
                                    textView2.setText(sb.toString());
                                    // The second row reads the only-in text, trialPrice, then the
                                    // per-day text, separated by spaces.
                                    textView3.setText(purchaseActivity.getString(R.string.int_only_in) + " " + purchaseActivity.trialPrice + " " + purchaseActivity.getString(R.string.int_p_day));
                                    // The close button gets a NavigationClickListener of kind 0
                                    // that holds this dialog.
                                    imageView.setOnClickListener(new NavigationClickListener(sheetDialog, 0));
                                    sheetDialog.show();
                                    return;
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup failed; the message uses the resource name held in
                // missingViewId.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingViewId)));
            case 3:
                BaseFragment baseFragment = (SettingsFragment) this.target;
                AnalyticsLogger.logEvent("app_theme_click");
                DialogHelper dialogUtils = baseFragment.getDialogUtils();
                Activity Activity = baseFragment.getHostActivity();
                // Callback built from the fragment with kind 2; it is handed to
                // ThemeApplyClickListener below.
                androidx.compose.runtime.SwitchLambda2 themeCallback = new androidx.compose.runtime.SwitchLambda2(baseFragment, 2);
                Dialog dialog = dialogUtils.alertDialog;
                // A dialog still showing is dismissed first, because alertDialog is overwritten
                // below and the old dialog would stay on screen with no reference left to it.
                if (dialog != null && dialog.isShowing()) {
                    DialogHelper.dismissAlertDialog(Activity, dialogUtils.alertDialog);
                }
                View inflate = Activity.getLayoutInflater().inflate(R.layout.radio_card, null, false);
                // Same lookup pattern as the premium sheet: missingId tracks the id being checked,
                // so a missing save view is named in the exception. ivCheck and tvHeader are
                // looked up only to confirm they exist.
                int missingId = R.id.ivCheck;
                if (((RadioGroup) ViewBindings.findChildViewById(inflate, R.id.ivCheck)) != null) {
                    missingId = R.id.light;
                    RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.light);
                    if (radioButton3 != null) {
                        missingId = R.id.lightMode;
                        RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.lightMode);
                        if (radioButton4 != null) {
                            missingId = R.id.save;
                            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.save);
                            if (materialTextView != null) {
                                missingId = R.id.theme;
                                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.theme);
                                if (materialTextView2 != null) {
                                    missingId = R.id.tvHeader;
                                    if (((MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvHeader)) != null) {
                                        MaterialCardView cardView = (MaterialCardView) inflate;
                                        // Collects the two radio buttons and the two text views
                                        // for ThemeApplyClickListener.
                                        RadioCardBinding radioCardBinding = new RadioCardBinding(cardView, radioButton3, radioButton4, materialTextView, materialTextView2);
                                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(Activity);
                                        builder.setView(cardView);
                                        builder.setCancelable(true);
                                        // The new dialog replaces alertDialog, the field checked
                                        // at the top on the next click.
                                        dialogUtils.alertDialog = builder.create();
                                        // One option is pre-checked from the stored preference:
                                        // the view with id light when isDarkMode is true,
                                        // lightMode otherwise.
                                        if (dialogUtils.preferences.isDarkMode()) {
                                            radioButton3.setChecked(true);
                                        } else {
                                            radioButton4.setChecked(true);
                                        }
                                        // The theme text gets ThemeApplyClickListener with the
                                        // helper, activity, callback and binding; the save text
                                        // gets ViewClickListener2 of kind 4.
                                        materialTextView2.setOnClickListener(new ThemeApplyClickListener(dialogUtils, Activity, themeCallback, radioCardBinding));
                                        materialTextView.setOnClickListener(new ViewClickListener2(4, dialogUtils, Activity));
                                        Dialog dialog2 = dialogUtils.alertDialog;
                                        if (dialog2 != null) {
                                            Window window = dialog2.getWindow();
                                            if (window != null) {
                                                // A transparent window background lets the card's
                                                // own shape show instead of the default dialog
                                                // frame.
                                                window.setBackgroundDrawable(new ColorDrawable(0));
                                            }
                                            // The dialog is shown only if it is not already up and
                                            // the activity is neither finishing nor destroyed,
                                            // since showing a dialog on a dead activity's window
                                            // throws. Otherwise it is created but stays hidden.
                                            if (!dialog2.isShowing() && !Activity.isFinishing() && !Activity.isDestroyed()) {
                                                dialog2.show();
                                                return;
                                            }
                                            return;
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            case 4:
                // Kinds 4 and above only pass the target and the clicked view to a static method
                // of the target's class.
                NativeAd.b((NativeAd) this.target, view);
                return;
            default:
                ComponentListView.a((ComponentListView) this.target, view);
                return;
        }
    }
}
