package com.teldeto.alldownloadvideos.ui.activities;

import androidx.activity.ComponentActivity;

import contextaware.ContextAvailableListener;

public final class OnlineImageInjector implements ContextAvailableListener {
    public final Hilt_OnlineImageActivity activity;

    public OnlineImageInjector(Hilt_OnlineImageActivity activity) {
        this.activity = activity;
    }

    @Override // contextaware.ContextAvailableListener
    public final void onContextAvailable(ComponentActivity componentActivity) {
        // Injects as soon as the context is available. inject itself ignores repeat calls, so
        // repeated firing is harmless.
        this.activity.inject();
    }
}
