package com.teldeto.alldownloadvideos.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import ads.nativead.BaseNativeAdFragment;

/**
 * inject() casts this to DownloadsMainFragment, so that type must be the subclass.
 */
public abstract class DownloadsMainComponentFragment extends BaseNativeAdFragment {
    public oe.g_2 contextWrapper;
    public boolean disableGetContextFix = false;
    public boolean injected = false;

    @Override
    public final void inject() {
        // Both onAttach overloads call inject(), and this flag limits injection to one run.
        if (!injected) {
            injected = true;
            ((DownloadsMainFragmentInjector) generatedComponent()).inject((DownloadsMainFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // While detached this yields null unless disableGetContextFix is set. Otherwise it always
        // yields the wrapper.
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
        // Created once. Later context changes do not replace the wrapper or the flag.
        if (contextWrapper == null) {
            contextWrapper = new oe.g_2(super.getContext(), this);
            disableGetContextFix = le.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        oe.g_2 wrapper = contextWrapper;
        // This check is skipped while no wrapper exists. A second attach must match activity or it
        // fails.
        androidx.appcompat.widget.k_2.a(wrapper == null || oe.e_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
