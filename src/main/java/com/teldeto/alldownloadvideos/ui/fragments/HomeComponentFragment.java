/*
 * Wraps the BaseCoreActivity-derived HomeFragment with Hilt setup: a cached ContextWrapper and
 * one-time field injection. Both onAttach forms create the wrapper if it is absent and then
 * inject. The injected flag stops a second component call when both overloads run for the same
 * attach. getContext serves the cached wrapper, and onGetLayoutInflater builds a new wrapper
 * around the inflater for each clone.
 */
package com.teldeto.alldownloadvideos.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.teldeto.alldownloadvideos.ui.base.BaseCoreActivity;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HomeComponentFragment extends BaseCoreActivity {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix = false;
    public boolean injected = false;

    public final void ensureContextWrapper() {
        // Built once per instance; later calls reuse it, whatever context the fragment now has.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((HomeFragmentInjector) generatedComponent()).inject((HomeFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Null only when detached and the fix flag is false, which is also the state before any
        // wrapper exists.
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

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The check passes on first attach, when no wrapper exists yet, and on re-attach to the
        // same activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
