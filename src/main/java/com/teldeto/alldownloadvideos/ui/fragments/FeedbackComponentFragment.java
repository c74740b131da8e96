package com.teldeto.alldownloadvideos.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.teldeto.alldownloadvideos.ui.base.BaseFragment;

/**
 * inject() casts this to FeedbackFragment, so only that subclass may extend this class.
 */
public abstract class FeedbackComponentFragment extends BaseFragment {
    public oe.g_2 contextWrapper;
    public boolean disableGetContextFix = false;
    public boolean injected = false;

    @Override
    public final void inject() {
        // Both onAttach overloads reach this, and the flag keeps injection to a single run.
        if (!injected) {
            injected = true;
            ((FeedbackFragmentInjector) generatedComponent()).inject((FeedbackFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless disableGetContextFix is set. After that, callers
        // always get the wrapper.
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
        return inflater.cloneInContext(new oe.g_2(inflater, this));
    }

    public final void ensureContextWrapper() {
        // The wrapper and flag come from whichever call first finds no wrapper.
        if (contextWrapper == null) {
            contextWrapper = new oe.g_2(super.getContext(), this);
            disableGetContextFix = le.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        oe.g_2 wrapper = contextWrapper;
        // The first attach passes because the wrapper is null. A repeat attach with another
        // activity fails the check.
        androidx.appcompat.widget.k_2.a(wrapper == null || oe.e_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
