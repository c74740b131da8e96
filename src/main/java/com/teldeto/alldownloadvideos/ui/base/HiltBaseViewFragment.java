/*
 * Fragment base that injects itself, typed as BaseStoragePermissionFragment, through
 * WebViewComponentInjector and replaces its context with a wrapper bound to this fragment.
 * onAttach builds the wrapper and then injects. Both getContext() and the cloned layout inflater
 * expose such a wrapper instead of the raw host context.
 */
package com.teldeto.alldownloadvideos.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import ads.nativead.BaseNativeAdFragment;

public abstract class HiltBaseViewFragment   extends BaseNativeAdFragment {

    public ContextWrapper componentManager2;

    public boolean componentReady2 = false;

    /**
     * Set before the component call, so injection runs at most once per instance, even if that
     * call throws.
     */
    public boolean injectedOnce= false;

    public HiltBaseViewFragment() {
    }

    /** Needs to be injected for Hilt to work. */
    @Override
    public void inject() {
        if (!injectedOnce) {
            injectedOnce = true;
            ((WebViewComponentInjector) generatedComponent()).injectWebViewComponent((BaseStoragePermissionFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // With no base context and componentReady2 still false, the result is null. Otherwise the
        // wrapper is built on first use, or the existing one is returned.
        if (super.getContext() == null && !componentReady2) {
            return null;
        } else {
            createComponentManager2();
            return componentManager2;

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager2();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater;
        inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void createComponentManager2() {
        if (componentManager2 == null) {
            Context context = super.getContext();
            componentManager2 = FragmentComponentManager.createContextWrapper(context, this);
            componentReady2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Both onAttach overloads can run for one attach, so the wrapper's null check and
        // injectedOnce stop the second pass from repeating work. checkState throws
        // IllegalStateException when an existing wrapper belongs to another activity.
        super.onAttach(activity);
        //noinspection deprecation
        Preconditions.checkState(
            componentManager2 == null
                || FragmentComponentManager.findActivity(componentManager2) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        createComponentManager2();
        inject();
    }
}
