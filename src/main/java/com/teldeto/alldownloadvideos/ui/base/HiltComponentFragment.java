/*
 * Fragment base that owns a lazily created FragmentComponentManager and wraps its own context.
 * generatedComponent() builds one manager per instance under a lock. inject() passes the fragment,
 * typed as BaseFragment, through FragmentInjector once, and each onAttach wraps the context before
 * injecting.
 */
package com.teldeto.alldownloadvideos.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


public abstract class HiltComponentFragment extends Fragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentManager;

    /**
     * Set from the get-context flag when the wrapper is built; getContext() returns null only
     * while the base context is null and this flag is false.
     */
    public boolean componentReady = false;

    // Holds the generated component; created lazily under the lock.
    public volatile FragmentComponentManager component;

    /**
     * Guards creation of component; it is final so every thread locks the same object.
     */
    public final Object lock = new Object();

    // Guard to ensure injection is performed only once.
    public boolean injected = false;

    public HiltComponentFragment() {
    }

    public final void createComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            componentReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Needs to be injected for Hilt to work. */
    public void inject() {
        // The flag is set before the call, so a second call does nothing even if the first one
        // threw.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((BaseFragment) this);
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !componentReady) {
            return null;
        } else {
            createComponentManager();
            return componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory must be non-null. Hilt wraps it so that the fragment's Hilt view
        // models come from the view-model component.
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, defaultViewModelProviderFactory);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once component exists, and the
        // second check inside the lock stops two threads that both saw null from building two
        // managers.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach(context) can itself call onAttach(Activity) for the same attach, so both
        // overloads run. The wrapper's null check and the injected flag turn the repeat into a
        // no-op.
        super.onAttach(context);
        createComponentManager();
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
        // checkState throws IllegalStateException if a wrapper already exists for another
        // activity, so a retained fragment that is reattached to a new activity fails here.
        super.onAttach(activity);
        //noinspection deprecation
        Preconditions.checkState(
            componentManager == null
                || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        createComponentManager();
        inject();
    }
}
