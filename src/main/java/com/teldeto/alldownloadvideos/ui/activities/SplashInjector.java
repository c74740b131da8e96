package com.teldeto.alldownloadvideos.ui.activities;

import androidx.activity.ComponentActivity;

import contextaware.ContextAvailableListener;

public final class SplashInjector implements ContextAvailableListener {
    public final Hilt_SplashActivity activity;

    public SplashInjector(Hilt_SplashActivity activity) {
        this.activity = activity;
    }

    @Override // contextaware.ContextAvailableListener
    public final void onContextAvailable(ComponentActivity componentActivity) {
        // Injects once the context is available. Later calls return early because of injected17.
        this.activity.inject();
    }
}
