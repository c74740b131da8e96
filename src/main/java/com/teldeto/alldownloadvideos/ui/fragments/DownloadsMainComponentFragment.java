/*
 * Gives DownloadsMainFragment, through the native-ad fragment base, Hilt injection and a
 * Hilt-wrapped context. Attaching by either onAttach overload lazily builds one ContextWrapper
 * around the host context, then runs inject, which the injected flag limits to a single component
 * call per instance. getContext returns that cached wrapper, and onGetLayoutInflater clones the
 * inflater into a fresh wrapper, so callers and inflated views both see Hilt-aware contexts.
 */
package com.teldeto.alldownloadvideos.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import ads.nativead.BaseNativeAdFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class DownloadsMainComponentFragment extends BaseNativeAdFragment {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix = false;
    /**
     * Set before injecting, so later attaches skip the component call.
     */
    public boolean injected = false;

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((DownloadsMainFragmentInjector) generatedComponent()).inject((DownloadsMainFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before the first wrapper exists the flag is still false, so an unattached fragment
        // reports null.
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
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects reuse of this instance with another activity: an existing wrapper must resolve
        // to the same activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
