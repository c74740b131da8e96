package com.teldeto.alldownloadvideos.ui.activities;

import androidx.activity.ComponentActivity;

import contextaware.ContextAvailableListener;

public final class OpenedTabsInjector implements ContextAvailableListener {
    public final Hilt_OpenedTabsActivity activity;

    public OpenedTabsInjector(Hilt_OpenedTabsActivity activity) {
        this.activity = activity;
    }

    @Override // contextaware.ContextAvailableListener
    public final void onContextAvailable(ComponentActivity componentActivity) {
        // Injects once the context is available. inject returns early on any call after the first.
        this.activity.inject();
    }
}
