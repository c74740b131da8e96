/*
 * One-argument function with two modes. Mode 0 handles a Boolean for the browser history screen:
 * it loads a native ad into the historyDel view when the value is false and returns Unit. Any
 * other mode passes a StringBuilder, the flag and a Byte to CodecsKt.c and returns that call's
 * result.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import ads.AdConfig;

import com.teldeto.alldownloadvideos.ads.nativeAds.BaseNativeSingleActivity;

import io.ktor.http.CodecsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ads.nativead.AdSize2;

public final class BrowserHistoryHandler implements Function1 {
    public final int mode;
    public final boolean target0;
    public final Object target1;

    /**
     * The constructor takes the object before the flag, the reverse of the order in which the
     * fields are declared.
     */
    public BrowserHistoryHandler(int mode, Object target1, boolean target0) {
        this.mode = mode;
        this.target1 = target1;
        this.target0 = target0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int currentMode = this.mode;
        boolean flag = this.target0;
        Object target = this.target1;
        switch (currentMode) {
            case 0:
                BrowserHistoryActivity activity = (BrowserHistoryActivity) target;
                // A null argument throws NullPointerException here when it is unboxed.
                boolean booleanValue = ((Boolean) value).booleanValue();
                int noOpCode = BrowserHistoryActivity.NO_OP_CODE;
                // Only false loads the ad, and true returns Unit untouched. The stored flag gates
                // the config value: when the flag is false, false is passed whatever
                // showAppOpenOnHome holds.
                if (!booleanValue) {
                    BaseNativeSingleActivity.loadInto$default(activity, "NATIVE_KEY_FOR_HISTORY", flag ? AdConfig.showAppOpenOnHome : false,
                            activity.getBinding().historyDel, AdSize2.NATIVE_MEDIUM, "download_tab", null, 96);
                    break;
                }
                break;
            default:
                return CodecsKt.c((StringBuilder) target, flag, (Byte) value);
        }
        return Unit.INSTANCE;
    }
}
