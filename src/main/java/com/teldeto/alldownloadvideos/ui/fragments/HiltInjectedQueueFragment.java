package com.teldeto.alldownloadvideos.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Only QueueFragment may extend this class: inject() casts this to QueueFragment, and any other
 * subclass would throw ClassCastException.
 */
public abstract class HiltInjectedQueueFragment extends com.teldeto.alldownloadvideos.ui.base.BaseFragment {
  public oe.g_2 componentManager;

  public boolean disableGetContextFix = false;

  public boolean injected = false;

  @Override
  public final void inject() {
    // Both onAttach overloads call inject(), so this flag makes injection run at most once per
    // instance.
    if (!injected) {
      injected = true;
      ((QueueFragmentInjector) l()).injectFragment((QueueFragment) this);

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
    return baseLayoutInflater.cloneInContext(new oe.g_2(baseLayoutInflater, this));
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = new oe.g_2(super.getContext(), this);
      disableGetContextFix = le.a_2.a(super.getContext());
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // the fragment must not be re-attached to a different activity
    androidx.appcompat.widget.k_2.a(
        componentManager == null || oe.e_2.b(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    // Runs only after the check above, so the check compares against the value from an earlier
    // attach; on first attach the field is null and passes.
    ensureComponentManager();
    inject();
  }
}
