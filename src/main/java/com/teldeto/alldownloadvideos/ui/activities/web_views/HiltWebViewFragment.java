/*
 * Fragment base that lets BrowserWindow receive injected dependencies. On attach it builds a
 * context wrapper tied to this fragment and then injects once through WebViewFragmentInjector.
 * After that, getContext() hands out the wrapper instead of the host context, and layout inflaters
 * are cloned onto a similar wrapper.
 */
package com.teldeto.alldownloadvideos.ui.activities.web_views;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.teldeto.alldownloadvideos.ui.base.BaseCoreActivity;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltWebViewFragment extends BaseCoreActivity {

    public ContextWrapper componentManager4;

    /**
     * Copied from the get-context flag when the wrapper is built; while it is true, getContext()
     * keeps returning the wrapper even after the base context becomes null.
     */
    public boolean componentReady4 = false;

    public boolean injectedOnce3= false;

    public HiltWebViewFragment() {
    }

    public final void createComponentManager4() {
        if (componentManager4 == null) {
            Context context = super.getContext();
            componentManager4 = FragmentComponentManager.createContextWrapper(context, this);
            componentReady4 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Needs to be injected for Hilt to work. */
    @Override
    public final void inject() {
        if (!injectedOnce3) {
            injectedOnce3 = true;
            ((WebViewFragmentInjector) generatedComponent()).injectWebViewFragment((BrowserWindow) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach this flag is false, so a fragment without a base context yields
        // null. In this class componentReady4 turns true only inside createComponentManager4, so a
        // null base context reaches the else branch only after the wrapper exists.
        if (super.getContext() == null && !componentReady4) {
            return null;
        } else {
            createComponentManager4();
            return componentManager4;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager4();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater;
        inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        // checkState throws IllegalStateException when an existing wrapper belongs to a different
        // activity, as when a retained instance is attached again. The guards below make a repeat
        // attach a no-op.
        super.onAttach(activity);
        //noinspection deprecation
        Preconditions.checkState(
            componentManager4 == null
                || FragmentComponentManager.findActivity(componentManager4) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        createComponentManager4();
        inject();
    }
}
