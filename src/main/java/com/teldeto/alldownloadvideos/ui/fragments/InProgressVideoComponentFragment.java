package com.teldeto.alldownloadvideos.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.teldeto.alldownloadvideos.ui.base.BaseFragment;

/**
 * inject() casts this to InProgressVideoDelegate, so only that subclass may extend this class.
 */
public abstract class InProgressVideoComponentFragment extends BaseFragment {
    public oe.g_2 contextWrapper;
    public boolean disableGetContextFix = false;
    public boolean injected = false;

    @Override
    public final void inject() {
        // This guard keeps injection to one run even though both onAttach overloads call it.
        if (!injected) {
            injected = true;
            ((InProgressVideoDelegateInjector) generatedComponent()).inject((InProgressVideoDelegate) this);
        }
    }

    @Override
    public final Context getContext() {
        // This returns null before attach unless disableGetContextFix is set. After attach it
        // returns the wrapper, never the raw context.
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
        // The first call fixes the wrapper and the flag, and later calls change nothing.
        if (contextWrapper == null) {
            contextWrapper = new oe.g_2(super.getContext(), this);
            disableGetContextFix = le.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        oe.g_2 wrapper = contextWrapper;
        // The first attach passes because the wrapper is null. Reattaching to another activity
        // fails this check with the message.
        androidx.appcompat.widget.k_2.a(wrapper == null || oe.e_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
