package com.teldeto.alldownloadvideos.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.teldeto.alldownloadvideos.ui.base.BaseMediaStoreFragment;

/**
 * inject() casts this to LocalVideosFragment, so only that subclass may extend this class.
 */
public abstract class LocalVideosComponentFragment extends BaseMediaStoreFragment {
    public oe.g_2 contextWrapper;
    public boolean disableGetContextFix = false;
    public boolean injected = false;

    public final void ensureContextWrapper() {
        // Created once per instance. Later calls never replace the wrapper or flag.
        if (contextWrapper == null) {
            contextWrapper = new oe.g_2(super.getContext(), this);
            disableGetContextFix = le.a_2.a(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // The flag limits injection to one run, since both onAttach overloads call inject().
        if (!injected) {
            injected = true;
            ((DownloadFragmentInjector) generatedComponent()).inject((LocalVideosFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // While detached this returns null unless disableGetContextFix is set. Otherwise callers
        // get the wrapper.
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

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        oe.g_2 wrapper = contextWrapper;
        // The check passes on first attach because the wrapper is null. Reattaching to a different
        // activity fails it.
        androidx.appcompat.widget.k_2.a(wrapper == null || oe.e_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
