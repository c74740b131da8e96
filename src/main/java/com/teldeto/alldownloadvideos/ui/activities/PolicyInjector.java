package com.teldeto.alldownloadvideos.ui.activities;

import androidx.activity.ComponentActivity;

import contextaware.ContextAvailableListener;

public final class PolicyInjector implements ContextAvailableListener {
    public final Hilt_PolicyActivity activity;

    public PolicyInjector(Hilt_PolicyActivity activity) {
        this.activity = activity;
    }

    @Override // contextaware.ContextAvailableListener
    public final void onContextAvailable(ComponentActivity componentActivity) {
        // Triggers injection when the context is available. Repeat calls do nothing because of the
        // flag.
        this.activity.inject();
    }
}
