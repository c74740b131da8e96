package com.teldeto.alldownloadvideos.ui.activities;

import androidx.activity.ComponentActivity;

import contextaware.ContextAvailableListener;

public final class OnlinePlayerInjector implements ContextAvailableListener {
    public final Hilt_OnlinePlayerActivity activity;

    public OnlinePlayerInjector(Hilt_OnlinePlayerActivity activity) {
        this.activity = activity;
    }

    @Override // contextaware.ContextAvailableListener
    public final void onContextAvailable(ComponentActivity componentActivity) {
        // Injects when the context becomes available. Repeat calls are absorbed by the flag inside
        // inject.
        this.activity.inject();
    }
}
