/*
 * Adds Hilt field injection and a component-aware Context to ShortsMainFragment, on top of the
 * native-ad base fragment. Attaching through either onAttach overload creates a fragment-bound
 * ContextWrapper once, then injects once through ShortsMainFragmentInjector. Later getContext
 * calls and inflated views see that wrapper rather than the raw host context.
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

public abstract class HiltInjectedShortsMainFragment extends ads.nativead.BaseNativeAdFragment {
  /**
   * Only initComponentContext assigns it here, and only while it is null.
   */
  public ContextWrapper componentContext;

  public boolean contextInjected = false;

  public boolean injected = false;

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((ShortsMainFragmentInjector) generatedComponent()).inject((ShortsMainFragment) this);

    }
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no host context and the context fix was not found disabled;
    // otherwise the wrapper is built if needed and returned.
    if(super.getContext() == null && !contextInjected){
      return null;
    }else{
      initComponentContext();
      return componentContext;
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps the base inflater's settings but gives it a wrapper bound to this fragment, so
    // inflated views receive that context.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // the fragment must not be re-attached to a different activity
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initComponentContext();
    inject();
  }
}
