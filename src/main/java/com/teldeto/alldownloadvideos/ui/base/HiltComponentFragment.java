package com.teldeto.alldownloadvideos.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

public abstract class HiltComponentFragment extends Fragment implements re.b_2 {

    public oe.g_2 componentManager;

    public boolean componentReady = false;

    // Holds the generated component; created lazily under the lock.
    public volatile oe.e_2 component;

    /**
     * Guards creation of the component so that only one is ever built.
     */
    public final Object lock = new Object();

    // Guard to ensure injection is performed only once.
    public boolean injected = false;

    public HiltComponentFragment() {
    }

    public final void createComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new oe.g_2(context, this);
            componentReady = le.a_2.a(super.getContext());
        }
    }

    /** Needs to be injected for Hilt to work. */
    public void inject() {
        // Set before the injector call. A second onAttach overload or a repeat call will not
        // inject again.
        if (!injected) {
            injected = true;
            ((FragmentInjector) l()).injectFragment((BaseFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only before attach and while the readiness flag is unset. Otherwise it
        // returns the manager in place of the base context.
        if (super.getContext() == null && !componentReady) {
            return null;
        } else {
            createComponentManager();
            return componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory must be non-null, or requireNonNull throws. It is wrapped together
        // with both holder values.
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        ne.c_2 holder = ((ne.b_2)
            b6.h_2.f(
                this, ne.b_2.class)).a();
        return new ne.d_2(
            holder.a, Objects.requireNonNull(defaultViewModelProviderFactory),
            holder.b);
    }

    @Override
    public final Object l() {
        // Double-checked locking. The volatile field makes a component built on one thread visible
        // to the others, and the second check stops a second one being built.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new oe.e_2(this);
                }
            }
        }
        return component.l();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater;
        inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new oe.g_2(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //noinspection deprecation
        androidx.appcompat.widget.k_2.a(
            componentManager == null
                || oe.e_2.b(componentManager) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        // Manager creation comes before inject() in both attach paths.
        createComponentManager();
        inject();
    }
}
