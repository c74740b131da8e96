package com.teldeto.alldownloadvideos.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltBaseWebFragment extends BaseStoragePermissionFragment {

    public oe.g_2 componentManager5;

    public boolean componentReady5 = false;

    public boolean injectedOnce4= false;

    public HiltBaseWebFragment() {
    }

    /**
     * Created at most once, on whichever of getContext() or onAttach runs first.
     */
    public final void createComponentManager3() {
        if (componentManager5 == null) {
            Context context = super.getContext();
            componentManager5 = new oe.g_2(context, this);
            componentReady5 = le.a_2.a(super.getContext());
        }
    }

    /** Needs to be injected for Hilt to work. */
    @Override
    public void inject() {
        // Both onAttach overloads call this during a single attach. The flag keeps injection to
        // one run.
        if (!injectedOnce4) {
            injectedOnce4 = true;
            ((ViewFragmentInjector) l()).injectViewFragment((BaseMediaStoreFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Gives null only before attach and while the readiness flag is unset. Otherwise it gives
        // the manager.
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
        return inflater.cloneInContext(new oe.g_2(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //noinspection deprecation
        androidx.appcompat.widget.k_2.a(
            componentManager5 == null
                || oe.e_2.b(componentManager5) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        // The manager is created before inject() in both overloads.
        createComponentManager3();
        inject();
    }
}
