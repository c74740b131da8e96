package com.teldeto.alldownloadvideos.ui.activities;

import androidx.activity.ComponentActivity;

import contextaware.ContextAvailableListener;

public final class SocialMediaInjector implements ContextAvailableListener {
    public final Hilt_SocialMediaActivity activity;

    public SocialMediaInjector(Hilt_SocialMediaActivity activity) {
        this.activity = activity;
    }

    @Override // contextaware.ContextAvailableListener
    public final void onContextAvailable(ComponentActivity componentActivity) {
        // Triggers injection on context availability. Repeat calls do nothing because of the flag
        // in inject.
        this.activity.inject();
    }
}
