/*
 * Adds Hilt field injection and a component-aware Context to QueueFragment. Both onAttach
 * overloads build a ContextWrapper around the host context, tied to this fragment, and then inject
 * once through the generated component cast to QueueFragmentInjector. After that, getContext and
 * the layout inflater hand out wrapped contexts. The overrides are final, so subclasses cannot
 * change this order.
 */
package com.teldeto.alldownloadvideos.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltInjectedQueueFragment extends com.teldeto.alldownloadvideos.ui.base.BaseFragment {
  /**
   * Built once by ensureComponentManager; on re-attach, the activity found inside it is compared
   * with the new activity.
   */
  public ContextWrapper componentManager;

  /**
   * Holds the result of isFragmentGetContextFixDisabled; when true, getContext keeps returning the
   * wrapper after the host context is gone instead of null.
   */
  public boolean disableGetContextFix = false;

  public boolean injected = false;

  @Override
  public final void inject() {
    if (!injected) {
      // Set before the injector call, so repeated onAttach calls through either overload inject
      // only once.
      injected = true;
      ((QueueFragmentInjector) generatedComponent()).injectFragment((QueueFragment) this);

    }
  }

  @Override
  public final Context getContext() {
    if(super.getContext() == null && !disableGetContextFix){
      return null;
    }else{
      ensureComponentManager();
      return componentManager;
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // the fragment must not be re-attached to a different activity
    Preconditions.checkState(
        componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureComponentManager();
    inject();
  }
}
