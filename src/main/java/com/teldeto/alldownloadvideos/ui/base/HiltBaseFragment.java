/*
 * Fragment base that injects dependencies into itself, typed as BaseCoreActivity, through
 * BaseFragmentInjector. Attaching builds a context wrapper bound to this fragment and then
 * injects. Afterwards getContext() returns that wrapper rather than the host context, and the
 * layout inflater is cloned onto a wrapper too, so inflated views get a context bound to this
 * fragment.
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

public abstract class HiltBaseFragment extends BaseNotificationPermissionFragment {

    public ContextWrapper componentManager3;

    public boolean componentReady3 = false;

    public boolean injectedOnce2= false;

    public HiltBaseFragment() {
    }

    /**
     * Builds the wrapper and reads the get-context flag only on the first call; later calls do
     * nothing, so the wrapper stays tied to the first context.
     */
    public final void createComponentManager3() {
        if (componentManager3 == null) {
            Context context = super.getContext();
            componentManager3 = FragmentComponentManager.createContextWrapper(context, this);
            componentReady3 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Needs to be injected for Hilt to work. */
    @Override
    public void inject() {
        if (!injectedOnce2) {
            injectedOnce2 = true;
            ((BaseFragmentInjector) generatedComponent()).injectBaseFragment((BaseCoreActivity) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and the flag is false, for example
        // before the first attach. If the flag was true at attach, the earlier wrapper is still
        // returned after detach.
        if (super.getContext() == null && !componentReady3) {
            return null;
        } else {
            createComponentManager3();
            return componentManager3;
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
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //noinspection deprecation
        Preconditions.checkState(
            componentManager3 == null
                || FragmentComponentManager.findActivity(componentManager3) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        createComponentManager3();
        inject();
    }
}
