/*
 * One click handler shared by several screens, choosing its action by mode. Modes 0 to 6 act on a
 * known activity or fragment: tracking a back press, finishing, showing an options sheet,
 * returning a result, logging, picking a product or refreshing content. Mode 7 and the default
 * branch pass the target and the clicked view to static methods of other classes. The target is
 * held as Object and cast per mode, so a mode paired with the wrong target type throws
 * ClassCastException on click.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import analytics.AnalyticsLogger;

import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout;
import com.teldeto.alldownloadvideos.ui.activities.premium.PurchaseActivity;
import com.teldeto.alldownloadvideos.ui.base.BaseActivity;
import com.teldeto.alldownloadvideos.ui.fragments.ShortsMainFragment;
import com.teldeto.alldownloadvideos.utils.DialogHelper;
import com.vungle.ads.NativeAd;

import kotlin.Unit;

public final class ActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ActivityClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int currentMode = this.mode;
        Object target = this.target;
        switch (currentMode) {
            case 0: {
                BaseActivity activity = (BrowserHistoryActivity) target;
                int noOpCode = BrowserHistoryActivity.NO_OP_CODE;
                activity.trackBackPress(false);
                return;
            }
            case 1: {
                Activity activity = (ExoPlayerActivity) target;
                int noOpCode = ExoPlayerActivity.DEFAULT_POSITION;
                activity.finish();
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 2: {
                BaseActivity activity = (OpenedTabsActivity) target;
                int noOpCode = OpenedTabsActivity.NO_OP_CODE;
                try {
                    activity.getDialogUtils().showOptionsSheet(activity.getActivityContext(), null, "", 15,
                            (kotlin.jvm.functions.Function1) new androidx.compose.runtime.ActionSwitchLambda(activity, 1));
                } catch (Exception e) {
                    // Failures while showing the dialog are ignored.
                }
                return;
            }
            case 3: {
                Activity activity = (SocialMediaActivity) target;
                int noOpCode = SocialMediaActivity.NO_OP_CODE;
                Intent intent = new Intent();
                intent.putExtra("ForDownloadFragment", true);
                // -1 is Activity.RESULT_OK, and the result has to be set before finish() so that
                // the calling screen receives it along with the boolean extra.
                activity.setResult(-1, intent);
                activity.finish();
                return;
            }
            case 4: {
                Activity activity = (TutorialSettingsActivity) target;
                int noOpCode = TutorialSettingsActivity.NO_OP_CODE;
                // finish() does not end this method, so the analytics event is still logged after
                // the close is requested.
                activity.finish();
                AnalyticsLogger.logEvent("howto_download_screen_back_click");
                return;
            }
            case 5: {
                PurchaseActivity activity = (PurchaseActivity) target;
                int noOpCode = PurchaseActivity.NO_OP_CODE;
                // Picks the lifetime product; ViewClickListener mode 1 picks the monthly one on
                // the same activity type.
                activity.selectProduct(PurchaseActivity.Product.LIFETIME);
                return;
            }
            case 6:
                ((ShortsMainFragment) target).updateContent(true);
                return;
            case 7:
                NativeAd.a((NativeAd) target, view);
                return;
            // Every mode other than 0 to 7, negative values included, lands here.
            default:
                ComponentRelativeLayout.a((ComponentRelativeLayout) target, view);
                return;
        }
    }
}
