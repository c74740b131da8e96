/*
 * Routes a click to one of five actions chosen by the kind fixed at construction, and each action
 * casts the untyped owner to the class it expects. Only callers keep kind and owner type matched,
 * and a mismatched owner throws ClassCastException on click. Any kind outside 0 to 3, negatives
 * included, takes the default branch.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import android.view.View;

import com.teldeto.alldownloadvideos.ui.activities.premium.PurchaseActivity;
import com.teldeto.alldownloadvideos.ui.base.BaseActivity;
import com.teldeto.alldownloadvideos.ui.fragments.FeedbackFragment;
import com.teldeto.alldownloadvideos.ui.fragments.SettingsFragment;
import com.teldeto.alldownloadvideos.ui.fragments.set_pin.SetPinFragment;
import com.teldeto.alldownloadvideos.utils.DoneCallback;

public final class ActivityClickListener3 implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ActivityClickListener3(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // The owner is cast to WaSliceActivity although it is held as BaseActivity, so for
                // kind 0 the owner must be a WaSliceActivity.
                BaseActivity activity = (WaSliceActivity) owner;
                activity.trackBackPress(false);
                break;
            }
            case 1: { // yearly subscription plan
                PurchaseActivity activity = (PurchaseActivity) owner;
                activity.selectPlan(PurchaseActivity.PurchasePlan.YEARLY);
                break;
            }
            case 2: { // invoke the fragment's callback, if set
                DoneCallback doneCallback = ((FeedbackFragment) owner).callback;
                if (doneCallback != null) {
                    doneCallback.onDone();
                }
                break;
            }
            case 3: // toggle link detect
                ((SettingsFragment) owner).toggleLinkDetect();
                break;
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when the click arrives.
            default: // set pin fragment close button
                ((SetPinFragment) owner).requireActivity().finish();
                break;
        }
    }
}
