/*
 * Runs one of two deferred actions chosen by kind. For 0 it treats target as AppOpenAdController
 * and argument as the activity, then closes the loading dialog before showing the ad. For any
 * other kind it treats target as a TextMatcher, matches argument as a CharSequence and returns the
 * result unchanged.
 */
package com.teldeto.alldownloadvideos.ads.openAd;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import text.TextMatcher;

public final class DelegatingFunction0 implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DelegatingFunction0(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                AppOpenAdController appOpenAdController = (AppOpenAdController) target;
                AppCompatActivity Activity = (AppCompatActivity) argument;
                AppOpenAdController.dismissLoadingDialog(Activity);
                appOpenAdController.showAd(Activity);
                return Unit.INSTANCE;
            default:
                return ((TextMatcher) target).match((CharSequence) argument);
        }
    }
}
