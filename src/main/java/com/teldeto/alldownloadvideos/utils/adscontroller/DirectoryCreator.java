/*
 * Hilt base for PositionFragment: on attach it creates a component context around the host and
 * injects the fragment once through AdsControllerInjector. initComponentContext builds that
 * context lazily. getContext returns it, and onGetLayoutInflater gives views a wrapper around the
 * inflater's context.
 */
package com.teldeto.alldownloadvideos.utils.adscontroller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of PositionFragment (the name the fragment gives it); only PositionFragment may extend
 * this class, because inject() casts this to PositionFragment.
 */
public abstract class DirectoryCreator extends com.teldeto.alldownloadvideos.ui.base.BaseFragment {
  /**
   * The Hilt wrapper of the host context, created once and reused by every later getContext call.
   */
  public ContextWrapper componentContext;

  /**
   * Holds the FragmentGetContextFix setting, not whether injection has happened; it stays false
   * until initComponentContext runs.
   */
  public boolean contextInjected = false;

  public boolean injected = false;

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((AdsControllerInjector) generatedComponent()).inject((PositionFragment) this);

    }
  }

  @Override
  public final Context getContext() {
    // With no host context and the setting off, null is returned instead of building a wrapper.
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
    // inject() is guarded by injected, so this call and the one in onAttach(Activity) together
    // inject only once.
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, together with the wrapper, from the host context of the first call.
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
