/*
 * Fragment base that injects itself, typed as BaseMediaStoreFragment, through ViewFragmentInjector
 * after wrapping its context. On attach it builds one context wrapper bound to this fragment,
 * stores it in componentManager5 and injects once. Afterwards getContext() serves that wrapper,
 * and the layout inflater is cloned onto a similar one.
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

public abstract class HiltBaseWebFragment extends BaseStoragePermissionFragment {

    public ContextWrapper componentManager5;

    public boolean componentReady5 = false;

    public boolean injectedOnce4= false;

    public HiltBaseWebFragment() {
    }

    /**
     * Fills componentManager5 and componentReady5, building the wrapper only on the first call and
     * reading the get-context flag at that moment.
     */
    public final void createComponentManager3() {
        if (componentManager5 == null) {
            Context context = super.getContext();
            componentManager5 = FragmentComponentManager.createContextWrapper(context, this);
            componentReady5 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Needs to be injected for Hilt to work. */
    @Override
    public void inject() {
        if (!injectedOnce4) {
            injectedOnce4 = true;
            ((ViewFragmentInjector) generatedComponent()).injectViewFragment((BaseMediaStoreFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // With no base context, null is returned unless componentReady5 was set true when the
        // wrapper was built. In that case the existing wrapper comes back, because the build step
        // is skipped once the wrapper exists.
        if (super.getContext() == null && !componentReady5) {
            return null;
        } else {
            createComponentManager3();
            return componentManager5;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager3();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater;
        inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this fragment get a context wrapper bound to it rather than the
        // host's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //noinspection deprecation
        Preconditions.checkState(
            componentManager5 == null
                || FragmentComponentManager.findActivity(componentManager5) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        createComponentManager3();
        inject();
    }
}
