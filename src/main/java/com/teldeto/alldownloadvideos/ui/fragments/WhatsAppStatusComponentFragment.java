package com.teldeto.alldownloadvideos.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.teldeto.alldownloadvideos.ui.base.BaseFragment;

/**
 * inject() casts this to WhatsAppStatusFragment, so only that subclass may extend this class.
 */
public abstract class WhatsAppStatusComponentFragment extends BaseFragment {
    public oe.g_2 contextWrapper;
    public boolean disableGetContextFix = false;
    public boolean injected = false;

    @Override
    public final void inject() {
        // Both onAttach overloads reach this, and the flag keeps injection to one run.
        if (!injected) {
            injected = true;
            ((WhatsAppStatusFragmentInjector) generatedComponent()).injectFragment((WhatsAppStatusFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // While detached this returns null unless disableGetContextFix is set. Otherwise it always
        // returns the wrapper.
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
        // Each call wraps a new oe.g_2 around the inflater, separate from contextWrapper.
        return inflater.cloneInContext(new oe.g_2(inflater, this));
    }

    public final void ensureContextWrapper() {
        // The wrapper and flag are fixed by the first call that finds no wrapper.
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = new oe.g_2(superContext, this);
            disableGetContextFix = le.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        oe.g_2 wrapper = contextWrapper;
        // The check is skipped on first attach (wrapper is null). A repeat attach with a different
        // activity fails with this message.
        androidx.appcompat.widget.k_2.a(wrapper == null || oe.e_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
