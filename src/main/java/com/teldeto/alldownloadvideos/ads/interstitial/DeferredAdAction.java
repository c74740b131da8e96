/*
 * Kotlin no-argument callback that bundles two unrelated deferred actions behind an int kind. It
 * stores target and argument as plain Objects and casts them in invoke according to kind.
 */
package com.teldeto.alldownloadvideos.ads.interstitial;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.internal.JsonNamesMapKt;

public final class DeferredAdAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredAdAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // Kind 0 shows the splash ad; any other kind delegates to JsonNamesMapKt.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            // For kind 0, target must be an InterstitialSplashController and argument an
            // AppCompatActivity, or the casts throw ClassCastException.
            case 0:
                ((InterstitialSplashController) this.target).showOnStart((AppCompatActivity) this.argument);
                return Unit.INSTANCE;
            // Here the roles flip: argument must be a Json instance and target a SerialDescriptor,
            // and the computed names map is returned instead of Unit.
            default:
                return JsonNamesMapKt.deserializationNamesMap((Json) this.argument, (SerialDescriptor) this.target);
        }
    }
}
