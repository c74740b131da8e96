/*
 * Attaches Hilt to WhatsAppStatusFragment on the plain fragment base, injecting through the
 * component's injectFragment method. Either onAttach overload ensures the cached ContextWrapper
 * and then injects once, guarded by injected. getContext returns the cached wrapper, or null when
 * detached unless Hilt's get-context fix is disabled. onGetLayoutInflater serves views a
 * separately wrapped context.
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

public abstract class WhatsAppStatusComponentFragment extends BaseFragment {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix = false;
    /**
     * Becomes true on the first inject and stays true, so later attaches skip injection.
     */
    public boolean injected = false;

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((WhatsAppStatusFragmentInjector) generatedComponent()).injectFragment((WhatsAppStatusFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // The flag is false until the wrapper is first built, so before any attach this returns
        // null.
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
        // Each call wraps a new ContextWrapper around the inflater, separate from contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper and the fix flag both come from the base context, read when the wrapper
            // is first created.
            Context superContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // An existing wrapper from another activity makes this check fail; a first attach always
        // passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
