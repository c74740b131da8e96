/*
 * Sets up Hilt for InProgressVideoDelegate on top of the plain fragment base. Both onAttach
 * overloads share one path: make sure the ContextWrapper exists, then inject, with the injected
 * flag turning every call after the first into a no-op. getContext returns the cached wrapper or
 * null, and onGetLayoutInflater hands inflation a freshly wrapped context.
 */
package com.teldeto.alldownloadvideos.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.teldeto.alldownloadvideos.ui.base.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InProgressVideoComponentFragment extends BaseFragment {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix = false;
    /**
     * Flipped before the component call and never cleared here, so injection runs at most once per
     * instance.
     */
    public boolean injected = false;

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((InProgressVideoDelegateInjector) generatedComponent()).inject((InProgressVideoDelegate) this);
        }
    }

    @Override
    public final Context getContext() {
        // Null while detached with the fix active; with the fix disabled, the existing wrapper is
        // returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Queried from the same context as the wrapper, and only when the wrapper is first
            // made.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Guards against the same instance attaching to a second activity after its wrapper was
        // built.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
