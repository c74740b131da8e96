/*
 * Wraps AppOpenAdController.showAdIfAllowed for one activity as a Kotlin Function0, so it can be
 * passed where a no-argument callback is expected. Each invoke repeats the call and returns Unit.
 */
package com.teldeto.alldownloadvideos.ads.openAd;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowOpenAdAction implements Function0<Unit> {
    public final AppOpenAdController presenter;
    public final AppCompatActivity activity;

    public ShowOpenAdAction(AppOpenAdController appOpenAdController, AppCompatActivity Activity) {
        this.presenter = appOpenAdController;
        this.activity = Activity;
    }

    @Override
    public final Unit invoke() {
        this.presenter.showAdIfAllowed(this.activity);
        return Unit.INSTANCE;
    }
}
