/*
 * Adds Hilt field injection and a component-aware Context to ShortsPlayerFragment. Either onAttach
 * overload first creates a fragment-bound ContextWrapper from the superclass context, then injects
 * once through the generated component cast to ShortsPlayerFragmentInjector. getContext and the
 * inflater from onGetLayoutInflater expose that wrapper. The overrides are final, so this sequence
 * is fixed for subclasses.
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

public abstract class HiltInjectedShortsPlayerFragment extends com.teldeto.alldownloadvideos.ui.base.BaseCoreActivity {
  public ContextWrapper componentContext;

  public boolean contextInjected = false;

  public boolean injected = false;

  /**
   * The wrapper and the flag are both set at this one moment, so both reflect the first attach
   * context.
   */
  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((ShortsPlayerFragmentInjector) generatedComponent()).inject((ShortsPlayerFragment) this);

    }
  }

  @Override
  public final Context getContext() {
    // Before the first initialization, contextInjected is false, so a missing host context yields
    // null rather than a wrapper.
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
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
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
    // Runs after the check, so a first attach sees componentContext null and passes, then builds
    // the wrapper.
    initComponentContext();
    inject();
  }
}
