/*
 * Hilt base for PagerPlaceholderFragment, built on the plain fragment base. Either onAttach
 * overload makes sure one ContextWrapper exists and then injects, and the injected flag stops any
 * repeat. getContext answers with that wrapper, or with null when detached while Hilt's
 * get-context fix is on. onGetLayoutInflater clones the inflater into a new wrapper on each call.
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

public abstract class PagerPlaceholderComponentFragment extends BaseFragment {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix = false;
    /**
     * Prevents a second injection when both onAttach overloads run for the same attach.
     */
    public boolean injected = false;

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((PagerPlaceholderFragmentInjector) generatedComponent()).inject((PagerPlaceholderFragment) this);
        }
    }

    @Override
    public final Context getContext() {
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
        // Created once; a detached and reattached instance keeps its first wrapper.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // That first wrapper must resolve to the activity now attaching, or the check throws with
        // the message below.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
