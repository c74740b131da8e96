/*
 * Builder for the view-model component. It keeps the application and activity-retained components
 * in two Object fields and collects a SavedStateHandle and a ViewModelLifecycle. build checks that
 * both were set, then creates a DaggerViewModelFactory from the stored components.
 */
package com.teldeto.alldownloadvideos;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

import java.util.concurrent.atomic.AtomicInteger;

public final class Counters implements ViewModelComponentBuilder {
  public final Object downloadCounter;

  public final Object errorCounter;

  /**
   * build casts both fields back to AppComponent2 and ServiceComponent, so only an instance made
   * by the two-argument constructor can be built.
   */
  public Counters() {
    this.downloadCounter = new AtomicInteger();
    this.errorCounter = new AtomicInteger();
  }

  public Counters(AppComponent2 appComponent, ServiceComponent serviceComponent) {
    this.downloadCounter = appComponent;
    this.errorCounter = serviceComponent;
  }

  // With the two components above: Hilt's view-model factory sets both values, then builds the
  // component that creates the screen's view models.
  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  @Override
  public Counters savedStateHandle(SavedStateHandle handle) {
    // checkNotNull throws a NullPointerException at once on null, and returning this lets the
    // setter calls be chained.
    this.savedStateHandle = Preconditions.checkNotNull(handle);
    return this;
  }

  @Override
  public Counters viewModelLifecycle(ViewModelLifecycle lifecycle) {
    this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
    return this;
  }

  @Override
  public DaggerViewModelFactory build() {
    // Each check throws IllegalStateException naming the missing class if its setter was never
    // called, so build fails before any component exists.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    return new DaggerViewModelFactory((AppComponent2) downloadCounter, (ServiceComponent) errorCounter);
  }
}
