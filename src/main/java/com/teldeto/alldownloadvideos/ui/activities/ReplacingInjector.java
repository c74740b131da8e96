package com.teldeto.alldownloadvideos.ui.activities;

import androidx.activity.ComponentActivity;

import contextaware.ContextAvailableListener;

public final class ReplacingInjector implements ContextAvailableListener {
    public final Hilt_ReplacingActivity activity;

    public ReplacingInjector(Hilt_ReplacingActivity activity) {
        this.activity = activity;
    }

    @Override // contextaware.ContextAvailableListener
    public final void onContextAvailable(ComponentActivity componentActivity) {
        // Injects when the context becomes available. inject ignores any call after the first.
        this.activity.inject();
    }
}
