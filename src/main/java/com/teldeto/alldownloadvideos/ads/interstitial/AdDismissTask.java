/*
 * Kotlin no-argument callback that closes the shared loading dialog stored in
 * AdDialogs.loadingDialog while the activity is still alive, then asks the controller to show the
 * loaded ad for adKey.
 */
package com.teldeto.alldownloadvideos.ads.interstitial;

import android.app.Activity;

import ads.AdDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdDismissTask implements Function0 {
    public final InterstitialSplashController controller;
    public final Activity activity;
    public final String adKey;

    public AdDismissTask(InterstitialSplashController controller, Activity activity, String adKey) {
        this.controller = controller;
        this.activity = activity;
        this.adKey = adKey;
    }

    // Closes the loading dialog if it is still shown, then shows the loaded ad.
    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        // A null activity skips all dialog handling but still reaches showLoadedAd with a null
        // activity.
        if (activity != null) {
            try {
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    androidx.appcompat.app.AlertDialog dialog = AdDialogs.loadingDialog;
                    if (dialog != null) {
                        // Liveness is checked again right before dismiss, and only a dialog that
                        // is showing is closed.
                        if (!activity.isFinishing() && !activity.isDestroyed() && dialog.isShowing()) {
                            dialog.dismiss();
                            // Clearing the static field drops the reference, so a later task finds
                            // null and does not dismiss it again.
                            AdDialogs.loadingDialog = null;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // Runs whether or not the dialog was dismissed, since any exception above is swallowed.
        this.controller.showLoadedAd(activity, this.adKey);
        return Unit.INSTANCE;
    }
}
