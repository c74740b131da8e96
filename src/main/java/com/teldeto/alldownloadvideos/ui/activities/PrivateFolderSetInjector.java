package com.teldeto.alldownloadvideos.ui.activities;

import androidx.activity.ComponentActivity;

import contextaware.ContextAvailableListener;

public final class PrivateFolderSetInjector implements ContextAvailableListener {
    public final Hilt_PrivateFolderSetActivity activity;

    public PrivateFolderSetInjector(Hilt_PrivateFolderSetActivity activity) {
        this.activity = activity;
    }

    @Override // contextaware.ContextAvailableListener
    public final void onContextAvailable(ComponentActivity componentActivity) {
        // Injects once the context is available. The flag inside inject makes any repeat call
        // harmless.
        this.activity.inject();
    }
}
