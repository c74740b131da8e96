/*
 * Adds Hilt field injection and a Hilt-wrapped context to the storage-permission fragment base for
 * DownloadsFragment. Both onAttach overloads build the context wrapper first and then inject. The
 * injected flag makes injection happen once even when both overloads run for one attach.
 * getContext and the layout inflater hand out wrapped contexts, and the wrapper built on first
 * attach is never cleared here.
 */
package com.teldeto.alldownloadvideos.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.teldeto.alldownloadvideos.ui.base.BaseStoragePermissionFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class DownloadsComponentFragment extends BaseStoragePermissionFragment {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix = false;
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with the first wrapper; before that it is false.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((DownloadsFragmentInjector) generatedComponent()).injectFragment((DownloadsFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Null here only while the fix is active; with it disabled, a detached fragment still gets
        // the cached wrapper.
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
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails with the message below if an earlier wrapper belongs to a different activity, i.e.
        // the same instance attached to a new host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
